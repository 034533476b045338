/*
 * Binds the region error screen from the view model's view state LiveData. The error type inside
 * that state supplies the icon, its content description, the background color, the done button
 * text and whether the continue button and divider show. setViewModel raises 0x2; executeBindings
 * re-reads getViewState() and registers it as observed field 0, so each later emission becomes
 * flag 0x1 through onFieldChange and onViewStateChanged. Every data write sits under the 0x7 mask,
 * so any flag refreshes all views, while the click listener is attached only on a full rebind
 * (0x4). A click re-reads the state at that moment and passes its error type to
 * onContinueButtonClicked.
 */
package org.kp.m.settings.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.regionerrorscreen.view.BusinessErrorBindings;
import org.kp.m.settings.regionerrorscreen.viewmodel.BusinessErrorViewState;
import org.kp.m.settings.regionerrorscreen.viewmodel.RegionErrorScreenViewModel;
import org.kp.m.settings.viewmodel.ErrorScreenStates;

public class RegionErrorScreenBinding extends BusinessErrorScreenBinding implements ViewClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 and 7 are found by id. Slots 0 to 5 (root, icon, two texts, button and divider) are
     * found by their tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(org.kp.m.settings.R.id.tv_call, 6);
        sViewsWithIds.put(org.kp.m.settings.R.id.dummy_footer_bottom_space, 7);
    }
    // Dirty flags: 0x1 viewModel.viewState, 0x2 viewModel, 0x4 full rebind
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback1;

    public RegionErrorScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots, 0 to 7, one per bound view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public RegionErrorScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field, the view state LiveData at local field 0.
        super(bindingComponent, root, 1, (Button) bindings[4], (Space) bindings[7], (View) bindings[5], (AppCompatImageView) bindings[1],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[6]);
        this.settingsButton.setTag(null);
        this.dividerView.setTag(null);
        this.icon.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Wraps this handler with source id 1. The handler ignores the id because the button is
        // the only click target.
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // viewModel.viewState.getValue()
        BusinessErrorViewState androidxLifecycleLiveDataGetValueViewModelViewState = null;
        // viewModel
        RegionErrorScreenViewModel viewModel = mViewModel;
        // viewModel.viewState
        LiveData androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing = null;
        // viewModel.viewState.getValue().getErrorType()
        ErrorScreenStates androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType = null;

        // Reads the live values at click time, not values cached by the last binding pass.
        if ((viewModel != null)) {
            // read viewModel.viewState
            androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing = viewModel.getViewState();
        }

        if ((androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing != null)) {
            // read viewModel.viewState.getValue()
            androidxLifecycleLiveDataGetValueViewModelViewState = (BusinessErrorViewState) androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing.getValue();
        }
        // With no view model, no LiveData or no value, the click does nothing. Reaching the call
        // requires a non-null viewModel, since the state is only obtained through it. A null error
        // type is still passed on.
        if ((androidxLifecycleLiveDataGetValueViewModelViewState != null)) {
            // read viewModel.viewState.getValue().getErrorType()
            androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType = androidxLifecycleLiveDataGetValueViewModelViewState.getErrorType();

            viewModel.onContinueButtonClicked(androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType);
        }
    }

    /**
     * Only the all-fields id sets flag 0x1. Any other id returns false and schedules no
     * rebind.
     */
    public final boolean onViewStateChanged(LiveData ViewState, int fieldId) {
        if (fieldId == SettingsBR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so flags raised during this pass wait for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (false, 0 and null) are passed to the views unchanged whenever a link of
        // the chain is missing. In that case the button and divider are hidden and the icon gets
        // no drawable.
        boolean androidxLifecycleLiveDataGetValueViewModelViewStateIsContinueButtonAvailable = false;
        int androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType = 0;
        Drawable androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon = null;
        int androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon1 = 0;
        int androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetContentDescriptionErrorIcon = 0;
        BusinessErrorViewState androidxLifecycleLiveDataGetValueViewModelViewState = null;
        ErrorScreenStates androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1 = null;
        RegionErrorScreenViewModel viewModel = mViewModel;
        int androidxLifecycleLiveDataGetValueViewModelViewStateGetBackgroundColor = 0;
        int androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetBackgroundColor = 0;
        LiveData androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing = null;

        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing = viewModel.getViewState();
                }
                // Registers the current LiveData, or null, as field 0 in place of the earlier
                // registration. Emissions from an old view model's state then stop reaching this
                // binding.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing);

                if (androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing != null) {
                    // read viewModel.viewState.getValue()
                    androidxLifecycleLiveDataGetValueViewModelViewState = (BusinessErrorViewState) androidxLifecycleLiveDataGetValueViewModelViewStateAndroidDatabindingCommonAutoBoxing.getValue();
                }

                if (androidxLifecycleLiveDataGetValueViewModelViewState != null) {
                    // read viewModel.viewState.getValue().getErrorType()
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1 = androidxLifecycleLiveDataGetValueViewModelViewState.getErrorType();
                }

                // All five values come from the error type. The icon and background color are
                // resource ids that are resolved below.
                if (androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1 != null) {
                    // read viewModel.viewState.getValue().getErrorType().getErrorIcon()
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon1 = androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1.getErrorIcon();
                    // read viewModel.viewState.getValue().getErrorType().isContinueButtonAvailable()
                    androidxLifecycleLiveDataGetValueViewModelViewStateIsContinueButtonAvailable = androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1.isContinueButtonAvailable();
                    // read viewModel.viewState.getValue().getErrorType().getContentDescriptionErrorIcon()
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetContentDescriptionErrorIcon = androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1.getContentDescriptionErrorIcon();
                    // read viewModel.viewState.getValue().getErrorType().getBackgroundColor()
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetBackgroundColor = androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1.getBackgroundColor();
                    // read viewModel.viewState.getValue().getErrorType().getDoneButtonText()
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType = androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType1.getDoneButtonText();
                }
                // Resource id 0 is not a valid resource, so a zero icon id leaves the drawable
                // null and the icon's background is cleared.
                if (androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon1 != 0) {
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon = ContextCompat.getDrawable(getRoot().getContext(), androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon1);
                }
                // The color resource id is resolved to a color int for the root's context. A zero
                // id stays 0, which yields a fully transparent background below.
                if (androidxLifecycleLiveDataGetValueViewModelViewStateGetBackgroundColor != 0) {
                    androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetBackgroundColor = ContextCompat.getColor(getRoot().getContext(), androidxLifecycleLiveDataGetValueViewModelViewStateGetBackgroundColor);
                }
        }
        // The listener is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.settingsButton.setOnClickListener(mCallback1);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            ViewBindingsKt.setContentDescriptionOrEmpty(this.settingsButton, androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType);
            // The done button text is an int id passed boxed as an Integer. The same int also goes
            // to the button's content description on the line above.
            ViewBindingsKt.setTextOrEmpty(this.settingsButton, Integer.valueOf(androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorType));
            // The button and the divider share one switch, so they appear or hide together.
            ViewBindingsKt.setVisibleOrGone(this.settingsButton, androidxLifecycleLiveDataGetValueViewModelViewStateIsContinueButtonAvailable);
            ViewBindingsKt.setVisibleOrGone(this.dividerView, androidxLifecycleLiveDataGetValueViewModelViewStateIsContinueButtonAvailable);
            ViewBindingAdapter.setBackground(this.icon, androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetErrorIcon);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.icon, androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetContentDescriptionErrorIcon);
            // The resolved color int becomes a ColorDrawable used as the root layout's background.
            ViewBindingAdapter.setBackground(this.mboundView0, Converters.convertColorToDrawable(androidxLifecycleLiveDataGetValueViewModelViewStateGetErrorTypeGetBackgroundColor));
            BusinessErrorBindings.setBusinessErrorTitle(this.subtitleText, androidxLifecycleLiveDataGetValueViewModelViewState);
            BusinessErrorBindings.setBusinessErrorTitle(this.titleText, androidxLifecycleLiveDataGetValueViewModelViewState);
        }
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
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the view state, is observed; other ids return false.
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (SettingsBR.viewModel == variableId) {
            setViewModel((RegionErrorScreenViewModel) variable);
        }
        else {
            variableSet = false;
        }
        // Only the viewModel id is accepted; false for any other.
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RegionErrorScreenViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
        super.requestRebind();
    }
}
