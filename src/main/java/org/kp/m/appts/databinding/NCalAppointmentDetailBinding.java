/*
 * Binds the address and static-map section of an appointment detail screen to the details state
 * LiveData of NcalAppointmentDetailViewModel. Setting the view model sets bit 1. executeBindings
 * then registers the LiveData under local id 0, so each later emission goes through onFieldChange
 * to onDetailsStateChanged, which sets bit 0 and triggers another pass. Each pass walks from the
 * view state to the details UI model to the address and map-download models, falling back to null,
 * false or 0 at the first null link, and pushes the results into seven views. Two ClickCallbacks
 * send address and map taps back to the view model, reading the current LiveData value at tap
 * time.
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
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentAddressModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalStaticMapDownloadModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.R;
import org.kp.mobile.core.ViewBindingsKt;

public class NCalAppointmentDetailBinding extends AppointmentDetailNcalBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The address listener uses source id 2 and the map listener uses id 1.
     * _internalCallbackOnClick switches on these ids to decide which view model method to call.
     */
    public final View.OnClickListener addressClickListener;
    public final View.OnClickListener mapClickListener;
    /**
     * Index 0 of the mapped views is not passed to the super constructor, so this class keeps the
     * root layout itself.
     */
    public final ConstraintLayout rootLayout;
    // Bit 0: details view state LiveData, bit 1: view model, bit 2: full rebind
    public long mDirtyFlags;

    public NCalAppointmentDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public NCalAppointmentDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding tracks, which matches the single
        // LiveData registered under local id 0.
        super(bindingComponent, root, 1, (ImageView)bindings[4], (TextView)bindings[5], (TextView)bindings[7]
        , (TextView)bindings[6], (ImageView)bindings[1], (TextView)bindings[2]
        , (ImageView)bindings[3])
        ;
        // invalidateAll at the end of the constructor replaces the -1 with bit 2, so the first
        // pass is a full rebind.
        this.mDirtyFlags = -1L;
        firstImageView.setTag(null);
        firstTextView.setTag(null);
        secondTextView.setTag(null);
        thirdTextView.setTag(null);
        secondImageView.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        fourthTextView.setTag(null);
        thirdImageView.setTag(null);
        setRootTag(root);
        addressClickListener = new ClickCallback(this, 2);
        mapClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 alone falls within mask 7 and mask 4, so this forces every view update plus
            // the clip-to-outline step.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // This layout declares only the details view model variable; any other id returns false.
        if (AppointmentsBR.appointmentDetailsViewModel == variableId) {
            setAppointmentDetailsViewModel((NcalAppointmentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel appointmentDetailsViewModel) {
        this.mAppointmentDetailsViewModel = appointmentDetailsViewModel;
        synchronized(this) {
            // Bit 1 falls within mask 7, so the next pass reads the LiveData from the new view
            // model and moves the registration to it.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0 is ever registered, for the details state LiveData in executeBindings,
        // so every other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onDetailsStateChanged((LiveData<DetailsViewState>) object, fieldId);
        }
        return false;
    }

    public final boolean onDetailsStateChanged(LiveData<DetailsViewState> detailsViewStateLiveData, int fieldId) {
        // LiveData changes arrive as AppointmentsBR._all. Any other field id is ignored and reports no change.
        if (fieldId == AppointmentsBR._all) {
            synchronized(this) {
                mDirtyFlags |= 1;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        NcalAppointmentDetailViewModel appointmentDetailsViewModel = this.mAppointmentDetailsViewModel;

        switch(sourceId) {
            case 2: {
                // Each null check stops quietly, so a tap before the state has a value does
                // nothing. Only the state is checked here; the details UI model is passed even
                // when it is null.
                if (appointmentDetailsViewModel != null) {
                    LiveData<DetailsViewState> detailsViewState = appointmentDetailsViewModel.getDetailsViewState();
                    if (detailsViewState != null) {
                        DetailsViewState detailsViewStateValue = detailsViewState.getValue();
                        if (detailsViewStateValue != null) {
                            appointmentDetailsViewModel.onAddressClicked(detailsViewStateValue.getNcalAppointmentDetailsUiModel());
                        }
                    }
                }
                break;
            }
            case 1: {
                // The map tap needs the whole chain down to the address model before it forwards
                // the static map info.
                if (appointmentDetailsViewModel != null) {
                    LiveData<DetailsViewState> detailsViewState = appointmentDetailsViewModel.getDetailsViewState();
                    if (detailsViewState != null) {
                        DetailsViewState detailsViewStateValue = detailsViewState.getValue();
                        if (detailsViewStateValue != null) {
                            NCalAppointmentDetailsUiModel ncalAppointmentDetailsUiModel = detailsViewStateValue.getNcalAppointmentDetailsUiModel();
                            if (ncalAppointmentDetailsUiModel != null) {
                                AppointmentAddressModel appointmentAddressModel = ncalAppointmentDetailsUiModel.getAppointmentAddressModel();
                                if (appointmentAddressModel != null) {
                                    appointmentDetailsViewModel.onMapClicked(appointmentAddressModel.getStaticMapInfo());
                                }
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and reset under the lock, so bits set by a LiveData
            // emission during this pass stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NcalAppointmentDetailViewModel viewModel = mAppointmentDetailsViewModel;
        String facilityAddress = null;
        String facilityName = null;
        String departmentName = null;
        String spannableAddress = null;
        boolean addressVisible = false;
        boolean staticMapVisible = false;
        boolean facilityAddressClickable = false;
        boolean visibleForOffice = false;
        boolean loadErrorIconVisible = false;
        boolean staticMapDownloaded = false;
        int contentDescription = 0;
        int downloadStatusMessage = 0;
        LiveData<DetailsViewState> detailsViewStateLiveData = null;
        DetailsViewState detailsViewState = null;
        NCalAppointmentDetailsUiModel ncalAppointmentDetailsUiModel = null;
        AppointmentAddressModel appointmentAddressModel = null;
        NCalStaticMapDownloadModel staticMapDownloadModel = null;

        // Mask 7 covers all three bits, so any change re-reads the whole chain. For example, an
        // emission sets flags to 1, and 1 & 7 = 1; there is no partial update.
        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                detailsViewStateLiveData = viewModel.getDetailsViewState();
            }
            // This runs on every such pass, even with null, so the observer under id 0 always
            // follows the current view model's LiveData. A null here drops the registration.
            updateLiveDataRegistration(0, detailsViewStateLiveData);

            if (detailsViewStateLiveData != null) {
                detailsViewState = detailsViewStateLiveData.getValue();
            }
            if (detailsViewState != null) {
                ncalAppointmentDetailsUiModel = detailsViewState.getNcalAppointmentDetailsUiModel();
            }
            if (ncalAppointmentDetailsUiModel != null) {
                appointmentAddressModel = ncalAppointmentDetailsUiModel.getAppointmentAddressModel();
                staticMapDownloadModel = ncalAppointmentDetailsUiModel.getStaticMapDownloadModel();
            }
            // With no address model, the texts stay null and the flags stay false, which the
            // adapters below use to hide the address views.
            if (appointmentAddressModel != null) {
                facilityAddress = appointmentAddressModel.getFacilityAddress();
                staticMapVisible = appointmentAddressModel.getStaticMapVisible();
                addressVisible = appointmentAddressModel.isVisible();
                facilityAddressClickable = appointmentAddressModel.isFacilityAddressClickable();
                facilityName = appointmentAddressModel.getFacilityName();
                visibleForOffice = appointmentAddressModel.isVisibleForOffice();
                departmentName = appointmentAddressModel.getDepartmentName();
                spannableAddress = appointmentAddressModel.getSpannableAddress();
            }
            if (staticMapDownloadModel != null) {
                loadErrorIconVisible = staticMapDownloadModel.isLoadErrorIconVisible();
                contentDescription = staticMapDownloadModel.getContentDescription();
                staticMapDownloaded = staticMapDownloadModel.isStaticMapDownloaded();
                downloadStatusMessage = staticMapDownloadModel.getDownloadStatusMessage();
            }
        }
        // All values are gathered first and only then applied, so each view is set from one
        // consistent snapshot of the state.
        if ((dirtyFlags & 7) != 0) {
            ViewBindingsKt.setVisibleOrGone(firstImageView, addressVisible);
            ViewBindingsKt.setVisibleWithTextOrGone(firstTextView, facilityName);
            ViewBindingsKt.setVisibleWithTextOrGone(secondTextView, facilityAddress);
            TextView view = secondTextView;
            // The second text view first gets the plain address above, then this spannable form
            // with the mild blue colour and the office visibility flag. This call runs last.
            AppointmentDetailBindingAdaptersKt.setVisibleWithSpannableTextOrGone(view, facilityAddress, spannableAddress, ViewDataBinding.getColorFromResource(view, R.color.blue_mild_kp), visibleForOffice);
            // The address tap is enabled only when the address model marks it clickable. Otherwise
            // the false default applies.
            ViewBindingAdapter.setOnClick(secondTextView, addressClickListener, facilityAddressClickable);
            ViewBindingsKt.setVisibleWithTextOrGone(thirdTextView, departmentName);
            ViewBindingsKt.setVisibleOrGone(secondImageView, staticMapVisible);
            ViewBindingsKt.setContentDescriptionOrEmpty(secondImageView, contentDescription);
            // The map tap is enabled only once the static map is downloaded.
            ViewBindingAdapter.setOnClick(secondImageView, mapClickListener, staticMapDownloaded);
            // The status message is an int passed as Integer, and it stays 0 when there is no
            // download model.
            ViewBindingsKt.setTextOrEmpty(fourthTextView, Integer.valueOf(downloadStatusMessage));
            // The status text shares its visibility with the map image, both driven by
            // staticMapVisible.
            ViewBindingsKt.setVisibleOrGone(fourthTextView, staticMapVisible);
            ViewBindingsKt.setVisibleOrGone(thirdImageView, loadErrorIconVisible);
        }
        // Clipping to the outline is set only on a full rebind.
        if ((dirtyFlags & 4) != 0) {
            AppointmentDetailBindingAdaptersKt.setClipToOutline(secondImageView, true);
        }
    }
}
