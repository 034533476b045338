/*
 * Binds the header of the faster-ways-to-get-care screen. The header item state supplies a title
 * and a description, which are written into two text views, and the title is also used as a
 * content description. setItemState records bit 0x1 and schedules a rebind. executeBindings takes
 * and clears the flags, and rewrites both texts when either the item bit or the full-invalidation
 * bit 0x4 is set. The view model is only stored and plays no part in binding.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.messages.BindingVariables;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.FasterWaysToGetCareViewModel;
import org.kp.m.messages.fasterwaystogetcare.viewmodel.itemstate.FasterWaysToGetCareHeaderItemState;

public class FasterWaysHeaderBindingImpl extends FasterWaysGetCareHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public FasterWaysHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root, 1 the title view and 2 the description view,
        // as the casts below read them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FasterWaysHeaderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.getCareEvisitsTextView.setTag(null);
        this.getCareEvisitsPhoneOneView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes the 0x5 mask in executeBindings, so a full invalidation rewrites
                // both text views even when no item state is set.
                mDirtyFlags = 0x4L;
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
            if (BindingVariables.itemState == variableId) {
                setItemState((FasterWaysToGetCareHeaderItemState) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
                setViewModel((FasterWaysToGetCareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable FasterWaysToGetCareHeaderItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable FasterWaysToGetCareViewModel ViewModel) {
        // Unlike setItemState, this setter sets no dirty bit and requests no rebind, and no code
        // in this class reads the stored view model.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String headerTitle = null;
        java.lang.String headerDescription = null;
        FasterWaysToGetCareHeaderItemState ItemState = mItemState;

        // With a null item state both strings stay null, so both text views receive null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (ItemState != null) {
                    // read ItemState.getGetCareHeaderTitle()
                    headerTitle = ItemState.getGetCareHeaderTitle();
                    // read ItemState.getGetCareDescription()
                    headerDescription = ItemState.getGetCareDescription();
                }
        }
        // Example: setItemState followed by a binding pass gives flags of 0x1, and 0x1 & 0x5 is
        // non-zero. The description then goes to getCareEvisitsTextView, and the title to
        // getCareEvisitsPhoneOneView.
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.getCareEvisitsTextView, headerDescription);
            TextViewBindingAdapter.setText(this.getCareEvisitsPhoneOneView, headerTitle);
            if (getBuildSdkInt() >= 4) {
                this.getCareEvisitsPhoneOneView.setContentDescription(headerTitle);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item_state
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
