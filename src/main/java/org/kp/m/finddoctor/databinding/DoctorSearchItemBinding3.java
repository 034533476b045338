/*
 * Binds a load-more row: itemState supplies the label text and its content description, and a
 * click on the root layout calls loadDataWithPagination on the view model. Setters record bits in
 * mDirtyFlags (0x1 for item state, 0x2 for view model) and request a rebind, and executeBindings
 * applies only what those bits select. The click listener is attached once, on the pass that
 * carries the invalidate-all bit 0x4. It reads the view model at click time, so a new view model
 * needs no rebind.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

@SuppressWarnings("all")
public class DoctorSearchItemBinding3 extends DoctorSearchLoadMoreBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the bottom separator is found by id, going into slot 2 of the three-slot bindings
        // array; slot 1 is the load-more text.
        sViewsWithIds.put(R.id.seperator_bottom_view, 2);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.view.View.OnClickListener mCallback2;

    public DoctorSearchItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3 , sIncludes, sViewsWithIds));
    }

    public DoctorSearchItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields means nothing is registered, so onFieldChange has nothing to route
        // and returns false.
        super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.view.View) bindings[2]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loadMoreText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel) variable);
        }
        else if (BR.itemState == variableId) {
            setItemState((org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateLabelADA = null;
        org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLoadMoreItemState itemState = this.mItemState;
        java.lang.String itemStateLabel = null;

        // 0x5 is 0x1 | 0x4: a new item state or invalidateAll. The view model bit 0x2 lies outside
        // both masks, so setViewModel alone, with flags 0x2, gives 0x2 & 0x5 = 0 and 0x2 & 0x4 = 0
        // and changes no view.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null item state leaves both strings null, clearing the label and its content
                // description.
                if (itemState != null) {
                    // read itemState.labelADA
                    itemStateLabelADA = itemState.getLabelADA();
                    // read itemState.label
                    itemStateLabel = itemState.getLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loadMoreText, itemStateLabel);
            if(getBuildSdkInt() >= 4) {
                this.loadMoreText.setContentDescription(itemStateLabelADA);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Reading mViewModel once into a local keeps the null check and the call on the same
        // object even if setViewModel runs in between. sourceId and the clicked view are ignored,
        // and with no view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.loadDataWithPagination();
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
