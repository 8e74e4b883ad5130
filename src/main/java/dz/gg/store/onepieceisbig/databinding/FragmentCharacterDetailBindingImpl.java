package dz.gg.store.onepieceisbig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding for fragment_character_detail, whose root is the ConstraintLayout named root (slot 0).
 * It has no variables and no observable fields, so a single dirty bit covers all state.
 */
public class FragmentCharacterDetailBindingImpl extends FragmentCharacterDetailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; the root is slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.limiter, 1);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.rootdetail, 2);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.imagecardview, 3);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.detailimage, 4);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.initial, 5);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.detailname, 6);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.detailepithet, 7);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.rootHeight, 8);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.detailheight, 9);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.detailheightlabel, 10);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.estimatedlabel, 11);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.groupcardview, 12);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.detailgroupimage, 13);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.infoButton, 14);
    }

    public FragmentCharacterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The root plus the 14 ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCharacterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.card.MaterialCardView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id is reported as set.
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

    /**
     * Nothing to bind: this only clears the pending state.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
