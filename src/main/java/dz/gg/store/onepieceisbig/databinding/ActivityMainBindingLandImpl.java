/*
 * Connects the views of one layout to the fields of ActivityMainBinding and keeps a flag for a
 * pending binding pass. The public constructor has mapBindings scan the inflated tree into a
 * 29-slot array. The private constructor casts each slot into the superclass parameter list,
 * stores this binding on the root and requests a first pass. The layout has no variables and no
 * observed fields, so mDirtyFlags is the only shared state: invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, all under the lock on this.
 */
package dz.gg.store.onepieceisbig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingLandImpl extends ActivityMainBinding  {

    /**
     * With no included layouts, mapBindings receives null and maps only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a slot in the bindings array. The ids use slots 1 through 28, and slot
     * 0 is not mapped by id.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.sortoption, 1);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.sort_image, 2);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.deletaall, 3);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.delete_image, 4);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.botconstraint, 5);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.titlebar, 6);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.title, 7);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.support, 8);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.setting, 9);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.search, 10);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.query, 11);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.back, 12);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.editquery, 13);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.refresh, 14);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.grouprecyclerview, 15);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.recyclerview, 16);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.pickedpanel, 17);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.pickedrecyclerview, 18);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.add, 19);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.customcharacter, 20);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.editname, 21);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.editepithet, 22);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.editheighthint, 23);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.editheight, 24);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.customavatarrecyclerview, 25);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.cancle, 26);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.done, 27);
        sViewsWithIds.put(dz.gg.store.onepieceisbig.R.id.comparebutton, 28);
    }

    public ActivityMainBindingLandImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 29 must exceed the largest slot in sViewsWithIds, which is 28 for
        // comparebutton; a smaller size leaves that view without a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The slot numbers come from sViewsWithIds, while the order follows the superclass
     * constructor. For example, bindings[26], the cancle view, goes fourth as a CardView. A cast
     * throws ClassCastException if the layout has a view of another type under that id. The 0
     * means no local fields are observed.
     */
    private ActivityMainBindingLandImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[19]
            , (com.google.android.material.button.MaterialButton) bindings[12]
            , (android.view.View) bindings[5]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (com.google.android.material.card.MaterialCardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (com.google.android.material.card.MaterialCardView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (com.google.android.material.card.MaterialCardView) bindings[6]
            );
        // Clears this view's tag before setRootTag records this binding on the root view for later
        // lookup from that view.
        this.constraint.setTag(null);
        setRootTag(root);
        // Requests the first pass; until executeBindings runs, hasPendingBindings returns true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is used. It is set under the lock on this, which executeBindings also holds
        // while it reads and resets the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example 0x1 right after construction; false after
        // executeBindings stores 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every variableId and keeps nothing, because this binding has no variable that drives
     * a view.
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
        // Copies and zeroes the flags under the lock; with no expressions to evaluate, that reset
        // is the whole effect.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
