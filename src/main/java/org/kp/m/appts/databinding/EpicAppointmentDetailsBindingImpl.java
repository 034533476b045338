/*
 * Binds the facility card to EpicAppointmentDetailsViewModel and its LiveData view state. Setting
 * the view model, or a new view state value arriving, sets bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads the address, wayfinding and phone models from the current
 * state and pushes their values into the card's views. It also forwards the view model and
 * wayfinding model to the two included bindings and runs their pending bindings. Address and phone
 * taps go through two ClickCallback instances into _internalCallbackOnClick, and setLifecycleOwner
 * passes the owner on to both includes.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.EpicAppointmentDetailsViewState;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentAddressModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.EpicAppointmentPhoneNumberModel;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.model.WayfindingModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class EpicAppointmentDetailsBindingImpl extends EpicAppointmentDetailsBinding5 implements ClickCallback.ClickHandler {
    /**
     * Room for 11 slots. The static block records the two included layouts placed inside the root
     * in slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(11);
    public static final SparseIntArray sViewsWithIds;
    /**
     * mCallback34 sends source id 1 (address tap) and mCallback35 sends id 2 (phone tap) into
     * _internalCallbackOnClick. Both are created once in the constructor and reused.
     */
    public final View.OnClickListener mCallback34;
    public final View.OnClickListener mCallback35;
    public long mDirtyFlags;
    /**
     * Kept here because the superclass declares no field for the root ConstraintLayout.
     */
    public final ConstraintLayout rootLayout;

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Source 1 falls through to the address handler below, and source 2 calls the phone
        // handler. Any other id does nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
                if (epicAppointmentDetailsViewModel != null) {
                    LiveData<EpicAppointmentDetailsViewState> viewState = epicAppointmentDetailsViewModel.getViewState();
                    if (viewState != null) {
                        // The state is read when the tap happens, so the handler gets the current
                        // value rather than one from when listeners were attached. A null view
                        // model, LiveData or value makes the tap a no-op.
                        EpicAppointmentDetailsViewState state = viewState.getValue();
                        if (state != null) {
                            epicAppointmentDetailsViewModel.onPhoneNumberClicked(state.getPhoneNumberModel());
                        }
                    }
                }
            }
            return;
        }
        EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel2 = this.epicAppointmentDetailsViewModel;
        if (epicAppointmentDetailsViewModel2 != null) {
            LiveData<EpicAppointmentDetailsViewState> viewState2 = epicAppointmentDetailsViewModel2.getViewState();
            if (viewState2 != null) {
                EpicAppointmentDetailsViewState state2 = viewState2.getValue();
                if (state2 != null) {
                    epicAppointmentDetailsViewModel2.onAddressClickedFacilityCard(state2.getAddressModel());
                }
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 2 match the three observed fields the superclass was given: the alerts include,
        // the wayfinding include and the view state LiveData, which executeBindings registers at
        // id 2.
        switch (localFieldId) {
            case 0:
                return onAlertsChanged((EpicAppointmentDetailsBinding9) object, fieldId);
            case 1:
                return onWayfindingChanged((EpicAppointmentDetailsBinding8) object, fieldId);
            case 2:
                return onViewStateChanged((LiveData<?>) object, fieldId);
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only epicAppointmentDetailsViewModel is accepted. Any other id returns false without
        // touching state.
        if (AppointmentsBR.epicAppointmentDetailsViewModel != variableId) {
            return false;
        }
        setEpicAppointmentDetailsViewModel((EpicAppointmentDetailsViewModel) variable);
        return true;
    }

    static {
        // Both includes sit inside slot 0. The wayfinding layout fills slot 9 and the alerts
        // layout slot 10, matching the casts in the constructor.
        sIncludes.setIncludes(0, new String[]{"include_epic_appointment_wayfinding", "include_epic_cancel_reschedule_alerts"}, new int[]{9, 10}, new int[]{R.layout.include_epic_appointment_wayfinding, R.layout.include_epic_cancel_reschedule_alerts});
        sViewsWithIds = null;
    }

    public EpicAppointmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public EpicAppointmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes rootLayout below, and slots 9 and 10 are the include bindings registered
        // in the static block. The count 3 is the number of observed fields handled in
        // onFieldChange.
        super(bindingComponent, root, 3, (EpicAppointmentDetailsBinding9) bindings[10], (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (View) bindings[5], (TextView) bindings[4], (View) bindings[8], (ImageView) bindings[6], (TextView) bindings[7], (EpicAppointmentDetailsBinding8) bindings[9]);
        this.mDirtyFlags = -1L;
        // Links the include to this binding, so the include's rebind requests are handled through
        // this one.
        setContainedBinding(this.alertsInclude);
        // Clearing these tags removes the markers mapBindings used to locate the views.
        this.facilityIcon.setTag(null);
        this.facilityNameText.setTag(null);
        this.primaryAddressText.setTag(null);
        this.locationDivider.setTag(null);
        this.secondaryAddressText.setTag(null);
        this.phoneDivider.setTag(null);
        this.phoneIcon.setTag(null);
        this.phoneNumberText.setTag(null);
        setContainedBinding(this.wayfindingInclude);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The callbacks exist before invalidateAll, so the first rebind, which carries bit 16, can
        // attach them.
        this.mCallback35 = new ClickCallback(this, 2);
        this.mCallback34 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone drives every branch of executeBindings, because it is part of masks 28,
            // 24 and 16. The includes are invalidated too, so their own bindings rerun.
            this.mDirtyFlags = 16L;
        }
        this.wayfindingInclude.invalidateAll();
        this.alertsInclude.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding or either include still has work.
        if (this.wayfindingInclude.hasPendingBindings()) {
            return true;
        }
        if (this.alertsInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot, then clear under the lock, so bits set by a setter during this pass
            // survive for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel = this.epicAppointmentDetailsViewModel;
        EpicAppointmentAddressModel addressModel = null;
        WayfindingModel wayfindingModel = null;
        // These defaults apply when the view model, LiveData, state or a sub-model is null, and
        // false, null and 0 are passed to the adapters unchanged.
        boolean addressVisible = false;
        String locationInstructions = null;
        int facilityAddressColor = 0;
        String departmentName = null;
        boolean wayfindingVisible = false;
        String contentDescriptionText = null;
        String facilityPhoneNumber = null;
        int phoneIcon = 0;
        boolean phoneNumberVisible = false;
        // Flags: 4 = view state changed, 8 = view model set, 16 = full rebind
        if ((dirtyFlags & 28) != 0) {
            LiveData<EpicAppointmentDetailsViewState> viewState = epicAppointmentDetailsViewModel != null ? epicAppointmentDetailsViewModel.getViewState() : null;
            // Moves the observer at id 2 onto the current LiveData, or drops it when that is null,
            // so later values arrive through onViewStateChanged as bit 4. LiveData is observed
            // only while a lifecycle owner is set.
            updateLiveDataRegistration(2, viewState);
            EpicAppointmentDetailsViewState state = viewState != null ? viewState.getValue() : null;
            EpicAppointmentPhoneNumberModel phoneNumberModel = null;
            if (state != null) {
                addressModel = state.getAddressModel();
                wayfindingModel = state.getWayfindingModel();
                phoneNumberModel = state.getPhoneNumberModel();
            }
            if (addressModel != null) {
                addressVisible = addressModel.isVisible();
                locationInstructions = addressModel.getLocationInstructions();
                facilityAddressColor = addressModel.getFacilityAddressTextColor();
                departmentName = addressModel.getDepartmentName();
            }
            if (wayfindingModel != null) {
                wayfindingVisible = wayfindingModel.isVisible();
                contentDescriptionText = wayfindingModel.getAccessLabel();
            }
            if (phoneNumberModel != null) {
                facilityPhoneNumber = phoneNumberModel.getFacilityPhoneNumber();
                phoneIcon = phoneNumberModel.getIcon();
                phoneNumberVisible = phoneNumberModel.isVisible();
            }
        }
        // Mask 24 covers the view model and full-rebind bits, so a new state value alone (bit 4)
        // does not resend the view model to the includes.
        if ((dirtyFlags & 24) != 0) {
            this.alertsInclude.setEpicAppointmentDetailsViewModel(epicAppointmentDetailsViewModel);
            this.wayfindingInclude.setEpicAppointmentDetailsViewModel(epicAppointmentDetailsViewModel);
        }
        // Example: a new state value sets only bit 4, and 4 & 28 is nonzero, so the views refresh
        // from the state. Because 4 & 24 and 4 & 16 are zero, neither the includes' view model nor
        // the click listeners are touched.
        if ((dirtyFlags & 28) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.alertsInclude.getRoot(), addressVisible);
            ViewBindingsKt.setVisibleOrGone(this.facilityIcon, addressVisible);
            ViewBindingsKt.setVisibleWithTextOrGone(this.facilityNameText, departmentName);
            AppointmentDetailBindingAdaptersKt.setEpicAppointmentFacilityAddress(this.primaryAddressText, addressModel, facilityAddressColor);
            ViewBindingsKt.setVisibleOrGone(this.locationDivider, addressVisible);
            TextViewBindingAdapter.setText(this.secondaryAddressText, locationInstructions);
            ViewBindingsKt.setVisibleOrGone(this.secondaryAddressText, locationInstructions);
            ViewBindingsKt.setVisibleOrGone(this.phoneDivider, facilityPhoneNumber);
            ViewBindingsKt.setImageSrc(this.phoneIcon, phoneIcon);
            ViewBindingsKt.setVisibleOrGone(this.phoneIcon, phoneNumberVisible);
            ViewBindingsKt.setVisibleWithTextOrGone(this.phoneNumberText, facilityPhoneNumber);
            // The wayfinding include only receives its model here; its bindings run in
            // executeBindingsOn at the end.
            this.wayfindingInclude.setWayfindingModel(wayfindingModel);
            ViewBindingsKt.setVisibleOrGone(this.wayfindingInclude.getRoot(), wayfindingVisible);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The phone text's spoken description is the number itself, and the wayfinding
                // root uses the model's access label.
                this.phoneNumberText.setContentDescription(facilityPhoneNumber);
                this.wayfindingInclude.getRoot().setContentDescription(contentDescriptionText);
            }
        }
        if ((dirtyFlags & 16) != 0) {
            // Listeners depend on no data, so they are attached only on a full rebind, and the
            // callbacks read fresh state when tapped.
            this.primaryAddressText.setOnClickListener(this.mCallback34);
            this.phoneNumberText.setOnClickListener(this.mCallback35);
        }
        // Runs the includes' pending bindings after their variables were set above, so they render
        // with this pass's values. Bits 1 and 2 are in none of the masks, so a change reported by
        // an include leads only to these two calls.
        executeBindingsOn(this.wayfindingInclude);
        executeBindingsOn(this.alertsInclude);
    }

    public final boolean onViewStateChanged(LiveData<?> viewState, int fieldID) {
        // Only a whole-value change (AppointmentsBR._all) marks the view state dirty. Returning true requests
        // a rebind.
        if (fieldID == AppointmentsBR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 1 is set only for an _all change. The return value tells the caller whether a rebind is
     * needed.
     */
    public final boolean onAlertsChanged(EpicAppointmentDetailsBinding9 alertsBinding, int fieldID) {
        if (fieldID == AppointmentsBR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onAlertsChanged, but with bit 2.
     */
    public final boolean onWayfindingChanged(EpicAppointmentDetailsBinding8 wayfindingBinding, int fieldID) {
        if (fieldID == AppointmentsBR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setEpicAppointmentDetailsViewModel(@Nullable EpicAppointmentDetailsViewModel epicAppointmentDetailsViewModel) {
        // Example: starting from flags 0, this leaves 8. The next executeBindings re-reads the
        // state (8 & 28) and forwards the model to both includes (8 & 24), but does not reattach
        // listeners (8 & 16 is 0).
        this.epicAppointmentDetailsViewModel = epicAppointmentDetailsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(AppointmentsBR.epicAppointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to both includes, so any LiveData they bind is observed under the same
        // lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.wayfindingInclude.setLifecycleOwner(lifecycleOwner);
        this.alertsInclude.setLifecycleOwner(lifecycleOwner);
    }
}
