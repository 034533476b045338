/*
 * Binds a care-team row's location name and distance text to an
 * EnterpriseBookingCareTeamFeatureItemState and forwards taps on the distance text to
 * CareTeamViewModel. Each setter stores its variable, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates only
 * the views the bits cover. Bit 0x1 marks the state, 0x2 the view model and 0x4 a full refresh
 * that also attaches the click listener. The view model bit never changes a view, because the
 * click callback reads the current view model only when a tap happens.
 */
package org.kp.m.finddoctor.databinding;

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

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address;

public class CareTeamDistanceBinding extends CareTeamItemBinding6 implements ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Puts the view with the location image id at index 3 of the bindings array, which the
     * constructor passes to the superclass as the image view.
     */
    public static final SparseIntArray viewIdToIndex;
    static {
        viewIdToIndex = new SparseIntArray();
        viewIdToIndex.put(R.id.location_imageview, 3);
    }

    /**
     * Created once in the constructor; it sends clicks to _internalCallbackOnClick with source id
     * 1 and is attached to specialtyText during a full refresh.
     */
    public final View.OnClickListener distanceClickListener;
    public final ConstraintLayout rootLayout;

    /**
     * Pending-update bits, read and written only inside synchronized(this); the constructor's
     * invalidateAll replaces the initial -1 with 0x4.
     */
    public long dirtyFlags = -1;

    public CareTeamDistanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings builds a four-slot array: root layout at 0, name and specialty text views at
        // 1 and 2, and the id-mapped image at 3.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdToIndex));
    }

    public CareTeamDistanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((TextView) bindings[1]), ((TextView) bindings[2]), ((ImageView) bindings[3]));
        // Clears the binding tags that mapBindings used to find these views.
        this.nameText.setTag(null);
        this.specialtyText.setTag(null);
        this.rootLayout = ((ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // listeners
        distanceClickListener = new ViewClickListener(this, 1);
        // Starts with a full refresh, so the first executeBindings both fills the texts and
        // attaches distanceClickListener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // Assigned rather than ORed, because 0x4 already covers every state-driven
                    // update: executeBindings tests state changes with mask 0x5.
                    dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.state == variableId) {
            setState((EnterpriseBookingCareTeamFeatureItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((CareTeamViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setState(@Nullable EnterpriseBookingCareTeamFeatureItemState state) {
        this.state = state;
        synchronized(this) {
            // Bit 0x1 selects the text updates. For example, flags 0 become 0x1; 0x1 & 0x5 is
            // nonzero while 0x1 & 0x4 is zero, so the texts rebind without reattaching the
            // listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable CareTeamViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // executeBindings never tests bit 0x2, so a new view model only causes a rebind pass
            // that changes no view.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        CareTeamViewModel viewModel = this.viewModel;


        // The field is read into a local once, so the null check and the call use the same object;
        // with no view model set, the tap is ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onTapOfFindDistance();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing happen in one locked step, so a setter that runs during the
            // bind sets fresh bits for another pass instead of losing them.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.careTeamMembers
        AppointmentData stateCareTeamMembers = null;
        // state.careTeamMembers.address
        Address stateCareTeamMembersAddress = null;
        // state
        EnterpriseBookingCareTeamFeatureItemState state = this.state;
        // state.locationPermissionProvided
        boolean stateLocationPermissionProvided = false;
        // state.careTeamMembers != null
        boolean stateCareTeamMembersJavaLangObjectNull = false;
        // state.careTeamMembers.address != null
        boolean stateCareTeamMembersAddressJavaLangObjectNull = false;
        // state.careTeamMembers.address.appointmentLocation
        String stateCareTeamMembersAddressAppointmentLocation = null;
        // state.distanceText
        String stateDistanceText = null;

        // Walks state, careTeamMembers, address and appointmentLocation, stopping at the first
        // null. Any missing link leaves the location text null, and a null state also leaves the
        // permission flag false and the distance text null.
        if ((dirtyFlags & 0x5L) != 0) {

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                stateLocationPermissionProvided = state.isLocationPermissionProvided();
                stateCareTeamMembers = state.getCareTeamMembers();
                stateDistanceText = state.getDistanceText();


                stateCareTeamMembersJavaLangObjectNull = (stateCareTeamMembers) != (null);
                if (stateCareTeamMembersJavaLangObjectNull) {


                    stateCareTeamMembersAddress = stateCareTeamMembers.getAddress();


                    stateCareTeamMembersAddressJavaLangObjectNull = (stateCareTeamMembersAddress) != (null);
                    if (stateCareTeamMembersAddressJavaLangObjectNull) {


                        stateCareTeamMembersAddressAppointmentLocation = stateCareTeamMembersAddress.getAppointmentLocation();
                    }
                }
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.nameText, stateCareTeamMembersAddressAppointmentLocation);
            // The adapter gets both the permission flag and the distance text and sets
            // specialtyText from them.
            CareTeamBindingAdapters.calculateDistance(this.specialtyText, stateLocationPermissionProvided, stateDistanceText);
        }
        // Only the full-refresh bit attaches the listener, so it is set once per invalidateAll
        // rather than on every state change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.specialtyText.setOnClickListener(this.distanceClickListener);
        }
    }
}
