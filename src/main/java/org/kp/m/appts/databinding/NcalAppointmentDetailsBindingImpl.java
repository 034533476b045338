/*
 * Binds the Ncal appointment detail screen to a detail view model and an instruction click
 * listener. The view model's detailsViewState LiveData is observed in local slot 0, and each
 * change sets bit 0x1 through onChangeDetailsViewState and schedules a rebind. executeBindings
 * follows viewModel, then the LiveData value, then its UI model, checking for null at each step.
 * It then fills and shows or hides the alert, instruction, member and reminder rows and the two
 * buttons. Button clicks come back through _internalCallbackOnClick by source id and read the view
 * model again at click time.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.appts.R;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;

public class NcalAppointmentDetailsBindingImpl extends NcalAppointmentDetailBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback39;
    @Nullable
    public final View.OnClickListener mCallback40;
    /**
     * Bit set of pending changes, guarded by synchronized (this). The constructor's invalidateAll
     * replaces the -1 with 0x8.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 16 to 18 are found by id. None of these three views is updated in executeBindings.
        sViewsWithIds.put(R.id.membership_id_card_textview, 16);
        sViewsWithIds.put(R.id.provider_view_recyclerview, 17);
        sViewsWithIds.put(R.id.facility_name_view, 18);
    }

    public NcalAppointmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The number 19 is the slot count, so indices 0 to 18 are cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public NcalAppointmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the detailsViewState LiveData in slot 0.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[15]
                , (android.view.View) bindings[18]
                , (android.widget.TextView) bindings[13]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.TextView) bindings[10]
                , (android.view.View) bindings[11]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[3]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[16]
                , (android.widget.ImageView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[17]
                , (android.widget.TextView) bindings[6]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[7]
                , (android.widget.Button) bindings[14]
        );
        this.addToCalendarButton.setTag(null);
        this.titleText.setTag(null);
        this.iconImage.setTag(null);
        this.subtitleText.setTag(null);
        this.secondDivider.setTag(null);
        this.detailText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.thirdDivider.setTag(null);
        this.locationText.setTag(null);
        this.phoneText.setTag(null);
        this.mapIcon.setTag(null);
        this.instructionsText.setTag(null);
        this.instructionsIcon.setTag(null);
        this.footerText.setTag(null);
        this.footerDivider.setTag(null);
        this.footerButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new ClickCallback(this, 1);
        // Both listeners are attached only on the full pass, under bit 0x8.
        mCallback40 = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both fields are read once into locals, so a concurrent setter cannot change them partway
        // through the pass.
        org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView instructionClickListener = this.instructionClickListener;
        org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
        // These defaults stay in place whenever a link in the chain is null. In that case both
        // buttons and every row are hidden and their text is set to null.
        boolean viewModelCanCancelAppointment = false;
        boolean viewModelCanRescheduleAppointment = false;
        boolean memberInformationModelVisible = false;
        boolean appointmentAlertModelVisible = false;
        boolean reminderModelVisible = false;
        boolean viewModelInstructionsModelVisible = false;
        int appointmentAlertModelIcon = 0;
        int reminderModelIcon = 0;
        int viewModelInstructionsModelIcon = 0;
        java.lang.String memberInformationModelMemberNameInitialLetter = null;
        java.lang.String memberInformationModelMemberName = null;
        java.lang.String appointmentAlertModelSpannablePhoneNumber = null;
        java.lang.String appointmentAlertModelAppointmentAlertMessage = null;
        java.lang.String reminderModelTitle = null;
        java.lang.String reminderModelDescription = null;
        java.lang.String viewModelInstructionsModelTitle = null;
        org.kp.m.appts.appointmentdetail.ncal.ui.model.InstructionsModel viewModelInstructionsModel = null;

        // 0xf matches any of the four bits, so the LiveData is read again on every pass that has
        // work.
        if ((dirtyFlags & 0xfL) != 0) {
            // read viewModel.detailsViewState
            LiveData<org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState> viewModelDetailsViewState = (viewModel != null) ? viewModel.getDetailsViewState() : null;
            // Registers slot 0 on this LiveData, moving off the previous one when the view model
            // changes and dropping it on null. Without this, later values would never reach
            // onFieldChange. LiveData is only observed once a lifecycle owner is set on the
            // binding.
            updateLiveDataRegistration(0, viewModelDetailsViewState);
            // read viewModel.detailsViewState.value
            org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState viewModelDetailsViewStateValue = (viewModelDetailsViewState != null) ? viewModelDetailsViewState.getValue() : null;
            // read viewModel.detailsViewState.value.ncalAppointmentDetailsUiModel
            org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel viewModelNcalAppointmentDetailsUiModel = (viewModelDetailsViewStateValue != null) ? viewModelDetailsViewStateValue.getNcalAppointmentDetailsUiModel() : null;

            // 0xd is 0x1, 0x4 and 0x8 together, which leaves out the listener bit 0x2. For
            // example, setInstructionClickListener alone leaves flags at 0x2, and 0x2 & 0xd is 0.
            // The reads here and the view updates below are then skipped, and only
            // setInstructionText runs again.
            if ((dirtyFlags & 0xdL) != 0) {
                org.kp.m.appts.appointmentdetail.ncal.ui.model.MemberInformationModel memberInformationModel = null;
                org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentAlertModel appointmentAlertModel = null;
                org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentReminderModel reminderModel = null;
                // If the UI model is null, both can-flags stay false and the sub-models stay null.
                if (viewModelNcalAppointmentDetailsUiModel != null) {
                    memberInformationModel = viewModelNcalAppointmentDetailsUiModel.getMemberInformationModel();
                    appointmentAlertModel = viewModelNcalAppointmentDetailsUiModel.getAppointmentAlertModel();
                    viewModelCanRescheduleAppointment = viewModelNcalAppointmentDetailsUiModel.getCanRescheduleAppointment();
                    reminderModel = viewModelNcalAppointmentDetailsUiModel.getAppointmentReminderModel();
                    viewModelCanCancelAppointment = viewModelNcalAppointmentDetailsUiModel.getCanCancelAppointment();
                }
                if (memberInformationModel != null) {
                    memberInformationModelMemberNameInitialLetter = memberInformationModel.getMemberNameInitialLetter();
                    memberInformationModelMemberName = memberInformationModel.getMemberName();
                    memberInformationModelVisible = memberInformationModel.isVisible();
                }
                if (appointmentAlertModel != null) {
                    appointmentAlertModelSpannablePhoneNumber = appointmentAlertModel.getSpannablePhoneNumber();
                    appointmentAlertModelIcon = appointmentAlertModel.getIcon();
                    appointmentAlertModelAppointmentAlertMessage = appointmentAlertModel.getAppointmentAlertMessage();
                    appointmentAlertModelVisible = appointmentAlertModel.isVisible();
                }
                if (reminderModel != null) {
                    reminderModelIcon = reminderModel.getIcon();
                    reminderModelVisible = reminderModel.isVisible();
                    reminderModelTitle = reminderModel.getTitle();
                    reminderModelDescription = reminderModel.getDescription();
                }
            }

            // read viewModel.detailsViewState.value.ncalAppointmentDetailsUiModel.instructionsModel
            viewModelInstructionsModel = (viewModelNcalAppointmentDetailsUiModel != null) ? viewModelNcalAppointmentDetailsUiModel.getInstructionsModel() : null;

            // Uses the same mask as the other model reads, so the visible, icon and title values
            // match the rest of the rows.
            if ((dirtyFlags & 0xdL) != 0 && viewModelInstructionsModel != null) {
                viewModelInstructionsModelVisible = viewModelInstructionsModel.isVisible();
                viewModelInstructionsModelIcon = viewModelInstructionsModel.getIcon();
                viewModelInstructionsModelTitle = viewModelInstructionsModel.getTitle();
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {
            this.addToCalendarButton.setOnClickListener(mCallback40);
            this.footerButton.setOnClickListener(mCallback39);
        }
        // Runs when the LiveData, the view model or the full bit changed, and never for a
        // listener-only change.
        if ((dirtyFlags & 0xdL) != 0) {
            // addToCalendarButton's visibility follows canCancelAppointment, and its click (source
            // 2) calls cancelAppointment. footerButton follows canRescheduleAppointment, and its
            // click (source 1) calls rescheduleAppointment.
            ViewBindingsKt.setVisibleOrGone(this.addToCalendarButton, viewModelCanCancelAppointment);
            TextViewBindingAdapter.setText(this.titleText, appointmentAlertModelAppointmentAlertMessage);
            // Here titleText's visibility is given the message string itself, not the alert
            // model's visible flag. iconImage, two lines below, uses that flag.
            ViewBindingsKt.setVisibleOrGone(this.titleText, appointmentAlertModelAppointmentAlertMessage);
            // The autolink adapter gets both the message and the phone number string, after the
            // text has been set.
            org.kp.m.commons.CommonBindingAdaptersKt.commonBindingAdapterSetAutoLink(this.titleText, appointmentAlertModelAppointmentAlertMessage, appointmentAlertModelSpannablePhoneNumber);
            ViewBindingsKt.setImageSrc(this.iconImage, appointmentAlertModelIcon);
            ViewBindingsKt.setVisibleOrGone(this.iconImage, appointmentAlertModelVisible);
            ViewBindingsKt.setVisibleOrGone(this.secondDivider, viewModelInstructionsModelVisible);
            TextViewBindingAdapter.setText(this.detailText, viewModelInstructionsModelTitle);
            ViewBindingsKt.setVisibleOrGone(this.detailText, viewModelInstructionsModelVisible);
            ViewBindingsKt.setVisibleOrGone(this.thirdDivider, memberInformationModelVisible);
            TextViewBindingAdapter.setText(this.locationText, memberInformationModelMemberNameInitialLetter);
            ViewBindingsKt.setVisibleOrGone(this.locationText, memberInformationModelVisible);
            // phoneText has no separate setText. This call is the only binding it gets, and the
            // member name is its input.
            ViewBindingsKt.setVisibleWithTextOrGone(this.phoneText, memberInformationModelMemberName);
            ViewBindingsKt.setImageSrc(this.mapIcon, viewModelInstructionsModelIcon);
            ViewBindingsKt.setVisibleOrGone(this.mapIcon, viewModelInstructionsModelVisible);
            ViewBindingsKt.setVisibleWithTextOrGone(this.instructionsText, reminderModelDescription);
            ViewBindingsKt.setImageSrc(this.instructionsIcon, reminderModelIcon);
            ViewBindingsKt.setVisibleOrGone(this.instructionsIcon, reminderModelVisible);
            TextViewBindingAdapter.setText(this.footerText, reminderModelTitle);
            ViewBindingsKt.setVisibleOrGone(this.footerText, reminderModelVisible);
            ViewBindingsKt.setVisibleOrGone(this.footerDivider, reminderModelVisible);
            ViewBindingsKt.setVisibleOrGone(this.footerButton, viewModelCanRescheduleAppointment);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // Runs on every mask bit, including 0x2. This is the only view update that uses
            // instructionClickListener. It is still called, with null, when there is no
            // instructions model.
            org.kp.m.appts.appointmentdetail.AppointmentDetailBindingAdaptersKt.setInstructionText(this.subtitleText, viewModelInstructionsModel, (instructionClickListener));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (org.kp.m.appts.AppointmentsBR.instructionClickListener == variableId) {
            setInstructionClickListener((org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView) variable);
        } else if (org.kp.m.appts.AppointmentsBR.appointmentDetailsViewModel == variableId) {
            setAppointmentDetailsViewModel((org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the full bit, which passes both 0xd and 0xf, so every view is refreshed on
            // the next pass.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // Source ids match the ClickCallback ids set in the constructor: 1 for footerButton, 2 for
        // addToCalendarButton.
        switch (sourceId) {
            // Clicks on addToCalendarButton land here. If the view model is null, nothing is
            // called.
            case 2: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.cancelAppointment();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // viewModel
                org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel viewModel = this.appointmentDetailsViewModel;
                // viewModel.detailsViewState
                LiveData<org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState> viewModelDetailsViewState = null;
                // viewModel.detailsViewState.value
                org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState viewModelDetailsViewStateValue = null;
                // viewModel.detailsViewState.value.ncalAppointmentDetailsUiModel
                org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel viewModelDetailsViewStateValueNcalAppointmentDetailsUiModel = null;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel.detailsViewState != null
                boolean viewModelDetailsViewStateJavaLangObjectNull = false;
                // viewModel.detailsViewState.value != null
                boolean viewModelDetailsViewStateValueJavaLangObjectNull = false;
                // viewModel.detailsViewState.value.ncalAppointmentDetailsUiModel != null
                boolean viewModelDetailsViewStateValueNcalAppointmentDetailsUiModelJavaLangObjectNull = false;


                // Walks viewModel, detailsViewState, value, then the UI model; a null at any step
                // makes the click do nothing. The reschedule flag is read at click time, so it can
                // differ from the value that last set footerButton's visibility.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModelDetailsViewState = viewModel.getDetailsViewState();

                    viewModelDetailsViewStateJavaLangObjectNull = (viewModelDetailsViewState) != (null);
                    if (viewModelDetailsViewStateJavaLangObjectNull) {


                        viewModelDetailsViewStateValue = viewModelDetailsViewState.getValue();

                        viewModelDetailsViewStateValueJavaLangObjectNull = (viewModelDetailsViewStateValue) != (null);
                        if (viewModelDetailsViewStateValueJavaLangObjectNull) {


                            viewModelDetailsViewStateValueNcalAppointmentDetailsUiModel = viewModelDetailsViewStateValue.getNcalAppointmentDetailsUiModel();

                            viewModelDetailsViewStateValueNcalAppointmentDetailsUiModelJavaLangObjectNull = (viewModelDetailsViewStateValueNcalAppointmentDetailsUiModel) != (null);
                            if (viewModelDetailsViewStateValueNcalAppointmentDetailsUiModelJavaLangObjectNull) {


                                // The reschedule flag and the whole UI model are both taken from
                                // the same value read at click time.
                                viewModel.rescheduleAppointment(viewModelDetailsViewStateValueNcalAppointmentDetailsUiModel.getCanRescheduleAppointment(), viewModelDetailsViewStateValueNcalAppointmentDetailsUiModel);
                            }
                        }
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 is the only observed field. The cast matches what
                // updateLiveDataRegistration put there.
                return onChangeDetailsViewState((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeDetailsViewState(LiveData DetailsViewState, int fieldId) {
        // A LiveData change is reported with the _all id. Any other id returns false, and no
        // rebind follows.
        if (fieldId == org.kp.m.appts.AppointmentsBR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                // Returning true tells the base class to schedule a rebind for the bit just set.
                return true;
            }
        }
        return false;
    }

    @Override
    public void setInstructionClickListener(@Nullable org.kp.m.appts.appointmentdetail.ncal.ui.NCalAppointmentDetailView InstructionClickListener) {
        // Stores the listener that setInstructionText receives. Its bit 0x2 passes mask 0xf but
        // not 0xd.
        this.instructionClickListener = InstructionClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.instructionClickListener);
        super.requestRebind();
    }

    @Override
    public void setAppointmentDetailsViewModel(@Nullable org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel AppointmentDetailsViewModel) {
        // Bit 0x4 passes every data mask. On the next pass, slot 0 moves to the new view model's
        // LiveData, or is dropped if the new view model is null.
        this.appointmentDetailsViewModel = AppointmentDetailsViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(org.kp.m.appts.AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
    }

    /* flag mapping
        flag 0 (0x1L): viewModel.detailsViewState
        flag 1 (0x2L): instructionClickListener
        flag 2 (0x4L): appointmentDetailsViewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
