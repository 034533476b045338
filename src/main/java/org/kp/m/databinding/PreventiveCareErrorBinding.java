/*
 * Binds an error card from a PreventiveCareErrorItemState, filling a title, an icon, a message and
 * a retry button, and sends a retry tap to PreventiveCareViewModel.initData. The two setters OR in
 * bits 0x1 and 0x2 and request a rebind. executeBindings copies and clears the flags under the
 * lock and reads the item state's four values only when bit 0x2 or the all-bindings bit 0x4 is
 * set, then updates the views. The retry listener is created once in the constructor and attached
 * on full rebinds.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareErrorItemState;
import org.kp.m.generated.callback.ClickCallback;

public class PreventiveCareErrorBinding extends PreventiveCareErrorScreenBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * No id-only views: the root and all four child views are found through their binding tags.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final ConstraintLayout mRootLayout;
    public final View.OnClickListener mCallback;

    public long mDirtyFlags = -1L;

    public PreventiveCareErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root at 0 and the four tagged children at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PreventiveCareErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]
                , (AppCompatButton) bindings[4]
        );
        this.titleView.setTag(null);
        this.iconImage.setTag(null);
        this.messageView.setTag(null);
        // The parent constructor takes only the four children, so this class keeps the root
        // itself.
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.retryButton.setTag(null);
        setRootTag(root);
        mCallback = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the all-bindings flag, present in both masks of executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only ids 208 and 84 are handled; any other id returns false.
        if (208 == variableId) {
            setPreventivecareViewModel((PreventiveCareViewModel) variable);
        } else if (84 == variableId) {
            setErrorItemState((PreventiveCareErrorItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPreventivecareViewModel(@Nullable PreventiveCareViewModel PreventivecareViewModel) {
        // Stored in the parent's mViewModel; bit 0x1 is in no mask of executeBindings, so only the
        // click handler uses it.
        this.mViewModel = PreventivecareViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(208);
        super.requestRebind();
    }

    public void setErrorItemState(@Nullable PreventiveCareErrorItemState ErrorItemState) {
        // Stored in the parent's mItemState, which executeBindings reads.
        this.mItemState = ErrorItemState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(84);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String itemStateSubHeader = null;
        // Read after the flags are taken, so binding uses the item state current at that moment.
        PreventiveCareErrorItemState itemState = this.mItemState;
        String itemStateButtonText = null;
        String itemStateHeader = null;
        int itemStateIcon = 0;


        // 0x6 is the item-state bit 0x2 plus the all-bindings bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {


            // A null item state leaves three null strings and icon 0, and those defaults are
            // applied below.
            if (itemState != null) {
                // read itemState.subHeader
                itemStateSubHeader = itemState.getSubHeader();
                // read itemState.header
                itemStateHeader = itemState.getHeader();
                // read itemState.icon
                itemStateIcon = itemState.getIcon();
                // read itemState.buttonText
                itemStateButtonText = itemState.getButtonText();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The title, message and button each pass their own possibly null string to the same
            // helper, so all three follow one rule.
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleView, itemStateHeader);
            ViewBindingsKt.setImageSrc(this.iconImage, itemStateIcon);
            ViewBindingsKt.setVisibleWithTextOrGone(this.messageView, itemStateSubHeader);
            ViewBindingsKt.setVisibleWithTextOrGone(this.retryButton, itemStateButtonText);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only when the all-bindings bit is set, so the listener is attached once per
            // full rebind.
            this.retryButton.setOnClickListener(mCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PreventiveCareViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // Calls initData on the view model; with no view model set, the tap does nothing.
            viewModel.initData();
        }
    }

    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): itemState
        flag 2 (0x4L): all bindings
    flag mapping end*/
}
