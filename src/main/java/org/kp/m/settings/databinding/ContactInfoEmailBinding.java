/*
 * Binds the empty-email contact row. It resolves nine identified views plus the root into the
 * parent's typed fields and accepts one item-state variable. The item state is stored, but no view
 * reads it, so executeBindings only clears the pending flags. Invalidation and hasPendingBindings
 * still follow the usual dirty-flag steps, so the row reports and clears pending work like other
 * bindings.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.SettingsBR;

@SuppressWarnings("unchecked")
public class ContactInfoEmailBinding extends ItemEmptyPhoneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root and the ids take slots 1 to 9, hence 10 slots in mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_dummy_space, 1);
        sViewsWithIds.put(R.id.bottom_dummy_space, 2);
        sViewsWithIds.put(R.id.dummy_line_view, 3);
        sViewsWithIds.put(R.id.start_guideline, 4);
        sViewsWithIds.put(R.id.end_guideline, 5);
        sViewsWithIds.put(R.id.padding_guideline, 6);
        sViewsWithIds.put(R.id.email_bg_view, 7);
        sViewsWithIds.put(R.id.primary_number_textview, 8);
        sViewsWithIds.put(R.id.txt_primary_desc, 9);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ContactInfoEmailBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ContactInfoEmailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order. For example, slot 2, the
        // bottom space, goes first and slot 9 goes last.
        super(bindingComponent, root, 0
            , (android.widget.Space) bindings[2]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.Space) bindings[1]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, so hasPendingBindings reports true until the next
                // executeBindings clears it.
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.contactinfo.viewmodel.itemstate.EmptyItemState) variable);
        }
        else {
            variableSet = false;
        }
            // Only itemState is accepted; any other id returns false.
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.settings.contactinfo.viewmodel.itemstate.EmptyItemState ItemState) {
        this.mItemState = ItemState;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so the flags are reset without being read.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 1 (0x2L): null
    flag mapping end*/
}
