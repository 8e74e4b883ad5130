/*
 * Holds one final, typed reference to each view of the fragment_character_detail layout, with
 * static factories that build the binding through DataBindingUtil. The short inflate and bind
 * overloads add DataBindingUtil's default component and delegate to the full forms. Those full
 * forms pass R.layout.fragment_character_detail, so the binding class is chosen from the layout
 * id. A subclass supplies the views through the protected constructor, which assigns each field
 * exactly once.
 */
package dz.gg.store.onepieceisbig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * Abstract; the factories return the subclass DataBindingUtil builds for this layout, cast to this
 * type.
 */
public abstract class FragmentCharacterDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailepithet;

  @NonNull
  public final ImageView detailgroupimage;

  @NonNull
  public final TextView detailheight;

  @NonNull
  public final TextView detailheightlabel;

  @NonNull
  public final ImageView detailimage;

  @NonNull
  public final TextView detailname;

  @NonNull
  public final TextView estimatedlabel;

  @NonNull
  public final CardView groupcardview;

  @NonNull
  public final CardView imagecardview;

  @NonNull
  public final MaterialButton infoButton;

  @NonNull
  public final TextView initial;

  @NonNull
  public final MaterialCardView limiter;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final LinearLayout rootHeight;

  @NonNull
  public final LinearLayout rootdetail;

  /**
   * Parameters are ordered by field name, sorted by character code, so rootHeight comes before
   * rootdetail. Several neighbours share a type: detailheight and detailheightlabel are both
   * TextView, so passing them swapped compiles but binds the wrong views. The field root is a
   * ConstraintLayout passed separately from _root, which goes to ViewDataBinding.
   */
  protected FragmentCharacterDetailBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView detailepithet, ImageView detailgroupimage,
      TextView detailheight, TextView detailheightlabel, ImageView detailimage,
      TextView detailname, TextView estimatedlabel, CardView groupcardview, CardView imagecardview,
      MaterialButton infoButton, TextView initial, MaterialCardView limiter, ConstraintLayout root,
      LinearLayout rootHeight, LinearLayout rootdetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailepithet = detailepithet;
    this.detailgroupimage = detailgroupimage;
    this.detailheight = detailheight;
    this.detailheightlabel = detailheightlabel;
    this.detailimage = detailimage;
    this.detailname = detailname;
    this.estimatedlabel = estimatedlabel;
    this.groupcardview = groupcardview;
    this.imagecardview = imagecardview;
    this.infoButton = infoButton;
    this.initial = initial;
    this.limiter = limiter;
    this.root = root;
    this.rootHeight = rootHeight;
    this.rootdetail = rootdetail;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters and
   * the tree stays detached.
   */
  @NonNull
  public static FragmentCharacterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCharacterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil picks the binding class from
    // R.layout.fragment_character_detail.
    return (FragmentCharacterDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, dz.gg.store.onepieceisbig.R.layout.fragment_character_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the root view comes back detached.
   */
  @NonNull
  public static FragmentCharacterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCharacterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (FragmentCharacterDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, dz.gg.store.onepieceisbig.R.layout.fragment_character_detail, null, false, component);
  }

  /**
   * For a view tree already inflated from fragment_character_detail, using the default component.
   */
  public static FragmentCharacterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentCharacterDetailBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id, not the view, selects the binding class, so view must come from
    // fragment_character_detail.
    return (FragmentCharacterDetailBinding)bind(component, view, dz.gg.store.onepieceisbig.R.layout.fragment_character_detail);
  }
}
