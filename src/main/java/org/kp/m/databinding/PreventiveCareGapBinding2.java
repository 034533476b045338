/*
 * Binds a preventive care gap row to a PreventiveCareGapsUiModel and sends clicks on the container
 * to the home view model. The row has a title, icon, close button, container, divider and
 * description. The item setter flags bit 0 and the view model setter flags bit 1. executeBindings
 * rewrites every view when bit 0 or the rebind-all bit 2 is set. The container's listener and
 * clickable state are set together, the latter from the item's setIsClickable result, and a click
 * passes the whole item to onDataItemClick.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.PreventiveCareGap;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.PreventiveCareGapsUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class PreventiveCareGapBinding2 extends ItemPreventiveCareGapLayoutBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    // listeners
    public final View.OnClickListener clickListener;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    // bit 0: preventiveCareGap, bit 1: viewModel, bit 2: rebind all
    public long dirtyFlags = -1;
    public PreventiveCareGapBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 6 slots, covering indexes 0 to 5 read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public PreventiveCareGapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The container layout at index 0 is also the root of this layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.closeButton.setTag(null);
        this.containerLayout.setTag(null);
        this.dividerView.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // Created once with source id 1; unlike in the other rows, it is attached to the container
        // inside the item block on every qualifying pass.
        clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // The rebind-all bit makes the first pass fill every view, even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone passes mask 0x5, so a full rebind needs no other bit.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a value of the wrong type makes the cast throw.
        if (205 == variableId) {
            setPreventiveCareGap((PreventiveCareGapsUiModel) variable);
        }
        else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPreventiveCareGap(@Nullable PreventiveCareGapsUiModel PreventiveCareGap) {
        // Stored in mItemState, which both the rebind and the click handler read.
        this.mItemState = PreventiveCareGap;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(205);
        super.requestRebind();
    }
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is not in mask 0x5, so setting only the view model rewrites no view.
            dirtyFlags |= 0x2L;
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
            // Flags are taken and cleared together under the lock, so a setter running during this
            // pass leaves its bit for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String preventiveCareGapButtonTextOrButtonRes = null;
        // Stays 0 for a null item, and 0 is what setImageSrc then receives.
        int preventiveCareGapImageResource = 0;
        boolean preventiveCareGapCanNavigate = false;
        boolean preventiveCareGapShowPreventiveCareGapSeparator = false;
        org.kp.m.dashboard.viewmodel.DashboardUiModel.PreventiveCareGapsUiModel preventiveCareGap = this.mItemState;
        java.lang.String preventiveCareGapSubText = null;
        // Stays false for a null item, so the container is then made not clickable.
        boolean preventiveCareGapSetIsClickablePreventiveCareGapPreventiveCareGapDetails = false;
        PreventiveCareGap preventiveCareGapPreventiveCareGapDetails = null;

        // Example: setPreventiveCareGap alone leaves flags 0x1; 0x1 & 0x5 = 0x1, so every view is
        // rewritten. setViewModel alone leaves 0x2; 0x2 & 0x5 = 0, so nothing changes.
        if ((dirtyFlags & 0x5L) != 0) {


            if (preventiveCareGap != null) {
                // read preventiveCareGap.buttonTextOrButtonRes
                preventiveCareGapButtonTextOrButtonRes = preventiveCareGap.getButtonTextOrButtonRes();
                // read preventiveCareGap.imageResource
                preventiveCareGapImageResource = preventiveCareGap.getImageResource();
                // read preventiveCareGap.canNavigate
                preventiveCareGapCanNavigate = preventiveCareGap.getCanNavigate();
                // read preventiveCareGap.subText
                preventiveCareGapSubText = preventiveCareGap.getSubText();
                // read preventiveCareGap.showPreventiveCareGapSeparator
                preventiveCareGapShowPreventiveCareGapSeparator = preventiveCareGap.getShowPreventiveCareGapSeparator();
                // read preventiveCareGap.preventiveCareGapDetails
                preventiveCareGapPreventiveCareGapDetails = preventiveCareGap.getPreventiveCareGapDetails();
            }


            // Runs after the details are read, because setIsClickable takes those details as its
            // argument.
            if (preventiveCareGap != null) {
                // read preventiveCareGap.setIsClickable(preventiveCareGapDetails)
                preventiveCareGapSetIsClickablePreventiveCareGapPreventiveCareGapDetails = preventiveCareGap.setIsClickable(preventiveCareGapPreventiveCareGapDetails);
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, preventiveCareGapButtonTextOrButtonRes);
            ViewBindingsKt.setImageSrc(this.iconView, preventiveCareGapImageResource);
            // The close button's visibility follows canNavigate through setVisibleOrGone.
            ViewBindingsKt.setVisibleOrGone(this.closeButton, preventiveCareGapCanNavigate);
            // The library adapter sets the listener and then the clickable state, so the clickable
            // result decides whether the container reacts to touches.
            ViewBindingAdapter.setOnClick(this.containerLayout, this.clickListener, preventiveCareGapSetIsClickablePreventiveCareGapPreventiveCareGapDetails);
            // The divider uses setVisibleOrInvisible, whereas the close button uses
            // setVisibleOrGone.
            ViewBindingsKt.setVisibleOrInvisible(this.dividerView, preventiveCareGapShowPreventiveCareGapSeparator);
            TextViewBindingAdapter.setText(this.descriptionText, preventiveCareGapSubText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        HomeViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // itemState
        org.kp.m.dashboard.viewmodel.DashboardUiModel.PreventiveCareGapsUiModel itemState = this.mItemState;



        // Read at click time. Only the view model is checked for null, so with no item set, null
        // is passed to onDataItemClick.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onDataItemClick(itemState);
        }
    }
}
