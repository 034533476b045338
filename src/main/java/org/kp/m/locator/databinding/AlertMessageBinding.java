/*
 * Binds a LocationViewState and an AlertMessageActions callback onto a regional alert card made of
 * a title, a subtitle, a divider and a container. Each setter stores its value, marks a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and pushes only the view updates they cover. Clicks on the container and on the title both
 * arrive through ClickCallback in _internalCallbackOnClick, which reads the current state and asks
 * the callback to expand or hide the message. The container is shown only when the state asks for
 * the regional notice and the map is not full screen.
 */
package org.kp.m.locator.databinding;

import org.kp.m.locator.R;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import kotlin.jvm.functions.Function0;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.alertMessage.AlertMessageActions;
import org.kp.m.locator.alertMessage.usecase.RegionalMessageContent;
import org.kp.m.locator.data.model.RegionalAlertData;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.view.LocatorBindingAdapters;
import org.kp.m.locator.viewmodel.LocationViewState;

public class AlertMessageBinding extends LocationAlertBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sparseIncludes;
    /**
     * Container listener, created with id 1, so its taps reach _internalCallbackOnClick as
     * sourceId 1.
     */
    public final View.OnClickListener expandClickListener;
    /**
     * Title listener, created with id 2.
     */
    public final View.OnClickListener alertClickListener;
    /**
     * Pending-change bits: 0x1 is locationViewState, 0x2 is callBack and 0x4 is a full rebind.
     * Bits 0x8 to 0x40 appear only in the local copy inside executeBindings. Outside the
     * constructor, every read and write of this field is inside synchronized (this).
     */
    public long mDirtyFlags;

    public AlertMessageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots, all found by binding tags: index 0 becomes containerLayout, and 1 to 3
        // become the title, subtitle and divider.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, sparseIncludes));
    }

    public AlertMessageBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // All bits are set only until invalidateAll replaces them with 0x4 at the end of the
        // constructor.
        this.mDirtyFlags = -1L;
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        this.dividerView.setTag(null);
        this.containerLayout.setTag(null);
        setRootTag(root);
        // listeners
        expandClickListener = new ClickCallback(this, 1);
        alertClickListener = new ClickCallback(this, 2);
        // Sets 0x4 so the first executeBindings writes every view and attaches the title listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone lies inside every mask executeBindings
            // tests (0x4, 0x5, 0x7), so every section runs.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A bit left by a setter or by invalidateAll means executeBindings has not consumed it
            // yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Unknown ids return false, telling the caller this layout has no such variable.
        boolean variableSet = true;
        if (BR.locationViewState == variableId) {
            setLocationViewState((LocationViewState) variable);
        } else if (BR.callBack == variableId) {
            setCallBack((AlertMessageActions) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocationViewState(@Nullable LocationViewState locationViewState) {
        this.locationViewState = locationViewState;
        synchronized (this) {
            // 0x1 selects the state-driven writes in executeBindings, which fall under masks 0x5
            // and 0x7.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locationViewState);
        super.requestRebind();
    }

    @Override
    public void setCallBack(@Nullable AlertMessageActions callBack) {
        this.callBack = callBack;
        synchronized (this) {
            // 0x2 falls only under mask 0x7, so a new callback rewires the subtitle's click
            // handling without rewriting the title, divider or container.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.callBack);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding was built with zero local observable fields, so no field change can reach
        // it.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits together means a setter firing during this pass adds
            // fresh bits for another pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocationViewState locationViewState = this.locationViewState;
        AlertMessageActions callBack = this.callBack;

        Drawable titleTextViewAndroidDrawableStart = null;
        RegionalMessageContent locationViewStateRegionalMessage = null;
        String locationViewStateRegionalMessageAlertHeadingText = null;
        boolean locationViewStateRegionalMessageShowDivider = false;
        boolean locationViewStateRegionalMessageExpandView = false;
        boolean locationViewStateShouldShowMapAsFullScreen = false;
        RegionalAlertData locationViewStateRegionalAlertData = null;
        Function0 callBackOnAlertMessageClick = null;
        boolean locationViewStateShouldShowRegionalNotice = false;
        String locationViewStateRegionalMessageAlertText = null;
        boolean locationViewStateIsOnFacilityDetailsScreen = false;
        boolean containerLayoutClickable = false;
        boolean containerLayoutVisibility = false;

        // Mask 0x7 covers a state change, a callback change or a full rebind. Every read below
        // tolerates a null state or callback and keeps the defaults. For example, a null state
        // gives no heading, a plus icon, a clickable container and a hidden container.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x5L) != 0) {

                if (locationViewState != null) {
                    // read locationViewState.shouldShowRegionalNotice
                    locationViewStateShouldShowRegionalNotice = locationViewState.shouldShowRegionalNotice();
                    // read locationViewState.isOnFacilityDetailsScreen
                    locationViewStateIsOnFacilityDetailsScreen = locationViewState.isOnFacilityDetailsScreen();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (locationViewStateShouldShowRegionalNotice) {
                        // 0x40 and 0x20 record only in this local copy which way the notice flag
                        // went; 0x40 gates the full-screen read further down.
                        dirtyFlags |= 0x40;
                    } else {
                        dirtyFlags |= 0x20;
                    }
                }

                // read !locationViewState.isOnFacilityDetailsScreen
                containerLayoutClickable = !locationViewStateIsOnFacilityDetailsScreen;
            }
            if (locationViewState != null) {
                // read locationViewState.getRegionalMessage()
                locationViewStateRegionalMessage = locationViewState.getRegionalMessage();
                // read locationViewState.getRegionalAlertData()
                locationViewStateRegionalAlertData = locationViewState.getRegionalAlertData();
            }
            if (callBack != null) {
                // read callBack.getOnAlertMessageClick()
                callBackOnAlertMessageClick = callBack.getOnAlertMessageClick();
            }

            if ((dirtyFlags & 0x5L) != 0) {

                if (locationViewStateRegionalMessage != null) {
                    // read locationViewState.getRegionalMessage().getAlertHeadingText()
                    locationViewStateRegionalMessageAlertHeadingText = locationViewStateRegionalMessage.getAlertHeadingText();
                    // read locationViewState.getRegionalMessage().getShowDivider()
                    locationViewStateRegionalMessageShowDivider = locationViewStateRegionalMessage.getShowDivider();
                    // read locationViewState.getRegionalMessage().getExpandView()
                    locationViewStateRegionalMessageExpandView = locationViewStateRegionalMessage.getExpandView();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if (locationViewStateRegionalMessageExpandView) {
                        dirtyFlags |= 0x10;
                    } else {
                        dirtyFlags |= 0x8;
                    }
                }

                // An expanded message gets the minus icon and a collapsed one the plus icon. For
                // example, expandView true picks ic_icon_minus.
                titleTextViewAndroidDrawableStart = AppCompatResources.getDrawable(this.titleTextView.getContext(),
                        locationViewStateRegionalMessageExpandView ? R.drawable.ic_icon_minus : R.drawable.ic_icon_plus);
            }

            if (locationViewStateRegionalMessage != null) {
                // read locationViewState.getRegionalMessage().getAlertText()
                locationViewStateRegionalMessageAlertText = locationViewStateRegionalMessage.getAlertText();
            }
        }
        // flag 0x40 is set when the regional notice is shown
        if ((dirtyFlags & 0x40L) != 0) {

            // Full screen is read only when the notice is shown, and visibility starts as its
            // inverse.
            if (locationViewState != null) {
                // read locationViewState.shouldShowMapAsFullScreen
                locationViewStateShouldShowMapAsFullScreen = locationViewState.getShouldShowMapAsFullScreen();
            }

            // read !locationViewState.shouldShowMapAsFullScreen
            containerLayoutVisibility = !locationViewStateShouldShowMapAsFullScreen;
        }
        // Final visibility rule: the container is visible only if this pass covers the state (0x5)
        // and the notice is on. Notice true with full screen false gives visible; notice true with
        // full screen true gives gone; notice false gives gone whatever the map does.
        if ((dirtyFlags & 0x5L) == 0 || !locationViewStateShouldShowRegionalNotice) {
            containerLayoutVisibility = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setDrawableStart(this.titleTextView, titleTextViewAndroidDrawableStart);
            TextViewBindingAdapter.setText(this.titleTextView, locationViewStateRegionalMessageAlertHeadingText);
            LocatorBindingAdapters.setAlertHeadingContentDescription(this.titleTextView, locationViewStateRegionalMessage);
            // The subtitle appears only while the message is expanded.
            ViewBindingsKt.setVisibleOrGone(this.subtitleTextView, locationViewStateRegionalMessageExpandView);
            ViewBindingsKt.setVisibleOrGone(this.dividerView, locationViewStateRegionalMessageShowDivider);
            ViewBindingsKt.setVisibleOrGone(this.containerLayout, containerLayoutVisibility);
            // Sets the listener and the clickable flag together, so on the facility details screen
            // the container is not clickable and taps on it do nothing.
            ViewBindingAdapter.setOnClick(this.containerLayout, expandClickListener, containerLayoutClickable);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full rebind.
            this.titleTextView.setOnClickListener(alertClickListener);
        }
        // Runs on any state or callback change, handing the adapter the alert text, the callback's
        // onAlertMessageClick twice and the alert data.
        if ((dirtyFlags & 0x7L) != 0) {
            LocatorBindingAdapters.setClickEventOnTextLocator(this.subtitleTextView, locationViewStateRegionalMessageAlertText, callBackOnAlertMessageClick, callBackOnAlertMessageClick, locationViewStateRegionalAlertData);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        AlertMessageActions callBack = this.callBack;
        // Nothing happens unless the callback, the state and its regional message are all
        // non-null.
        LocationViewState locationViewState = this.locationViewState;

        switch (sourceId) {
            case 1: {
                if (callBack != null && locationViewState != null) {
                    RegionalMessageContent locationViewStateRegionalMessage = locationViewState.getRegionalMessage();
                    if (locationViewStateRegionalMessage != null) {
                        // Passes the current expandView, not its inverse, together with true.
                        callBack.expandOrHideAlertMessage(locationViewStateRegionalMessage.getExpandView(), true);
                    }
                }
                break;
            }
            case 2: {
                if (callBack != null && locationViewState != null) {
                    RegionalMessageContent locationViewStateRegionalMessage = locationViewState.getRegionalMessage();
                    if (locationViewStateRegionalMessage != null) {
                        // A title tap (id 2) does exactly what a container tap does.
                        callBack.expandOrHideAlertMessage(locationViewStateRegionalMessage.getExpandView(), true);
                    }
                }
                break;
            }
        }
    }

    static {
        // With no included layouts and no views looked up by id, mapBindings relies on tags alone.
        includes = null;
        sparseIncludes = null;
    }
}
