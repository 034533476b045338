/*
 * Binds a surgical-appointment card made of a greeting text, a status text and three included
 * bindings: one appointment row and two procedure cards of the same layout. All of them are fed
 * from the SurgeryModel inside a data model plus a shared home view model. executeBindings reads
 * the surgery model once and pushes the greeting, appointment details and procedure card into the
 * views. It sets visibility flags so that exactly one of the two procedure cards gets true. The
 * child bindings are invalidated, checked for pending work, given the view model and lifecycle
 * owner, and executed alongside this binding.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import org.kp.app.R;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.ItineraryContent;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.SurgeryModel;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class SurgicalAppointmentBinding extends HomeOffPremSurgicalBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;


    public SurgicalAppointmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SurgicalAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 reserves local field ids 0 to 2 for the included bindings, and onFieldChange maps
        // those ids to the three change handlers.
        super(bindingComponent, root, 3
                , (GreetingTextView) bindings[1]
                , (HomeAppointmentBinding) bindings[4]
                , (AppointmentItineraryBinding) bindings[5]
                , (AppointmentItineraryBinding) bindings[3]
                , (TextView) bindings[2]
        );
        this.greetingView.setTag(null);
        setContainedBinding(this.includedHeader);
        setContainedBinding(this.includedCardOne);
        setContainedBinding(this.includedCardTwo);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.statusView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Root index 0 includes three layouts in slots 3, 4 and 5, with the surgical appointment
        // layout on both sides of the appointment row. So bindings[4] is the row, and bindings[3]
        // and bindings[5] are the two procedure cards.
        sIncludes.setIncludes(0, new String[]{"item_include_surgical_appointment", "item_include_appointment_row", "item_include_surgical_appointment"}, new int[]{3, 4, 5}, new int[]{R.layout.item_include_surgical_appointment, R.layout.item_include_appointment_row, R.layout.item_include_surgical_appointment});
        sViewsWithIds = null;
    }

    /**
     * Bits 0x1, 0x2 and 0x4 record changes in the appointment row, the second card and the first
     * card. 0x8 marks the data model, 0x10 the view model and 0x20 a full rebind.
     */
    public long mDirtyFlags = -1;


    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        // Each child is invalidated as well, so a full rebind reaches every include.
        includedCardTwo.invalidateAll();
        includedHeader.invalidateAll();
        includedCardOne.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes this binding pending too.
        if (includedCardTwo.hasPendingBindings()) {
            return true;
        }
        if (includedHeader.hasPendingBindings()) {
            return true;
        }
        if (includedCardOne.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (62 == variableId) {
            setDataModel((DashboardUiModel.SurgicalProcedureWithAppointmentUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else variableSet = false;
        return variableSet;
    }

    public void setDataModel(@Nullable DashboardUiModel.SurgicalProcedureWithAppointmentUiModel DataModel) {
        this.itemState = DataModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppointmentRowBinding((HomeAppointmentBinding) object, fieldId);
            case 1:
                return onChangeSecondSurgicalBinding((AppointmentItineraryBinding) object, fieldId);
            case 2:
                return onChangeFirstSurgicalBinding((AppointmentItineraryBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeAppointmentRowBinding(HomeAppointmentBinding AppointmentRowBinding, int fieldId) {
        // Only field id 0 sets the bit; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondSurgicalBinding(AppointmentItineraryBinding SecondSurgicalBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeFirstSurgicalBinding(AppointmentItineraryBinding FirstSurgicalBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String SurgeryModelGreeting = null;
        final DashboardUiModel.SurgicalProcedureWithAppointmentUiModel DataModel = this.itemState;
        boolean SurgeryModelIsSurgeryFirst = false;
        boolean notSurgeryModelIsSurgeryFirst = false;
        ItineraryContent AppointmentAEMContent = null;
        Appointment2 PromotedAppointment = null;
        SurgicalProcedureRcCard SurgicalProcedureRcCard = null;
        boolean SurgicalProcedureRcCardVisible = false;
        boolean SurgeryModelAppointmentIn30Min = false;
        int SurgeryModelAppointmentCount = 0;
        String surgeryModelAppointmentCountString = null;
        boolean SurgeryModelHasAnyOfficeVisit = false;
        final HomeViewModel ViewModel = this.viewModel;
        SurgeryModel SurgeryModel = null;

        // Mask 0x28 is a data-model change or a full rebind. A null data model or surgery model
        // leaves the defaults: null greeting, count 0, surgery-first false, no office visit and no
        // procedure card.
        if ((dirtyFlags & 0x28L) != 0) {
            if (DataModel != null) {
                SurgeryModel = DataModel.getSurgeryModel();
            }

            if (SurgeryModel != null) {
                SurgeryModelIsSurgeryFirst = SurgeryModel.isSurgeryFirst();
                SurgeryModelAppointmentCount = SurgeryModel.getAppointmentCount();
                SurgeryModelHasAnyOfficeVisit = SurgeryModel.getHasAnyOfficeVisit();
                SurgicalProcedureRcCard = SurgeryModel.getSurgicalProcedureRcCard();
                SurgeryModelGreeting = SurgeryModel.getGreeting();
                AppointmentAEMContent = SurgeryModel.getAppointmentAEMContent();
                PromotedAppointment = SurgeryModel.getPromotedAppointment();
                SurgeryModelAppointmentIn30Min = SurgeryModel.getAppointmentIn30Min();
            }


            // The two card flags are computed as opposites, so card one is flagged true when the
            // surgery does not come first, and card two when it does.
            notSurgeryModelIsSurgeryFirst = !SurgeryModelIsSurgeryFirst;
            // The count reaches the header as text: a count of 3 becomes "3", and a missing
            // surgery model gives "0".
            surgeryModelAppointmentCountString = String.valueOf(SurgeryModelAppointmentCount);
            // The status flag stays false when there is no procedure card.
            if (SurgicalProcedureRcCard != null) {
                SurgicalProcedureRcCardVisible = SurgicalProcedureRcCard.isSurgicalProcedureRcCardVisible();
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.greetingView, SurgeryModelGreeting);
            this.includedHeader.setAppointmentAemContent(AppointmentAEMContent);
            this.includedHeader.setApptWithinHalfHour(SurgeryModelAppointmentIn30Min);
            this.includedHeader.setCount(surgeryModelAppointmentCountString);
            this.includedHeader.setPromotedAppointment(PromotedAppointment);
            // The header's visibility flag is the office-visit flag, so with no surgery model the
            // header receives false.
            ViewBindingsKt.setVisibleOrGone(this.includedHeader.getRoot(), SurgeryModelHasAnyOfficeVisit);
            this.includedCardOne.setSurgicalProcedureModel(SurgicalProcedureRcCard);
            // Both cards get the same procedure card and differ only in their visibility flags.
            // For example, isSurgeryFirst true passes false to card one and true to card two.
            ViewBindingsKt.setVisibleOrGone(this.includedCardOne.getRoot(), notSurgeryModelIsSurgeryFirst);
            this.includedCardTwo.setSurgicalProcedureModel(SurgicalProcedureRcCard);
            ViewBindingsKt.setVisibleOrGone(this.includedCardTwo.getRoot(), SurgeryModelIsSurgeryFirst);
            // The summary adapter receives the whole surgery model, which may be null.
            ItineraryBindingAdapters.setSurgicalAppointmentSummary(this.statusView, SurgeryModel);
            ViewBindingsKt.setVisibleOrGone(this.statusView, SurgicalProcedureRcCardVisible);

        }
        // Mask 0x30 is a view-model change or a full rebind, and all three children get the same
        // view model.
        if ((dirtyFlags & 0x30L) != 0) {
            this.includedHeader.setViewModel(ViewModel);
            this.includedCardOne.setViewModel(ViewModel);
            this.includedCardTwo.setViewModel(ViewModel);
        }

        // The children run their own pending bindings after this pass has pushed new values into
        // them.
        executeBindingsOn(includedCardTwo);
        executeBindingsOn(includedHeader);
        executeBindingsOn(includedCardOne);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on so that all three includes observe with the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        includedCardTwo.setLifecycleOwner(lifecycleOwner);
        includedHeader.setLifecycleOwner(lifecycleOwner);
        includedCardOne.setLifecycleOwner(lifecycleOwner);
    }

    public final ConstraintLayout rootLayout;
}
