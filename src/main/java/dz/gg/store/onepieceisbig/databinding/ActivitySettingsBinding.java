/*
 * Holds one final, typed reference to each view of the activity_settings layout and offers static
 * factories that create the binding. The inflate overloads without a component fill in
 * DataBindingUtil's default one and delegate. The full inflate overloads inflate
 * R.layout.activity_settings through DataBindingUtil. The bind overloads attach to a view tree
 * that is already inflated. A concrete subclass hands the views to the protected constructor,
 * which stores them once, so callers read views directly instead of searching by id.
 */
package dz.gg.store.onepieceisbig.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Abstract, so instances come from the factories below, which cast what DataBindingUtil builds for
 * this layout to this type.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final MaterialCardView donateCard;

  @NonNull
  public final TextView donateHint;

  @NonNull
  public final ImageView infoButton;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final MaterialButton rate;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final SwitchMaterial showName;

  @NonNull
  public final TextView showNameHint;

  @NonNull
  public final SwitchMaterial showUnofficial;

  @NonNull
  public final TextView showUnofficialHint;

  @NonNull
  public final LinearLayout support;

  @NonNull
  public final MaterialCardView titleSetting;

  @NonNull
  public final TextView titleSettingText;

  @NonNull
  public final MaterialCardView titleSupport;

  @NonNull
  public final TextView titleSupportText;

  @NonNull
  public final SwitchMaterial useAvatar;

  @NonNull
  public final TextView useAvatarHint;

  @NonNull
  public final SwitchMaterial useDarkModeSwitch;

  @NonNull
  public final SwitchMaterial useMetricSwitch;

  @NonNull
  public final TextView useSimplestUnitHint;

  @NonNull
  public final SwitchMaterial useSimplestUnitSwitch;

  @NonNull
  public final MaterialButton visit;

  /**
   * The parameters follow the field names in alphabetical order, not the order of the layout, and
   * a subclass must pass views in exactly this sequence. Neighbours of the same type can be
   * swapped without a compile error: useDarkModeSwitch and useMetricSwitch are both
   * SwitchMaterial, so exchanging them compiles but binds each field to the wrong switch.
   * _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraint, MaterialCardView donateCard,
      TextView donateHint, ImageView infoButton, RecyclerView products, MaterialButton rate,
      ScrollView scrollView, MaterialButton share, SwitchMaterial showName, TextView showNameHint,
      SwitchMaterial showUnofficial, TextView showUnofficialHint, LinearLayout support,
      MaterialCardView titleSetting, TextView titleSettingText, MaterialCardView titleSupport,
      TextView titleSupportText, SwitchMaterial useAvatar, TextView useAvatarHint,
      SwitchMaterial useDarkModeSwitch, SwitchMaterial useMetricSwitch,
      TextView useSimplestUnitHint, SwitchMaterial useSimplestUnitSwitch, MaterialButton visit) {
    // The superclass must be built before any final field is assigned; after this constructor
    // every view field is set exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraint = constraint;
    this.donateCard = donateCard;
    this.donateHint = donateHint;
    this.infoButton = infoButton;
    this.products = products;
    this.rate = rate;
    this.scrollView = scrollView;
    this.share = share;
    this.showName = showName;
    this.showNameHint = showNameHint;
    this.showUnofficial = showUnofficial;
    this.showUnofficialHint = showUnofficialHint;
    this.support = support;
    this.titleSetting = titleSetting;
    this.titleSettingText = titleSettingText;
    this.titleSupport = titleSupport;
    this.titleSupportText = titleSupportText;
    this.useAvatar = useAvatar;
    this.useAvatarHint = useAvatarHint;
    this.useDarkModeSwitch = useDarkModeSwitch;
    this.useMetricSwitch = useMetricSwitch;
    this.useSimplestUnitHint = useSimplestUnitHint;
    this.useSimplestUnitSwitch = useSimplestUnitSwitch;
    this.visit = visit;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot true, the inflated tree is added
   * to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The cast holds because DataBindingUtil chooses the binding class for
    // R.layout.activity_settings.
    return (ActivitySettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, dz.gg.store.onepieceisbig.R.layout.activity_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the returned root is detached and gets no
   * layout parameters from a container.
   */
  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return (ActivitySettingsBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, dz.gg.store.onepieceisbig.R.layout.activity_settings, null, false, component);
  }

  /**
   * For a view already inflated from activity_settings, using the default component.
   */
  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id, not the view, chooses which binding class is built, so view must come from
    // activity_settings.
    return (ActivitySettingsBinding)bind(component, view, dz.gg.store.onepieceisbig.R.layout.activity_settings);
  }
}
