/*
 * Binds the region selector screen to a RegionSelectorViewModel. The continue button's enabled
 * state and the spinner's background and accessibility label follow a RegionSelectorViewState from
 * the model's LiveData, while spinner selections and continue clicks go back to the model.
 * setViewModel and LiveData changes set dirty bits and request a rebind. executeBindings takes and
 * clears the bits, re-registers the observer and applies the state. Listeners are attached only on
 * the full rebind that the constructor starts through invalidateAll.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AdapterViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.generated.callback.ItemSelectedCallback;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewModel;
import org.kp.m.billpay.guestpay.viewmodel.RegionSelectorViewState;
import org.kp.mobile.core.ViewBindingsKt;

public class RegionSelectorBinding extends ActivityRegionSelectorBinding implements ClickCallback.ClickHandler, ItemSelectedCallback.ItemSelectedHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final AdapterViewBindingAdapter.OnItemSelected regionSelectedListener;
    public final ConstraintLayout rootLayout;
    // 1: view state changed, 2: view model set, 4: full rebind
    public long dirtyFlags = -1;
    public final View.OnClickListener continueClickListener;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button_separator_view, 3);
        sViewsWithIds.put(R.id.guest_pay_description, 4);
        sViewsWithIds.put(R.id.guest_pay_label, 5);
        sViewsWithIds.put(R.id.container_picker, 6);
    }

    public RegionSelectorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The seven slots are 0 for the root, 1 for the spinner, 2 for the continue button, and 3
        // to 6 for the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public RegionSelectorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There is one observable field, the view state LiveData at local id 0.
        super(bindingComponent, root, 1, (View) bindings[3], (ConstraintLayout) bindings[6], (Button) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (AppCompatSpinner) bindings[1]);
        this.continueButton.setTag(null);
        this.regionSpinner.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The handlers never read the ids 2 and 1, since each handler serves a single view.
        this.continueClickListener = new ClickCallback(this, 2);
        this.regionSelectedListener = new ItemSelectedCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        RegionSelectorViewModel regionSelectorViewModel = this.viewModel;
        boolean viewModelNotNull = regionSelectorViewModel != null;
        // Clicks and selections that come before a model is set are dropped.
        if (viewModelNotNull) {
            regionSelectorViewModel.onContinueSelected();
        }
    }

    @Override
    public final void _internalCallbackOnItemSelected(int sourceId, AdapterView adapterView, View view, int position, long id) {
        RegionSelectorViewModel regionSelectorViewModel = this.viewModel;
        boolean viewModelNotNull = regionSelectorViewModel != null;
        if (viewModelNotNull) {
            // Only the raw adapter position is passed on; the view and row id are not used.
            regionSelectorViewModel.onRegionSelected(position);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the view state LiveData, is observed.
        if (localFieldId != 0) {
            return false;
        }
        return onLiveDataChanged((LiveData) object, fieldId);
    }

    public final boolean onLiveDataChanged(LiveData<RegionSelectorViewState> liveData, int fieldId) {
        // Only whole-value changes count; returning true makes the base class schedule a rebind.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RegionSelectorViewModel regionSelectorViewModel = this.viewModel;
        // These defaults stay in effect when the model, its LiveData or the state is null:
        // continue disabled, background resource 0 and a null content description.
        String contentDescription = null;
        int spinnerBackgroundRes = 0;
        boolean continueEnabled = false;
        if ((dirtyFlags2 & 7) != 0) {
            LiveData<RegionSelectorViewState> viewState = regionSelectorViewModel != null ? regionSelectorViewModel.getViewState() : null;
            // Moves the observer to the current model's LiveData, or removes it when that is null,
            // so replacing the model stops updates coming from the old one.
            updateLiveDataRegistration(0, viewState);
            RegionSelectorViewState regionSelectorViewState = viewState != null ? (RegionSelectorViewState) viewState.getValue() : null;
            if (regionSelectorViewState != null) {
                continueEnabled = regionSelectorViewState.isContinueEnabled();
                // The accessibility label needs a Context, which is taken from the root view.
                contentDescription = regionSelectorViewState.regionSelectorAdaLabel(getRoot().getContext());
                spinnerBackgroundRes = regionSelectorViewState.getGuestPaySpinnerBackgroundRes();
            }
        }
        if ((dirtyFlags2 & 7) != 0) {
            this.continueButton.setEnabled(continueEnabled);
            ViewBindingsKt.setBackgroundDrawable(this.regionSpinner, spinnerBackgroundRes);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.regionSpinner.setContentDescription(contentDescription);
            }
        }
        // The listeners read viewModel at event time, so attaching them once covers later model
        // changes. Example: setViewModel sets bit 2; 2 & 4 is zero, so the listeners stay as they
        // are, while 2 & 7 is nonzero, so the state is refreshed.
        if ((dirtyFlags2 & 4) != 0) {
            this.continueButton.setOnClickListener(this.continueClickListener);
            // The two null arguments leave the nothing-selected and attribute-change callbacks
            // unset.
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.regionSpinner, this.regionSelectedListener, null, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone satisfies both the state mask 7 and the listener mask 4.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((RegionSelectorViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable RegionSelectorViewModel regionSelectorViewModel) {
        // Only the dirty bit is written under the lock.
        this.viewModel = regionSelectorViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
