package dz.gg.store.onepieceisbig.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alexvasilkov.gestures.views.GestureFrameLayout;
import com.google.android.material.button.MaterialButton;

/**
 * Typed references to the views of the activity_comparison layout. A subclass supplies the views
 * and runs the binding.
 */
public abstract class ActivityComparisonBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager container;

  @NonNull
  public final GestureFrameLayout gesture;

  @NonNull
  public final ImageView grid;

  @NonNull
  public final ConstraintLayout imageFrame;

  @NonNull
  public final RecyclerView pickedrecyclerview;

  @NonNull
  public final MaterialButton share;

  /**
   * Parameters are in alphabetical field order; the subclasses pass views by position.
   */
  protected ActivityComparisonBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ViewPager container, GestureFrameLayout gesture, ImageView grid,
      ConstraintLayout imageFrame, RecyclerView pickedrecyclerview, MaterialButton share) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.gesture = gesture;
    this.grid = grid;
    this.imageFrame = imageFrame;
    this.pickedrecyclerview = pickedrecyclerview;
    this.share = share;
  }
}
