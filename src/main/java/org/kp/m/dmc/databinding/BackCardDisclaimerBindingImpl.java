/*
 * Concrete binding that puts an item state's text into the disclaimer TextView and hands that view
 * the view model's phone-number and URL click handlers. Setters record the value, raise a dirty
 * bit under the object lock and request a rebind. executeBindings then takes the bits, clears them
 * and updates only the parts they mark. Bit 0 stands for itemState, bit 1 for viewModel and bit 2
 * for the full refresh that invalidateAll sets.
 */
package org.kp.m.dmc.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.BR;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public class BackCardDisclaimerBindingImpl extends BackCardDisclaimerBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_IDS = null;

    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * Begins with all bits set, so hasPendingBindings is true until invalidateAll in the
     * constructor leaves only bit 2.
     */
    public long mDirtyFlags = -1L;

    public BackCardDisclaimerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 receives the ConstraintLayout root and slot 1 the disclaimer TextView, each found
        // by its binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_IDS));
    }

   public BackCardDisclaimerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags served only to map views into slots, so they are cleared here.
        this.disclaimerTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because bit 2 by itself satisfies both the 0x5 and
                // the 0x6 tests.
                mDirtyFlags = 4L;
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
        if (BR.itemState == variableId) {
            setItemState((BackCardItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((BackCardViewModel) variable);
        }
        else {
            // Any other id is reported as not handled.
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable BackCardItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable BackCardViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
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
            // Reading and zeroing under one lock keeps a setter that runs mid-pass from losing its
            // bit; that bit will cause another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemStateValue = null;
        org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState itemState = this.itemState;
        kotlin.jvm.functions.Function1 viewModelOnClickPhoneNumber = null;
        kotlin.jvm.functions.Function1 viewModelOnClickUrl = null;
        org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel viewModel = this.viewModel;

        // Full refresh example: flags 0x4 give 0x4 & 0x5 = 4 and 0x4 & 0x6 = 4, so the text and
        // the handlers are both applied. After only setViewModel, 0x2 & 0x5 = 0, so the text is
        // not reapplied.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.value
                    itemStateValue = itemState.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {



                // A null view model leaves both handlers null, and enableAutoLinks still receives
                // them.
                if (viewModel != null) {
                    // read viewModel::onClickPhoneNumber
                    viewModelOnClickPhoneNumber = viewModel.getOnClickPhoneNumber();
                    // read viewModel::onClickUrl
                    viewModelOnClickUrl = viewModel.getOnClickUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disclaimerTextView, itemStateValue);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            org.kp.m.dmc.memberidcard.details.viewmodel.MemberIdCardBindingAdapters.enableAutoLinks(this.disclaimerTextView, viewModelOnClickPhoneNumber, viewModelOnClickUrl);
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
