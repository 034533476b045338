/*
 * Binds a MissingDataErrorItemState to an error banner made of an icon, a title, a message and an
 * action view, and routes taps on the action to SetUpAutoRefillViewModel.errorBannerClick. Dirty
 * bit 0x1 marks a new item state, 0x2 a new view model and 0x4 a full rebind. Text, content
 * descriptions, visibility and the icon are refreshed on 0x1 or 0x4; the click listener is
 * attached only on 0x4. The tap handler reads both fields at tap time, so a listener attached once
 * still sees later setter calls.
 */
package org.kp.m.pharmacy.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;

public class ErrorBannerBindingImpl extends ItemSetupAutorefillMissingDataErrorBinding implements org.kp.m.pharmacy.generated.callback.ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    public long dirtyFlags = -1;

    public final ConstraintLayout boundView;
    /**
     * One listener with source id 1. It forwards taps back to _internalCallbackOnClick on this
     * binding.
     */
    public final View.OnClickListener clickCallback;

    public ErrorBannerBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Five slots: the root at 0 and the four banner views at 1 to 4.
        this(component, view, mapBindings(component, view, 5, includedLayouts, viewsWithIds));
    }

    public ErrorBannerBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.errorTitle.setTag(null);
        this.errorIcon.setTag(null);
        this.errorMessage.setTag(null);
        this.errorAction.setTag(null);
        this.boundView = (ConstraintLayout) bindings[0];
        boundView.setTag(null);
        setRootTag(view);
        // Created before invalidateAll runs, so the listener already exists when the first
        // executeBindings attaches it.
        this.clickCallback = new org.kp.m.pharmacy.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only the 0x4 bit wires the click listener, so this full reset is what connects the
            // action view to the handler.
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.MissingDataErrorItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.MissingDataErrorItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 requests a rebind, but 0x2 & 0x5 and 0x2 & 0x4 are both 0, so no view changes.
            // The new model takes effect on the next tap.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing under the lock keeps bits that concurrent setters add for the
            // next pass.
            this.dirtyFlags = 0;
        }

        org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.MissingDataErrorItemState itemState = this.mItemState;

        java.lang.String itemStateLinkContent = null;
        boolean itemStateAlert = false;
        java.lang.String itemStateErrorContent = null;
        Drawable errorIconAndroidDrawableDrawableAddressContent = null;
        java.lang.String itemStateTitle = null;
        java.lang.String itemStateAlertADA = null;
        boolean itemStateWantToShowErrorContent = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null state every string stays null and both booleans stay false. The
                // result is the info icon and a hidden error title.
                if (itemState != null) {
                    // read itemState.linkContent
                    itemStateLinkContent = itemState.getLinkContent();
                    // read itemState.alert
                    itemStateAlert = itemState.getAlert();
                    // read itemState.errorContent
                    itemStateErrorContent = itemState.getErrorContent();
                    // read itemState.title
                    itemStateTitle = itemState.getTitle();
                    // read itemState.alertADA
                    itemStateAlertADA = itemState.getAlertADA();
                    // read itemState.wantToShowErrorContent
                    itemStateWantToShowErrorContent = itemState.getWantToShowErrorContent();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(itemStateAlert) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // read AppCompatResources.getDrawable(errorIcon.getContext(), itemState.alert ? R.drawable.ic_alert_black_border : R.drawable.ic_order_status_info)
            errorIconAndroidDrawableDrawableAddressContent = AppCompatResources.getDrawable(this.errorIcon.getContext(), itemStateAlert ? R.drawable.ic_alert_black_border : R.drawable.ic_order_status_info);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 4

            if (getBuildSdkInt() >= 4) {
                // Each text view's content description is the same string it later gets as text:
                // errorTitle gets errorContent, errorMessage gets title and errorAction gets
                // linkContent. The icon's description is alertADA.
                this.errorTitle.setContentDescription(itemStateErrorContent);
                this.errorIcon.setContentDescription(itemStateAlertADA);
                this.errorMessage.setContentDescription(itemStateTitle);
                this.errorAction.setContentDescription(itemStateLinkContent);
            }
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.errorTitle, itemStateErrorContent);
            // The error title is shown only when wantToShowErrorContent is true, so a null state
            // hides it.
            ViewBindingsKt.setVisibleOrGone(this.errorTitle, itemStateWantToShowErrorContent);
            ImageViewBindingAdapter.setImageDrawable(this.errorIcon, errorIconAndroidDrawableDrawableAddressContent);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.errorMessage, itemStateTitle);
            org.kp.m.pharmacy.PharmacyBindingAdapters.textOrContentUnavailable(this.errorAction, itemStateLinkContent);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind. The listener looks up the current state and model
            // itself when tapped, so it never needs re-attaching after a setter.
            this.errorAction.setOnClickListener(this.clickCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.MissingDataErrorItemState itemState = this.mItemState;
        boolean itemStateJavaLangObjectNull = false;
        // viewModel
        SetUpAutoRefillViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = false;



        // Whatever the names say, these flags are true when the reference is non-null. A tap
        // before both setters have run does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemStateJavaLangObjectNull = (itemState) != (null);
        if (viewModelJavaLangObjectNull) {
            if (itemStateJavaLangObjectNull) {

                // The banner type is read from the item state at tap time, so the view model
                // receives the type of the last state set.
                viewModel.errorBannerClick(itemState.getErrorBannerType());
            }
        }
    }
}
