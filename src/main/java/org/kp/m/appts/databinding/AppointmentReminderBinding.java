/*
 * Binds the appointment reminder row of an appointment detail screen. The title, leading icon,
 * detail text and trailing icon are driven by a reminder model reached through the view model's
 * details view state LiveData. Setting the view model, or a change in that LiveData, ORs a bit
 * into dirtyFlags and requests a rebind. executeBindings later takes and clears the flags under
 * the lock, walks the null-checked chain from view model to view state to UI model to reminder
 * model, and pushes the values to the views.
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
import androidx.lifecycle.LiveData;

import org.kp.m.appts.AppointmentsBR;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.AppointmentReminderModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.DetailsViewState;
import org.kp.m.appts.appointmentdetail.ncal.ui.model.NCalAppointmentDetailsUiModel;
import org.kp.m.appts.appointmentdetail.ncal.ui.viewmodel.NcalAppointmentDetailViewModel;
import org.kp.mobile.core.ViewBindingsKt;

public class AppointmentReminderBinding extends AppointmentDetailsNcalBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;

    public static final SparseIntArray viewIdMap;

    // 1: details view state, 2: view model, 4: invalidate all
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        viewIdMap = null;
    }

    public AppointmentReminderBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills an array of 5 slots from the inflated tree; the other constructor
        // casts slots 0 to 4 to the root layout and the four child views, so the count must cover
        // the highest index used.
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, includedLayouts, viewIdMap));
    }

    public AppointmentReminderBinding(DataBindingComponent component, View view, Object[] bindings) {
        // The 1 passed up is the number of observed slots; slot 0 is the one executeBindings
        // registers the details view state LiveData on.
        super(component, view, 1
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (ImageView) bindings[1]);
        // Tags are cleared after mapping, and setRootTag then ties this binding to the root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.leadingIcon.setTag(null);
        this.detailText.setTag(null);
        this.trailingIcon.setTag(null);
        setRootTag(view);
        // Sets bit 4, which the mask in executeBindings includes, so the first pass binds all
        // views even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing drops any earlier bits; bit 4 alone satisfies mask 7 in
            // executeBindings.
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int fieldId) {
        // Index 0 matches updateLiveDataRegistration(0, ...) in executeBindings; any other index
        // is ignored.
        switch (index) {
            case 0:
                return onDetailsViewState((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onDetailsViewState(LiveData detailsViewState, int fieldId) {
        // Only the catch-all field id marks the state dirty; returning true lets the base class
        // request a rebind.
        if (fieldId == AppointmentsBR._all) {
            synchronized (this) {
                dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing inside the lock means a change arriving during binding sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        NcalAppointmentDetailViewModel viewModel = this.mViewModel;
        boolean visible = false;
        String description = null;
        int icon = 0;
        // Mask 7 covers bits 1, 2 and 4, so a view state change, a new view model or a full
        // invalidate each recompute the values. With a null view model, description stays null,
        // icon 0 and visible false, and those are bound.
        if ((dirtyFlags & 7) != 0) {

                LiveData<DetailsViewState> detailsViewState = null;
                DetailsViewState detailsViewStateValue = null;
                NCalAppointmentDetailsUiModel calAppointmentDetailsUiModel = null;
                AppointmentReminderModel reminderModel = null;

                if (viewModel != null) {
                    detailsViewState = viewModel.getDetailsViewState();
                }
                // Re-registered on every pass so observation follows the current view model's
                // LiveData; passing null stops observing the previous one.
                updateLiveDataRegistration(0, detailsViewState);

                if (detailsViewState != null) {
                    detailsViewStateValue = detailsViewState.getValue();
                }

                if (detailsViewStateValue != null) {
                    calAppointmentDetailsUiModel = detailsViewStateValue.getNcalAppointmentDetailsUiModel();
                }

                if (calAppointmentDetailsUiModel != null) {
                    reminderModel = calAppointmentDetailsUiModel.getAppointmentReminderModel();
                }

                if (reminderModel != null) {
                    icon = reminderModel.getIcon();
                    description = reminderModel.getDescription();
                    visible = reminderModel.isVisible();
                }
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingsKt.setVisibleWithTextOrGone(this.titleText, description);
            ViewBindingsKt.setImageSrc(this.leadingIcon,icon);
            ViewBindingsKt.setVisibleOrGone(this.leadingIcon, visible);
            ViewBindingsKt.setVisibleOrGone(this.detailText, visible);
            // The trailing icon receives the same description text as the title, behind an SDK
            // level check.
            if (getBuildSdkInt() >= 4) {
                this.trailingIcon.setContentDescription(description);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own flags count; the layout has no included bindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false.
        if (AppointmentsBR.appointmentDetailsViewModel == variableId) {
            setAppointmentDetailsViewModel((NcalAppointmentDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAppointmentDetailsViewModel(@Nullable NcalAppointmentDetailViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 2 is in mask 7, so the next executeBindings reads the new view model's state and
            // moves the LiveData registration to it.
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(AppointmentsBR.appointmentDetailsViewModel);
        super.requestRebind();
    }

}
