/*
 * Binds the select-pharmacy button to the view-state LiveData of a PharmacyDetailViewModel and
 * sends button clicks to that view model. setViewModel sets bit 2 and requests a rebind.
 * executeBindings then registers the view model's view-state LiveData in observer slot 0, reads
 * its current value and applies the button text, content description and visibility. When that
 * LiveData changes, onFieldChange sets bit 1 so the next pass rereads it. Bit 4, set by
 * invalidateAll, also attaches the click listener.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyDetailViewModel;
import org.kp.m.locator.pharmacylocator.pharmacydetail.viewmodel.PharmacyLocatorDetailViewState;

public class SelectPharmacyBindingImpl extends SelectPharmacyBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * No views are looked up by id; the single slot holds the root button.
     */
    public static final SparseIntArray viewsWithIds = null;
    public final View.OnClickListener selectPharmacyClickListener;
    public long dirtyFlags;

    public SelectPharmacyBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 1, includedLayouts, viewsWithIds));
    }

    /**
     * Only a whole-object change (BR._all) marks bit 1 and returns true. Any other field id is
     * ignored and returns false.
     */
    public final boolean onChangeViewStateLiveData(LiveData liveData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        PharmacyDetailViewModel pharmacyDetailViewModel = this.viewModel;
        if (pharmacyDetailViewModel != null) {
            pharmacyDetailViewModel.onSelectPharmacyClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The view model is read through its BaseViewModel2 type, whose getViewState supplies the
        // LiveData.
        BaseViewModel2 baseViewModel = this.viewModel;
        // Bits 1, 2 or 4: the LiveData changed, the view model was replaced, or a full rebind was
        // requested. Example: a LiveData change leaves dirty at 1, and 1 & 7 is 1, so the button
        // is refreshed, but 1 & 4 is 0, so the listener is not reattached.
        long viewStateDirty = dirty & 7L;
        boolean buttonVisible = false;
        String buttonContentDescription = null;
        String buttonText;
        if (viewStateDirty != 0L) {
            LiveData<Object> viewState;
            if (baseViewModel != null) {
                viewState = baseViewModel.getViewState();
            } else {
                viewState = null;
            }
            // Registering in slot 0 on each pass moves observation to the current view model's
            // LiveData, or drops it when that is null. Its changes then reach onFieldChange under
            // local field id 0.
            updateLiveDataRegistration(0, viewState);
            PharmacyLocatorDetailViewState pharmacyLocatorDetailViewState;
            if (viewState != null) {
                // The value is cast to PharmacyLocatorDetailViewState, so a value of any other
                // type throws ClassCastException.
                pharmacyLocatorDetailViewState = (PharmacyLocatorDetailViewState) viewState.getValue();
            } else {
                pharmacyLocatorDetailViewState = null;
            }
            if (pharmacyLocatorDetailViewState != null) {
                buttonText = pharmacyLocatorDetailViewState.getSelectPharmacyButton();
                buttonContentDescription = pharmacyLocatorDetailViewState.getSelectPharmacyButtonADA();
                buttonVisible = pharmacyLocatorDetailViewState.getSelectPharmacyButtonVisibility();
            } else {
                // With no view model, no LiveData value or no state, the text and content
                // description are cleared and buttonVisible stays false, which hides the button.
                buttonText = null;
            }
        } else {
            buttonText = null;
        }
        if (viewStateDirty != 0L) {
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.selectPharmacyButton.setContentDescription(buttonContentDescription);
            }
            TextViewBindingAdapter.setText(this.selectPharmacyButton, buttonText);
            ViewBindingsKt.setVisibleOrGone(this.selectPharmacyButton, buttonVisible);
        }
        if ((dirty & 4L) != 0L) {
            this.selectPharmacyButton.setOnClickListener(this.selectPharmacyClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed, so changes for any other id are ignored.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewStateLiveData((LiveData) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted; any other id returns false.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((PharmacyDetailViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PharmacyDetailViewModel pharmacyDetailViewModel) {
        this.viewModel = pharmacyDetailViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public SelectPharmacyBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // A local field count of 1 reserves the single observer slot that
        // updateLiveDataRegistration(0, ...) uses.
        super(dataBindingComponent, view, 1, (Button) bindings[0]);
        // All bits start set, but invalidateAll at the end overwrites them with 4.
        this.dirtyFlags = -1L;
        this.selectPharmacyButton.setTag(null);
        setRootTag(view);
        this.selectPharmacyClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }
}
