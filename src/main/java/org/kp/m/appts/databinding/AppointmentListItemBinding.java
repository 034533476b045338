/*
 * Binds one appointment card in the list to an AppointmentItemState and an
 * AppointmentListViewModel. Of the sixteen views mapped from the layout, all but the card itself
 * go to the superclass; this class keeps the card. executeBindings reads the state once, then
 * splits the work by dirty bits. Texts, icons, spacers and status adapters follow the state (mask
 * 5). The check-in and pending-action views also depend on the view model's check-in entitlement,
 * so they follow either variable (mask 7). Clicks on the card and on its more button both return
 * through _internalCallbackOnClick to the view model's onItemClick.
 */
package org.kp.m.appts.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.util.List;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.R;
import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.m.appts.appointmentlist.viewmodel.AppointmentListViewModel;
import org.kp.m.appts.appointmentlist.viewmodel.itemstate.AppointmentItemState;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.m.appts.data.remote.responsemodel.PreVisitSmartSurvey;
import org.kp.m.appts.generated.callback.ClickCallback;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.widget.FlowLayout;

@SuppressWarnings("unchecked")
public class AppointmentListItemBinding extends AppointmentDataItemBinding implements ClickCallback.ClickHandler {

    /**
     * Both null: there are no included layouts and no views found by id only, so all sixteen slots
     * come from tagged views.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewIdsByIndex;
    // views
    public final CardView cardView;
    // listeners
    public final View.OnClickListener itemClickCallback;
    public final View.OnClickListener secondaryClickCallback;
    /**
     * Bit 1 is the item state, bit 2 the view model and bit 4 a full rebind.
     */
    public long dirtyFlags;

    static {
        includedLayouts = null;
        viewIdsByIndex = null;
    }

    public AppointmentListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, includedLayouts, viewIdsByIndex));
    }

    public AppointmentListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views are passed in the superclass's parameter order, not slot order; for example slot 2
        // comes first and slot 1 eleventh.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (View) bindings[7]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[5]
                , (AppCompatTextView) bindings[6]
                , (AppCompatTextView) bindings[10]
                , (AppCompatTextView) bindings[12]
                , (View) bindings[3]
                , (FlowLayout) bindings[15]
                , (AppCompatTextView) bindings[9]
                , (AppCompatImageButton) bindings[1]
                , (AppCompatTextView) bindings[13]
                , (AppCompatTextView) bindings[11]
                , (View) bindings[14]
                , (View) bindings[8]
        );
        this.dirtyFlags = -1L;
        this.fileTypeIcon.setTag(null);
        this.dividerTop.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.locationText.setTag(null);
        this.providerText.setTag(null);
        // Its click listener is attached in executeBindings, and only on a full rebind.
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.dividerBottom.setTag(null);
        this.tagLayout.setTag(null);
        this.statusText.setTag(null);
        this.moreButton.setTag(null);
        this.noteText.setTag(null);
        this.billingAmount.setTag(null);
        this.topSpacer.setTag(null);
        this.bottomSpacer.setTag(null);
        setRootTag(root);
        // listeners
        itemClickCallback = new ClickCallback(this, 1);
        secondaryClickCallback = new ClickCallback(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits; bit 4 is in every mask in executeBindings, so one full
            // rebind redoes all views.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (AppointmentsBR.appointmentItem == variableId) {
            setAppointmentItem((AppointmentItemState) variable);
        } else if (AppointmentsBR.viewModel == variableId) {
            setViewModel((AppointmentListViewModel) variable);
        } else {
            // An unknown id stores nothing and returns false.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered (0 local fields), so no field change ever arrives.
        return false;
    }

    public void setAppointmentItem(@Nullable AppointmentItemState AppointmentItem) {
        this.mItemState = AppointmentItem;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentItem);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AppointmentListViewModel AppointmentListViewModel) {
        this.mViewModel = AppointmentListViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(AppointmentsBR.viewModel);
        // Setting only the view model (bit 2) re-runs the mask 7 blocks, so check-in status and
        // pending-action visibility refresh while the mask 5 views stay as they are.
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Both fields are read once into locals, so every view in this pass sees the same pair of
        // values.
        AppointmentItemState AppointmentListItemState = this.mItemState;
        AppointmentListViewModel AppointmentListViewModel = this.mViewModel;
        boolean checkInEntitled = false;
        int titleStringRes = 0;
        int appointmentListItemStateIcon = 0;
        List<String> appointmentListItemStateAppointmentProxyLabel = null;
        PreVisitSmartSurvey appointmentListItemStatePreVisitSmartSurvey = null;
        boolean appointmentListItemStateIsQuestionnaireEnabled = false;
        String appointmentListItemStateSubTitle = null;
        boolean appointmentListItemStateIsAppointmentStatusPresent = false;
        boolean canConfirmAppointmentEnabled = false;
        boolean appointmentListItemStateIsPreVisitSmartSurveyEnabled = false;
        String appointmentListItemStateDateContentDescription = null;
        // isAppointmentStatusPresent is read into two locals with the same value; this one feeds
        // the top spacer, the other the top divider and the bottom spacer.
        boolean appointmentListItemStateIsAppointmentStatusPresent2 = false;
        boolean appointmentListItemStateShowAppointmentVideoVisitNowStatus = false;
        Appointment2 appointmentListItemStateAppointment = null;
        String appointmentListItemStateDayOfWeek = null;
        String appointmentListItemStateAdaForAppointmentsAppContext = null;
        String appointmentListItemStateSubTitleAppointmentWith = null;
        String appointmentListItemStateAppointmentRelationshipId = null;


        // Mask 5 means the state changed or a full rebind is pending; with a null state every
        // value keeps its default of null, false or 0.
        if ((dirtyFlags & 5L) != 0) {

            if (AppointmentListItemState != null) {
                // read AppointmentListItemState.preVisitSmartSurvey
                appointmentListItemStatePreVisitSmartSurvey = AppointmentListItemState.getPreVisitSmartSurvey();
                // read AppointmentListItemState.SubTitle
                appointmentListItemStateSubTitle = AppointmentListItemState.getSubTitle();
                // read AppointmentListItemState.dayOfWeek
                appointmentListItemStateDayOfWeek = AppointmentListItemState.getDayOfWeek();
                // read AppointmentListItemState.appointmentStatusPresent
                appointmentListItemStateIsAppointmentStatusPresent2 = AppointmentListItemState.isAppointmentStatusPresent();
                // read AppointmentListItemState.appointmentStatusPresent
                appointmentListItemStateIsAppointmentStatusPresent = AppointmentListItemState.isAppointmentStatusPresent();
                // read AppointmentListItemState.ShowAppointmentVideoVisitNowStatus
                appointmentListItemStateShowAppointmentVideoVisitNowStatus = AppointmentListItemState.getShowAppointmentVideoVisitNowStatus();
                // read AppointmentListItemState.getAdaForAppointments(root context)
                appointmentListItemStateAdaForAppointmentsAppContext = AppointmentListItemState.getAdaForAppointments(getRoot().getContext());
                // read AppointmentListItemState.titleStringRes
                titleStringRes = AppointmentListItemState.getTitleStringRes();
                // read AppointmentListItemState.DateContentDescription
                appointmentListItemStateDateContentDescription = AppointmentListItemState.getDateContentDescription();
            }
            // read appointment_with string + AppointmentListItemState.SubTitle
            appointmentListItemStateSubTitleAppointmentWith = timeText.getResources().getString(R.string.appointment_with)
                    + appointmentListItemStateSubTitle;
        }
        // Mask 7 adds the view model bit, since check-in entitlement comes from the view model.
        if ((dirtyFlags & 7L) != 0) {


            if (AppointmentListItemState != null) {
                // read AppointmentListItemState.appointment
                appointmentListItemStateAppointment = AppointmentListItemState.getAppointment();
                // read AppointmentListItemState.questionnaireEnabled
                appointmentListItemStateIsQuestionnaireEnabled = AppointmentListItemState.isQuestionnaireEnabled();
                // read AppointmentListItemState.canConfirmAppointmentEnabled
                canConfirmAppointmentEnabled = AppointmentListItemState.getCanConfirmAppointmentEnabled();
                // read AppointmentListItemState.preVisitSmartSurveyEnabled
                appointmentListItemStateIsPreVisitSmartSurveyEnabled = AppointmentListItemState.isPreVisitSmartSurveyEnabled();
            }
            // Icon and proxy labels depend only on the state, so they are read only when bit 1 or
            // 4 is set, even though the appointment itself is fetched under mask 7.
            if ((dirtyFlags & 5L) != 0) {

                if (appointmentListItemStateAppointment != null) {
                    // read AppointmentListItemState.appointment.icon
                    appointmentListItemStateIcon = appointmentListItemStateAppointment.getIcon();
                    // read AppointmentListItemState.appointment.getProxyLabel()
                    appointmentListItemStateAppointmentProxyLabel = appointmentListItemStateAppointment.getProxyLabel();
                }
            }
            // A null appointment leaves the relationship id null, and that null is still passed to
            // isCheckInEntitled.
            if (appointmentListItemStateAppointment != null) {
                // read AppointmentListItemState.appointment.getRelationshipId()
                appointmentListItemStateAppointmentRelationshipId = appointmentListItemStateAppointment.getRelationshipId();
            }

            // read AppointmentListViewModel.isCheckInEntitled(AppointmentListItemState.appointment.getRelationshipId())
            if (AppointmentListViewModel != null) {
                // Without a view model, checkInEntitled stays false.
                checkInEntitled = AppointmentListViewModel.isCheckInEntitled(appointmentListItemStateAppointmentRelationshipId);
            }
        }
        if ((dirtyFlags & 5L) != 0) {

            ViewBindingsKt.setImageResource(this.fileTypeIcon, appointmentListItemStateIcon);
            ViewBindingsKt.setVisibleOrGone(this.dividerTop, appointmentListItemStateIsAppointmentStatusPresent);
            TextViewBindingAdapter.setText(this.titleText, appointmentListItemStateDayOfWeek);
            // dateText receives the title string resource id while titleText receives the day of
            // week; with a null state the id passed is 0.
            ViewBindingsKt.setTextOrEmpty(this.dateText, titleStringRes);
            TextViewBindingAdapter.setText(this.timeText, appointmentListItemStateSubTitle);
            // This adapter gets the whole appointment, which is null when the state or its
            // appointment is null.
            AppointmentBindingAdapters.setVideoVisitStatus(this.providerText, appointmentListItemStateAppointment);
            // The proxy labels are both added as views to the tag layout and used to set its
            // visibility.
            AppointmentBindingAdapters.addViews(this.tagLayout, appointmentListItemStateAppointmentProxyLabel);
            ViewBindingsKt.setVisibleOrGone(this.tagLayout, appointmentListItemStateAppointmentProxyLabel);
            AppointmentBindingAdapters.setAppointmentQuestionnairesStatus(this.statusText, appointmentListItemStateAppointment, appointmentListItemStateIsQuestionnaireEnabled);
            AppointmentBindingAdapters.setSmartSurveyStatus(this.noteText, appointmentListItemStateAppointment, appointmentListItemStatePreVisitSmartSurvey);
            AppointmentBindingAdapters.setVideoVisitNowStatus(this.billingAmount, appointmentListItemStateShowAppointmentVideoVisitNowStatus);
            ViewBindingsKt.setVisibleOrGone(this.topSpacer, appointmentListItemStateIsAppointmentStatusPresent2);
            ViewBindingsKt.setVisibleOrGone(this.bottomSpacer, appointmentListItemStateIsAppointmentStatusPresent);
            // Content descriptions are set only when the build SDK reports 4 or higher.
            if (getBuildSdkInt() >= 4) {
                // api target 4

                this.titleText.setContentDescription(appointmentListItemStateDateContentDescription);
                this.timeText.setContentDescription(appointmentListItemStateSubTitleAppointmentWith);
                // The more button's description comes from getAdaForAppointments, called with the
                // root view's context.
                this.moreButton.setContentDescription(appointmentListItemStateAdaForAppointmentsAppContext);
            }
        }
        if ((dirtyFlags & 7L) != 0) {

            // Both adapters take checkInEntitled and canConfirmAppointmentEnabled, which is why
            // this block runs under mask 7 rather than 5.
            AppointmentBindingAdapters.setAppointmentCheckInStatus(this.locationText, appointmentListItemStateAppointment, checkInEntitled, canConfirmAppointmentEnabled);
            // The file-type icon is passed in as well as the bottom divider, so this adapter gets
            // two views.
            AppointmentBindingAdapters.setPendingActionVisibility(this.dividerBottom, appointmentListItemStateAppointment, this.fileTypeIcon, appointmentListItemStateIsQuestionnaireEnabled, canConfirmAppointmentEnabled, checkInEntitled, appointmentListItemStateIsPreVisitSmartSurveyEnabled);
        }
        if ((dirtyFlags & 4L) != 0) {

            // Listeners are set only on a full rebind, since they never change.
            this.cardView.setOnClickListener(this.itemClickCallback);
            this.moreButton.setOnClickListener(this.secondaryClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // itemState
        AppointmentItemState itemState = this.mItemState;
        // viewModel
        AppointmentListViewModel viewModel = this.mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        // both the card and the more button open the item
        if (sourceId == 1 || sourceId == 2) {
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // itemState is the copy taken above, may be null, and is passed on unchanged.
                viewModel.onItemClick(itemState);
            }
        }
    }
}
