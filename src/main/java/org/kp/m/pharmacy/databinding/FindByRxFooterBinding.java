/*
 * Binds a footer row made of a root ConstraintLayout and the footerText view, fed by an
 * RxOrderFooterCardItemState and an OrderByRxViewModel. Each setter stores its variable, sets its
 * bit in mDirtyFlags under the object lock and requests a rebind. executeBindings later takes and
 * clears those bits, and when the item-state or full-invalidate bit is set it writes the footer
 * label and its content description to footerText. The label goes to autoPhoneLink together with a
 * string click listener whose handler is this binding, so clicks arrive in
 * _internalCallbackOnClick1. That callback reads the view model only at click time and calls
 * onPharmacyLocatorClick.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickStringCallback;

public class FindByRxFooterBinding extends ItemRxOrderFooterBinding implements ClickStringCallback.ClickStringHandler {

    /**
     * The static block sets both of these to null, so mapBindings has no included layouts and no
     * id lookups to handle for this layout.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces that with 0x4.
     * The bits are 0x1 for item state, 0x2 for view model and 0x4 for full invalidate.
     */
    public long mDirtyFlags = -1L;
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    public final org.kp.m.commons.util.StringClickListener onClickListener;

    public FindByRxFooterBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: index 0 is the root layout and index 1 is the footer text
        // view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public FindByRxFooterBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate the views, so those tags are free again.
        this.rootLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // listeners
        onClickListener = new org.kp.m.pharmacy.generated.callback.ClickStringCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x4, which the 0x5
                // mask in executeBindings still treats as a footer rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which lasts until executeBindings consumes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id falls through and returns false, telling the caller that the variable does
        // not belong to this layout.
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.findByRx.viewmodel.itemstate.RxOrderFooterCardItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.findByRx.viewmodel.itemstate.RxOrderFooterCardItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            // 0x1 & 0x5 = 0x1, so the next executeBindings reads the label and description again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x2 & 0x5 = 0, so setting only the view model changes no view; the view model is
            // read when a click arrives.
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
            // Copies and clears under the setters' lock, so a setter that runs during this pass
            // sets a bit the next pass sees instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelItemStateRxOrderFooterLabel = null;
        java.lang.String viewModelItemStateFooterInfoHelpRxOrderADA = null;
        org.kp.m.pharmacy.findByRx.viewmodel.itemstate.RxOrderFooterCardItemState itemState = this.itemState;

        // The mask 0x5 covers item state (0x1) and full invalidate (0x4). With a null itemState
        // both strings stay null and are still passed to the view.
        if ((dirtyFlags & 0x5L) != 0) {



                if (itemState != null) {
                    // read itemState.RxOrderFooterLabel
                    viewModelItemStateRxOrderFooterLabel = itemState.getRxOrderFooterLabel();
                    // read itemState.FooterInfoHelpRxOrderADA
                    viewModelItemStateFooterInfoHelpRxOrderADA = itemState.getFooterInfoHelpRxOrderADA();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The content description is set only when getBuildSdkInt() returns 4 or more.
            if(getBuildSdkInt() >= 4) {
                this.footerText.setContentDescription(viewModelItemStateFooterInfoHelpRxOrderADA);
            }
            // The listener passed here is the single instance built in the constructor with source
            // id 1.
            org.kp.m.pharmacy.PharmacyBindingAdapters.autoPhoneLink(this.footerText, viewModelItemStateRxOrderFooterLabel, false, onClickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick1(int sourceId , java.lang.String callbackArg_0) {
        // viewModel
        org.kp.m.pharmacy.findByRx.viewmodel.OrderByRxViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // this.viewModel is read at click time, so a view model set after the last bind is still
        // used. With none set the click does nothing, and the string argument is not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPharmacyLocatorClick();
        }
    }
    // flag mapping
    //         flag 0 (0x1L): itemState
    //         flag 1 (0x2L): viewModel
    //         flag 2 (0x4L): null
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
