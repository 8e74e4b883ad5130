/*
 * Connects the views of one layout to the fields of ActivityMainBinding and tracks whether a
 * binding pass is pending. The public constructor has mapBindings scan the inflated tree into a
 * 29-slot array. The private constructor casts those slots into the superclass parameters, stores
 * this binding on the root and requests a first pass. There are no variables or observed fields,
 * so the dirty flag is the only state: invalidateAll sets it, hasPendingBindings reads it and
 * executeBindings clears it, each while holding the lock on this.
 */
package dz.gg.store.onepieceisbig.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * No included layouts are declared, so mapBindings gets null here and maps only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each view id its slot in the bindings array; the ids fill slots 1 to 28, and slot 0 is
     * not mapped by id.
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

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 29 is one more than the highest slot in sViewsWithIds, so slot 28, the comparebutton
        // view, still fits in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    /**
     * The numbers in sViewsWithIds choose each slot, but the argument order must match the
     * superclass constructor. For example, the first argument is bindings[19], the add view, cast
     * to CardView. If the layout holds a view of another type under that id, the cast throws
     * ClassCastException. The leading 0 is the count of observed local fields.
     */
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // Clears this view's tag; setRootTag then stores this binding on the root view so it can
        // be looked up from that view.
        this.constraint.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and requests a pass, so hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only dirty bit. It is written under the same lock that executeBindings uses
        // to read and reset the flags.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from invalidateAll until executeBindings resets the flags to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for every variableId and stores nothing, because no variable feeds any view
     * in this binding.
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
     * Reading and zeroing the flags under the lock is the whole pass. It turns hasPendingBindings
     * false without touching any view.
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
