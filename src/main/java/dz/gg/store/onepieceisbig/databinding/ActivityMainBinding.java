/*
 * The views are fixed at construction and exposed as public final fields, so screen code and tests
 * reach them directly with no lookup. The protected constructor is the only way in: it forwards
 * the binding component, root and observable-field count to ViewDataBinding, then stores each view
 * once. Nothing here binds data; a subclass does the lookup and supplies the views positionally.
 */
package dz.gg.store.onepieceisbig.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Typed references to the views of the activity_main layout. A subclass supplies the views and
 * runs the binding.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  /**
   * The comparison tests tap this, type a height into editheight, then tap done to add a custom
   * character before comparing.
   */
  @NonNull
  public final CardView add;

  @NonNull
  public final MaterialButton back;

  /**
   * Typed as a plain View, so only View members are reachable without a cast.
   */
  @NonNull
  public final View botconstraint;

  /**
   * The field name follows the view's id in the layout, as data binding names fields, so it
   * changes only when that id does.
   */
  @NonNull
  public final CardView cancle;

  @NonNull
  public final CardView comparebutton;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final RecyclerView customavatarrecyclerview;

  @NonNull
  public final MaterialCardView customcharacter;

  /**
   * Named from the layout id like every other field here; keep the spelling when referring to it.
   */
  @NonNull
  public final CardView deletaall;

  @NonNull
  public final ImageView deleteImage;

  @NonNull
  public final CardView done;

  @NonNull
  public final EditText editepithet;

  @NonNull
  public final EditText editheight;

  /**
   * A TextInputLayout, not the EditText itself; text is read and written through editheight.
   */
  @NonNull
  public final TextInputLayout editheighthint;

  @NonNull
  public final EditText editname;

  @NonNull
  public final EditText editquery;

  @NonNull
  public final RecyclerView grouprecyclerview;

  @NonNull
  public final MaterialCardView pickedpanel;

  /**
   * ActivityComparisonBinding has a field of the same name, but each binding class holds its own
   * view from its own layout.
   */
  @NonNull
  public final RecyclerView pickedrecyclerview;

  @NonNull
  public final LinearLayout query;

  /**
   * The test helper launch() waits until this list has laid-out children, and the tests pick
   * characters by tapping those children by index.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final MaterialButton refresh;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final MaterialButton setting;

  @NonNull
  public final ImageView sortImage;

  @NonNull
  public final CardView sortoption;

  @NonNull
  public final ImageView support;

  @NonNull
  public final LinearLayout title;

  @NonNull
  public final MaterialCardView titlebar;

  /**
   * Parameters are in alphabetical field order; the subclasses pass views by position.
   */
  protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CardView add, MaterialButton back, View botconstraint, CardView
      cancle, CardView comparebutton, ConstraintLayout constraint, RecyclerView
      customavatarrecyclerview, MaterialCardView customcharacter, CardView deletaall, ImageView
      deleteImage, CardView done, EditText editepithet, EditText editheight, TextInputLayout
      editheighthint, EditText editname, EditText editquery, RecyclerView grouprecyclerview,
      MaterialCardView pickedpanel, RecyclerView pickedrecyclerview, LinearLayout query,
      RecyclerView recyclerview, MaterialButton refresh, MaterialButton search, MaterialButton
      setting, ImageView sortImage, CardView sortoption, ImageView support, LinearLayout title,
      MaterialCardView titlebar) {
    // The count sizes the base class's tracking of observable fields; the binding impls shown in
    // this document pass 0 because they observe nothing.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final and assigned only here, so adding a view id means a new parameter in
    // its alphabetical slot plus an assignment, and each subclass call must shift its positional
    // arguments to match.
    this.add = add;
    this.back = back;
    this.botconstraint = botconstraint;
    this.cancle = cancle;
    this.comparebutton = comparebutton;
    this.constraint = constraint;
    this.customavatarrecyclerview = customavatarrecyclerview;
    this.customcharacter = customcharacter;
    this.deletaall = deletaall;
    this.deleteImage = deleteImage;
    this.done = done;
    this.editepithet = editepithet;
    this.editheight = editheight;
    this.editheighthint = editheighthint;
    this.editname = editname;
    this.editquery = editquery;
    this.grouprecyclerview = grouprecyclerview;
    this.pickedpanel = pickedpanel;
    this.pickedrecyclerview = pickedrecyclerview;
    this.query = query;
    this.recyclerview = recyclerview;
    this.refresh = refresh;
    this.search = search;
    this.setting = setting;
    this.sortImage = sortImage;
    this.sortoption = sortoption;
    this.support = support;
    this.title = title;
    this.titlebar = titlebar;
  }
}
