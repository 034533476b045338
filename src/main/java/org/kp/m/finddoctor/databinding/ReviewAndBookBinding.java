/*
 * Binds the review card shown before an appointment is booked. An AppointmentDetailsItemState
 * supplies the location, the appointment type icon and label, the date and time, the distance, the
 * provider's name and photo, the speciality and the header. A ReviewAndBookViewModel supplies a
 * LiveData view state whose page content gives the title of the edit link. Setters and LiveData
 * updates set bits in mDirtyFlags. executeBindings then reads and clears those bits, follows
 * null-checked chains to its values and updates only the views tied to the changed bits. Two click
 * callbacks send distance taps and edit taps back to the view model.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.mycareteam.repository.remote.responsemodel.AppointmentType;
import org.kp.m.sharedfeatures.enterprisebooking.repository.local.AppointmentData;
import org.kp.m.sharedfeatures.enterprisebooking.repository.remote.responsemodel.Address;

/**
 * This class serves as the click handler for both of its callbacks. Each callback carries a source
 * id, 1 or 2, and _internalCallbackOnClick switches on that id.
 */
public class ReviewAndBookBinding extends ReviewAppointmentCardBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps five views, three dividers and two image views, to array slots 12 to 16 so that
     * mapBindings can place them by id. Slots 0 to 11 hold the root and the views that receive
     * bound values.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        // Filled once when the class loads and then only read by the first constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_divider_view, 12);
        sViewsWithIds.put(R.id.address_pin_imageview, 13);
        sViewsWithIds.put(R.id.type_divider_view, 14);
        sViewsWithIds.put(R.id.appointemnt_time_imageview, 15);
        sViewsWithIds.put(R.id.time_divider_view, 16);
    }
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback2;

    public ReviewAndBookBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are seventeen slots. Slot 0 is the root ConstraintLayout, which this class keeps
        // in rootLayout, and slots 1 to 16 go to the superclass constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    public ReviewAndBookBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields. Slot 0 holds viewModel.viewState, which
        // executeBindings registers.
        super(bindingComponent, root, 1
            , (ImageView) bindings[13]
            , (TextView) bindings[7]
            , (ImageView) bindings[15]
            , (ImageView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (Group) bindings[9]
            , (View) bindings[12]
            , (TextView) bindings[3]
            , (ImageView) bindings[2]
            , (TextView) bindings[4]
            , (View) bindings[16]
            , (TextView) bindings[1]
            , (View) bindings[14]
            );
        // Each view that receives bound values has its mapping tag reset to null once it has been
        // located.
        this.physicianTitleText.setTag(null);
        this.imgThumbnail.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.physicianTitleTextSeconLine.setTag(null);
        this.physicianTitleTextFirstLine.setTag(null);
        this.divisionGroup.setTag(null);
        // rootLayout is held by this class rather than the superclass because it is the only
        // mapped view not passed to super.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.cancelText.setTag(null);
        this.arrowImage.setTag(null);
        this.physicianSpecialtiesText.setTag(null);
        this.footerLabel.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 2);
        // The listener ids match the case labels in _internalCallbackOnClick: id 1 handles
        // distance taps and id 2 handles edit taps.
        mCallback1 = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // This call comes last so that the first pass, driven by bit 0x8, can attach the listeners
        // created above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x8 is set, but masks 0xa and 0xd both include it. A full refresh
                // therefore recomputes every block and installs the click listeners again.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than state or viewModel leaves variableSet false, so the caller can tell
        // the variable was not accepted.
        if (BR.state == variableId) {
            setState((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is raised, so the pass that follows reads the new
     * state.
     */
    public void setState(@Nullable org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState state) {
        this.mState = state;
        synchronized(this) {
            // Bit 0x2 is the state bit. Example: if only setState has run since the last pass,
            // dirtyFlags is 0x2. Then 0x2 & 0xa is nonzero, so the state views update, while 0x2 &
            // 0xd is zero, so the view-state chain and the edit title are left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 lies in mask 0xd. A new view model therefore re-reads its viewState,
            // registers that LiveData in slot 0 again and refreshes the edit title.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field, the viewModel.viewState LiveData. Any other id
        // falls through to return false and marks nothing.
        switch (localFieldId) {
            case 0 :
                return onViewStateChange((LiveData<org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState>) object, fieldId);
        }
        return false;
    }
    public final boolean onViewStateChange(LiveData<org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState> ViewState, int fieldId) {
        // Only a whole-value notice (BR._all) counts. It sets bit 0x1 and returns true, which
        // makes the base class schedule a rebind. Any other field id leaves the flags untouched
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A setter call or LiveData change that
        // arrives during this pass sets new bits and gets its own pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both variables are copied into locals so that a single, consistent pair is used for the
        // whole pass.
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AppointmentDetailsItemState state = this.mState;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel viewModel = this.mViewModel;
        // Every derived value starts as null, false or 0. A view receives that starting value
        // whenever the chain that feeds it stops at a null.
        java.lang.String stateEnterpriseBookingCommonClinicianPhotoADA = null;
        boolean stateIsLocationPermissionProvided = false;
        int stateAppointmentTypeRoundedIconId = 0;
        boolean stateShowLocationCardForReviewAndBook = false;
        org.kp.mobile.core.aem.EnterpriseBookingCommon stateEnterpriseBookingCommon = null;
        java.lang.String stateAppointmentTime = null;
        java.lang.String stateLocationDistance = null;
        java.lang.String stateAppointmentDate = null;
        java.lang.String stateAppointmentTypeValue = null;
        java.lang.String stateAppointmentDateAndTimeADAText = null;
        AppointmentType stateAppointmentType = null;
        java.lang.String stateAppointmentDataProviderName = null;
        AppointmentData stateAppointmentData = null;
        java.lang.String stateAppointmentDetailsHeaderTitle = null;
        boolean stateShowSpeciality = false;
        java.lang.String stateAppointmentDataImageUrl = null;
        org.kp.mobile.core.aem.EnterpriseAemPage viewModelVigEnterpriseBookingReviewAndBookViewState = null;
        Address stateAppointmentDataAddress = null;
        java.lang.String stateAppointmentDataAddressAppointmentLocation = null;
        java.lang.String viewModelVigEnterpriseBookingReviewAndBookViewStateEditTitle = null;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState viewModelVigEnterpriseBookingReviewAndBookViewStateGetmValue = null;
        java.lang.String stateAppointmentDataSpecialityResultSpeciality = null;
        LiveData<org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState> vigEnterpriseBookingReviewAndBookViewState = null;

        // Mask 0xa covers bit 0x2 (a new state) and bit 0x8 (a full refresh).
        if ((dirtyFlags & 0xaL) != 0) {



                // When state is null, every read in this block is skipped. The two helper calls on
                // appointmentData below still run, and they receive null.
                if (state != null) {
                    // read state.enterpriseBookingCommon
                    stateEnterpriseBookingCommon = state.getEnterpriseBookingCommon();
                    // read state.appointmentTime
                    stateAppointmentTime = state.getAppointmentTime();
                    // read state.isLocationPermissionProvided
                    stateIsLocationPermissionProvided = state.isLocationPermissionProvided();
                    // read state.locationDistance
                    stateLocationDistance = state.getLocationDistance();
                    // read state.appointmentDate
                    stateAppointmentDate = state.getAppointmentDate();
                    // read state.appointmentDateAndTimeADAText
                    stateAppointmentDateAndTimeADAText = state.getAppointmentDateAndTimeADAText();
                    // read state.appointmentType
                    stateAppointmentType = state.getAppointmentType();
                    // read state.appointmentData
                    stateAppointmentData = state.getAppointmentData();
                    // read state.appointmentDetailsHeaderTitle
                    stateAppointmentDetailsHeaderTitle = state.getAppointmentDetailsHeaderTitle();
                    // read state.appointmentTypeValue
                    stateAppointmentTypeValue = state.getAppointmentTypeValue();
                }


                // The clinician photo label is later used as the content description of
                // arrowImage.
                if (stateEnterpriseBookingCommon != null) {
                    // read state.enterpriseBookingCommon.clinicianPhotoADA
                    stateEnterpriseBookingCommonClinicianPhotoADA = stateEnterpriseBookingCommon.getClinicianPhotoADA();
                }
                // imageUrl, address and providerName are read from the appointment data, not from
                // state directly.
                if (stateAppointmentData != null) {
                    // read state.appointmentData.imageUrl
                    stateAppointmentDataImageUrl = stateAppointmentData.getImageUrl();
                    // read state.appointmentData.address
                    stateAppointmentDataAddress = stateAppointmentData.getAddress();
                    // read state.appointmentData.providerName
                    stateAppointmentDataProviderName = stateAppointmentData.getProviderName();
                }
                // read org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.showLocationCardForReviewAndBook(state.appointmentData)
                stateShowLocationCardForReviewAndBook = org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.showLocationCardForReviewAndBook(stateAppointmentData);
                // read org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(state.appointmentData)
                stateAppointmentDataSpecialityResultSpeciality = org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(stateAppointmentData);
                // The icon id stays 0 when the appointment type is null, and setImageResource then
                // receives 0. In the speciality steps below, a null speciality leaves
                // stateShowSpeciality false before the negation, so it ends true. A non-empty
                // value such as Cardiology also ends true.
                if (stateAppointmentType != null) {
                    // read state.appointmentType.roundedIconId
                    stateAppointmentTypeRoundedIconId = stateAppointmentType.getRoundedIconId();
                }


                // An empty speciality gives false after the negation below, which hides
                // physicianSpecialtiesText.
                if(stateAppointmentDataSpecialityResultSpeciality != null) {
                    // read org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(state.appointmentData).isEmpty()
                    stateShowSpeciality = stateAppointmentDataSpecialityResultSpeciality.isEmpty();
                }
                // read !org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamAppointmentUtilsKt.getSpeciality(state.appointmentData).isEmpty()
                stateShowSpeciality = !stateShowSpeciality;
                // The appointment location is shown in physicianTitleText. A null address leaves
                // that text null.
                if(stateAppointmentDataAddress != null) {
                    // read state.appointmentData.address.appointmentLocation
                    stateAppointmentDataAddressAppointmentLocation = stateAppointmentDataAddress.getAppointmentLocation();
                }




        }
        // Mask 0xd covers bit 0x1 (the LiveData changed), bit 0x4 (a new view model) and bit 0x8
        // (a full refresh).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.viewState
                    vigEnterpriseBookingReviewAndBookViewState = viewModel.getViewState();
                }
                // This call runs even when the view model or its viewState is null. Registering
                // null drops the old observer in slot 0, and registering a different LiveData
                // moves the observer to it, so later updates reach onViewStateChange. LiveData
                // updates are delivered only while a lifecycle owner is set on the binding.
                updateLiveDataRegistration(0, vigEnterpriseBookingReviewAndBookViewState);


                // getValue returns the current value, which is null until the LiveData has first
                // been given one.
                if (vigEnterpriseBookingReviewAndBookViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelVigEnterpriseBookingReviewAndBookViewStateGetmValue = vigEnterpriseBookingReviewAndBookViewState.getValue();
                }


                // The review page content is the only part of the view state read here.
                if (viewModelVigEnterpriseBookingReviewAndBookViewStateGetmValue != null) {
                    // read viewModel.viewState.getValue().getReviewAEMPageContent()
                    viewModelVigEnterpriseBookingReviewAndBookViewState = viewModelVigEnterpriseBookingReviewAndBookViewStateGetmValue.getReviewAEMPageContent();
                }


                // editTitle is the only field taken from the page content. Any null link earlier
                // in the chain leaves it null.
                if (viewModelVigEnterpriseBookingReviewAndBookViewState != null) {
                    // read viewModel.viewState.getValue().getReviewAEMPageContent().getEditTitle()
                    viewModelVigEnterpriseBookingReviewAndBookViewStateEditTitle = viewModelVigEnterpriseBookingReviewAndBookViewState.getEditTitle();
                }
        }
        // This block sets every view that is fed from state, using the values gathered in the
        // first block.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.physicianTitleText, stateAppointmentDataAddressAppointmentLocation);
            // The icon comes from the appointment type's rounded icon id.
            ViewBindingsKt.setImageResource(this.imgThumbnail, stateAppointmentTypeRoundedIconId);
            // dateText receives the date and the time through a custom adapter. timeText, below,
            // receives the appointment type label.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.addAppointmentDateAndTime(this.dateText, stateAppointmentDate, stateAppointmentTime);
            TextViewBindingAdapter.setText(this.timeText, stateAppointmentTypeValue);
            // physicianTitleTextSeconLine shows the distance through calculateDistance, which also
            // receives whether location permission was granted.
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.calculateDistance(this.physicianTitleTextSeconLine, stateIsLocationPermissionProvided, stateLocationDistance);
            // divisionGroup shows or hides its grouped views together, based on
            // showLocationCardForReviewAndBook.
            ViewBindingsKt.setVisibleOrGone(this.divisionGroup, stateShowLocationCardForReviewAndBook);
            // cancelText shows the provider name, and arrowImage, below, loads the provider photo
            // from imageUrl.
            TextViewBindingAdapter.setText(this.cancelText, stateAppointmentDataProviderName);
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.loadEBDoctorImage(this.arrowImage, stateAppointmentDataImageUrl);
            TextViewBindingAdapter.setText(this.physicianSpecialtiesText, stateAppointmentDataSpecialityResultSpeciality);
            ViewBindingsKt.setVisibleOrGone(this.physicianSpecialtiesText, stateShowSpeciality);
            // footerLabel receives the appointment details header title.
            ViewBindingsKt.setVisibleWithTextOrGone(this.footerLabel, stateAppointmentDetailsHeaderTitle);
            // The content descriptions for the date and the photo are set only when the build SDK
            // level is at least 4, the level that added setContentDescription.
            if (getBuildSdkInt() >= 4) {
                this.dateText.setContentDescription(stateAppointmentDateAndTimeADAText);
                this.arrowImage.setContentDescription(stateEnterpriseBookingCommonClinicianPhotoADA);
            }
        }
        // This runs under bit 0x8 only. Listeners are attached on the first pass and after
        // invalidateAll, because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.physicianTitleTextSeconLine.setOnClickListener(mCallback1);
            this.physicianTitleTextFirstLine.setOnClickListener(mCallback2);
        }
        // This block runs whenever the view model or its LiveData changes, as well as on a full
        // refresh.
        if ((dirtyFlags & 0xdL) != 0) {
            // The edit title is set as the text and is also passed to addUnderLine, so both
            // receive the same string, including null.
            TextViewBindingAdapter.setText(this.physicianTitleTextFirstLine, viewModelVigEnterpriseBookingReviewAndBookViewStateEditTitle);
            org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters.addUnderLine(this.physicianTitleTextFirstLine, viewModelVigEnterpriseBookingReviewAndBookViewStateEditTitle);

        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // sourceId selects the action: 1 comes from physicianTitleTextSeconLine and 2 from
        // physicianTitleTextFirstLine.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // The view model is read at tap time. A tap that comes before setViewModel, or
                // after the view model is set to null, does nothing.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Handles the tap on the distance line that calculateDistance fills in.
                    viewModel.onTapOfFindDistance();
                }
                break;
            }
            // Source id 2 uses the same null guard as case 1.
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel viewModel = this.mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Handles the tap on the underlined edit title.
                    viewModel.onTapOfEditAppointment();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): state
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
