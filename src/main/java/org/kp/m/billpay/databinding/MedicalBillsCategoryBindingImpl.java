/*
 * Binds one medical-bills help category row: the item state supplies the row's text and its
 * accessibility label, and a click on the root layout passes that item's question category to the
 * help view model. The setters record what changed as bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. The view model is read only when a click arrives, so replacing it
 * changes no view.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpItemState;
import org.kp.m.billpay.medicalbillshelp.viewmodel.MedicalBillsHelpViewModel;

public class MedicalBillsCategoryBindingImpl extends ItemMedicalBillsHelpBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    public final View.OnClickListener mCallback2;

    static {
        sIncludes = null;
        // Only the image view is listed here, at slot 2 of the bindings array; the root layout
        // (slot 0) and the description text view (slot 1) are not.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.medical_bills_category_imageview, 2);
    }

    // Dirty bits: 0x1 view model, 0x2 item state, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public MedicalBillsCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MedicalBillsCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[2]
                , (TextView) bindings[1]
        );
        this.descriptionTextView.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The click listener is created once, with this binding as its handler and 1 as its id,
        // and is attached to the root layout only on a full rebind.
        mCallback2 = new ClickCallback(this, 1);
        // Replaces the initial all-ones flags with the full-rebind bit alone, so the first
        // executeBindings both attaches the listener and fills the text.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0x4 passes both the 0x6 and 0x4 tests in
            // executeBindings and so covers every other bit's work.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MedicalBillsHelpViewModel) variable);
        } else if (BR.state == variableId) {
            setState((MedicalBillsHelpItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MedicalBillsHelpViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setState(@Nullable MedicalBillsHelpItemState State) {
        // The state is stored in itemViewModel, the field that both executeBindings and the click
        // handler read.
        this.itemViewModel = State;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        String viewModelItemViewModelGetCategoryAccessLabel = null;
        String viewModelItemViewModelGetQuestionCategory = null;
        synchronized (this) {
            // Reading and zeroing the flags in one locked step means a setter that runs during
            // binding sets fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedicalBillsHelpItemState itemViewModel = this.itemViewModel;

        // Mask 0x6 means item state or full rebind, so a view-model-only change (0x1) skips it.
        // Example: setViewModel followed by setState leaves 0x3. Then 0x3 & 0x6 = 0x2 refreshes
        // the text, while 0x3 & 0x4 = 0 leaves the listener alone. With a null state, both strings
        // stay null and are still applied.
        if ((dirtyFlags & 0x6L) != 0) {

                if (itemViewModel != null) {
                    // read itemViewModel.getCategoryAccessLabel()
                    viewModelItemViewModelGetCategoryAccessLabel = itemViewModel.getCategoryAccessLabel();
                    // read itemViewModel.getQuestionCategory()
                    viewModelItemViewModelGetQuestionCategory = itemViewModel.getQuestionCategory();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.descriptionTextView, viewModelItemViewModelGetQuestionCategory);
            if (getBuildSdkInt() >= 4) {
                this.descriptionTextView.setContentDescription(viewModelItemViewModelGetCategoryAccessLabel);
            }
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        MedicalBillsHelpViewModel viewModel = this.viewModel;
        // Both fields are copied to locals so the null checks and the call use the same
        // references. A click does nothing unless both are set, and sourceId is not consulted.
        MedicalBillsHelpItemState itemViewModel = this.itemViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemViewModel != null
        boolean itemViewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemViewModelJavaLangObjectNull = (itemViewModel) != (null);
        if (viewModelJavaLangObjectNull && itemViewModelJavaLangObjectNull) {

            viewModel.onCategoryClick(itemViewModel.getQuestionCategory());
        }
    }
}
