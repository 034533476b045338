/*
 * Binds an error card for the care gaps list: the title, message and retry button text come from
 * the error item state, and the retry button asks the list view model to load items again.
 * setItemState and setViewModel each set their own bit in mDirtyFlags and request a rebind.
 * executeBindings updates the texts only when the item state or a full invalidation is dirty. The
 * view model is used only by the click handler, so setting it changes no view.
 */
package org.kp.m.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.R;

public class DynamicCareGapsItemBinding2 extends DynamicCareGapsErrorStateBinding  implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The hamburger image is captured at slot 4 and passed first to the superclass; slots 1 to
        // 3 hold the two text views and the retry button.
        sViewsWithIds.put(R.id.dynamic_care_gaps_hamburger_imageview, 4);
    }
    // dirty flags, see the flag mapping below
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickListener;

    public DynamicCareGapsItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DynamicCareGapsItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.messageView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Leaves only bit 0x4 set, so the first pass attaches the retry listener and, through the
        // 0x5 mask, also sets the texts.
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
        // Ids 136 and 282 select the two variables; any other id is rejected with false.
        if (136 == variableId) {
            setItemState((org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsErrorItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsErrorItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    /**
     * Bit 0x2 is tested by no mask in executeBindings, so this setter triggers a pass that changes
     * no view.
     */
    public void setViewModel(@Nullable org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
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
            mDirtyFlags = 0;
        }
        // buttonText is an int, so a null itemState leaves it at 0 rather than null.
        int itemStateButtonText = 0;
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsErrorItemState itemState = this.itemState;
        java.lang.String itemStateHeader = null;
        java.lang.String itemStateSubHeader = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // All three values are read together; with a null itemState the header and
                // subheader stay null.
                if (itemState != null) {
                    // read itemState.header
                    itemStateHeader = itemState.getHeader();
                    // read itemState.buttonText
                    itemStateButtonText = itemState.getButtonText();
                    // read itemState.subHeader
                    itemStateSubHeader = itemState.getSubHeader();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemStateHeader);
            // The int is boxed before the call, and when itemState is null the boxed value is 0.
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.retryButton, java.lang.Integer.valueOf(itemStateButtonText));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageView, itemStateSubHeader);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full invalidation, because one listener instance serves for the whole
            // life of the binding.
            this.retryButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel viewModel = this.viewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        // The view model is fetched at click time, so the latest setViewModel value is used, and a
        // click with none set is ignored.
        if (viewModelJavaLangObjectNull) {




            viewModel.loadItems("");
        }
    }
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
