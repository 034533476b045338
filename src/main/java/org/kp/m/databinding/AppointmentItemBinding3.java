/*
 * Binds one row to an AppointmentUiModel. setAppointmentItem stores the model and sets dirty bit
 * 1. The next executeBindings reads the appointment, the pre-visit survey and several flags from
 * the model and hands them to AppointmentBindingAdapters: one call per text view, plus a
 * visibility flag for the root layout. Bit 2 comes from invalidateAll. Either bit makes
 * executeBindings re-apply every view, because the work is not split by which value changed.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.appointmentlist.view.AppointmentBindingAdapters;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.m.appts.data.remote.responsemodel.PreVisitSmartSurvey;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.AppointmentUiModel;

public class AppointmentItemBinding3 extends AppointmentItemBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout mboundView0;

    public AppointmentItemBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // No ID table is supplied here because sViewsWithIds is null. All six slots are filled by
        // mapBindings, with slot 0 being the root layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public AppointmentItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
        this.mDirtyFlags = -1;
        this.titleText.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.dateText.setTag((Object) null);
        this.timeText.setTag((Object) null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.locationText.setTag((Object) null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is kept apart from bit 1, which setAppointmentItem sets; executeBindings tests
            // both with mask 3.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only id 15 is routed to setAppointmentItem. Any other id returns false, so the caller
        // knows this binding has no such variable.
        if (15 != variableId) {
            return false;
        }
        setAppointmentItem((AppointmentUiModel) variable);
        return true;
    }

    public void setAppointmentItem(@Nullable AppointmentUiModel AppointmentItem) {
        this.appointmentItem = AppointmentItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // The setter does no view work itself. It records the model, notifies observers of id 15
        // and schedules a pass; the views change only when executeBindings runs.
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public void executeBindings() {
        long dirtyFlags;
        Appointment2 appointment;
        boolean isEnabled;
        PreVisitSmartSurvey survey;
        boolean entitled;
        boolean isEnabled2;
        boolean show;
        boolean show2;
        synchronized (this) {
            // Flags are copied and cleared under the lock. A setter that runs during this pass
            // therefore sets a fresh bit and gets another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AppointmentUiModel appointmentItem = this.appointmentItem;
        // A dirty pass with a null model still reaches the adapter calls below, with a null
        // appointment and survey and every flag false. For example, after invalidateAll with no
        // model the flags are 2, and 2 & 3 is nonzero. Each adapter then receives nulls and false,
        // and the root visibility call gets false.
        if ((dirtyFlags & 3) == 0 || appointmentItem == null) {
            appointment = null;
            isEnabled = false;
            survey = null;
            entitled = false;
            isEnabled2 = false;
            show = false;
            show2 = false;
        } else {
            appointment = appointmentItem.getAppointment();
            isEnabled = appointmentItem.isQuestionnaireEnabled();
            show = appointmentItem.getCanShowAppointmentStatus();
            survey = appointmentItem.getPreVisitSmartSurvey();
            entitled = appointmentItem.isCheckInEntitled();
            isEnabled2 = appointmentItem.getCanConfirmAppointmentEnabled();
            show2 = appointmentItem.getShowAppointmentVideoVisitNowStatus();
        }
        if ((dirtyFlags & 3) != 0) {
            AppointmentBindingAdapters.setAppointmentCheckInStatus(this.titleText, appointment, entitled, isEnabled2);
            AppointmentBindingAdapters.setAppointmentQuestionnairesStatus(this.subtitleText, appointment, isEnabled);
            AppointmentBindingAdapters.setVideoVisitNowStatus(this.dateText, show2);
            AppointmentBindingAdapters.setVideoVisitStatus(this.timeText, appointment);
            // Root layout visibility follows getCanShowAppointmentStatus from the model.
            ViewBindingsKt.setVisibleOrGone(this.mboundView0, show);
            AppointmentBindingAdapters.setSmartSurveyStatus(this.locationText, appointment, survey);
        }
    }
}
