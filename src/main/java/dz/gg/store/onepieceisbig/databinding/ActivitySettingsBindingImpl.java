/*
 * Fills an ActivitySettingsBinding from an inflated activity_settings tree and tracks whether a
 * binding pass is pending. The public constructor has mapBindings collect 24 views into an array.
 * The private constructor casts them into the superclass parameter list, clears the root's tag,
 * records this binding on the root and requests a first pass. The layout has no variables and no
 * observed fields, so the dirty flag, read and written only under the lock on this, is the only
 * state the methods share.
 */
package dz.gg.store.onepieceisbig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivitySettingsBindingImpl extends ActivitySettingsBinding  {

    /**
     * No included layouts exist, so mapBindings receives null and maps only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id gets its own slot from 1 to 23; slot 0 is not mapped by id and holds scrollView.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.constraint, 1);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.title_setting, 2);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.title_setting_text, 3);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.useMetricSwitch, 4);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.useSimplestUnitSwitch, 5);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.useDarkModeSwitch, 6);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.useAvatar, 7);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.showName, 8);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.showUnofficial, 9);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.title_support, 10);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.title_support_text, 11);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.donateCard, 12);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.donateHint, 13);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.products, 14);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.infoButton, 15);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.share, 16);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.visit, 17);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.rate, 18);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.support, 19);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.useSimplestUnitHint, 20);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.useAvatarHint, 21);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.showNameHint, 22);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.showUnofficialHint, 23);
    }

    public ActivitySettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is one more than the highest slot, 23 for showUnofficialHint, so every mapped view
        // fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the superclass parameter order, while the slots come from
     * sViewsWithIds. For example, the first argument is bindings[1], the constraint view cast to
     * ConstraintLayout, and the seventh is bindings[0], cast to ScrollView for scrollView. A view
     * of another type under an id makes its cast throw ClassCastException. The 0 means no local
     * fields are observed.
     */
    private ActivitySettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.card.MaterialCardView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[18]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[9]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.card.MaterialCardView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (android.widget.TextView) bindings[21]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (android.widget.TextView) bindings[20]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[17]
            );
        // Clears scrollView's tag before setRootTag stores this binding on the root view for later
        // lookup.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a pass, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit in use. It is written under the lock that executeBindings also
        // takes to read and reset the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings sets the flags back to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any variableId and keeps nothing, because no variable feeds a view here.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        // Reading and zeroing the flags under the lock is the whole pass, after which
        // hasPendingBindings returns false.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
