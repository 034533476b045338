/*
 * Fills an on-premises appointment card from an OnPremWithAppointmentUiModel and a HomeViewModel.
 * The greeting and welcome texts go to this card's own TextViews, and the rest goes to four
 * included child bindings: the way-finding call to action, the surgical card, the bedside section
 * and the appointment row. Setters store a variable, set a dirty bit and request a rebind.
 * executeBindings later copies and clears the bits, reads the model, updates only the groups whose
 * bits are set, and then flushes each child. Invalidation and the lifecycle owner are passed on to
 * the children, pending bindings in any child count as pending here, and a click on the
 * way-finding root goes back to the view model with the facility ID.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.m.appts.data.model.Appointment2;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.ItineraryContent;
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.itinerary.usecase.model.BedsideModel;
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithAppointment;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremWithAppointmentUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class AppointmentItemBindingImpl extends HomeOnPremWithAppointmentBinding implements ClickCallback.ClickHandler {
    /**
     * Describes the four included layouts, which sit at binding slots 3 to 6 under the root at
     * slot 0.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps views that have no binding tag to their slot by ID; here only the background image, at
     * slot 7.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    /**
     * Single click handler with source ID 1, attached to the way-finding child's root.
     */
    public final View.OnClickListener onClickListener;
    // Bits 0-3: included bindings, 4: appointment item, 5: view model, 6: initial bind.
    public long mDirtyFlags;

    static {
        // Sized for eight slots, the same count passed to mapBindings: root, greeting text, title
        // text, the four includes and the background image.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0,
                new String[]{"item_include_way_finding_on_prem", "item_include_surgical_appointment",
                "item_include_bed_side", "item_include_appointment_row"}, new int[]{3, 4, 5, 6},
                new int[]{R.layout.item_include_way_finding_on_prem, R.layout.item_include_surgical_appointment,
                R.layout.item_include_bed_side, R.layout.item_include_appointment_row});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 7);
    }

    public AppointmentItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and returns views and child bindings indexed by slot,
        // which the other constructor then casts into fields.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public AppointmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching the four cases handled in
        // onFieldChange.
        super(bindingComponent, root, 4, (ImageView) bindings[7], (GreetingTextView) bindings[1], (HomeAppointmentBinding) bindings[6], (ItineraryBedsideBinding) bindings[5], (AppointmentItineraryBinding) bindings[4], (CtaTextBinding) bindings[3], (TextView) bindings[2]);
        // All bits are set first, but invalidateAll at the end of the constructor replaces them
        // with the single initial-bind bit.
        this.mDirtyFlags = -1;
        this.greetingText.setTag(null);
        // Links each included binding to this one as its container before any bind runs.
        setContainedBinding(this.headerSection);
        setContainedBinding(this.bodySection);
        setContainedBinding(this.actionSection);
        setContainedBinding(this.footerSection);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        this.onClickListener = new ClickCallback(this, 1);
        // Marks everything dirty and schedules the first bind, so views are filled even if no
        // variable is ever set.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flags are read under the lock; the children keep their own state
        // and are asked afterwards.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.footerSection.hasPendingBindings()) {
            return true;
        } else if (this.actionSection.hasPendingBindings()) {
            return true;
        } else if (this.bodySection.hasPendingBindings()) {
            return true;
        } else if (this.headerSection.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: every earlier bit is replaced by the initial-bind bit,
            // which alone matches masks 80, 96 and 64 in executeBindings.
            this.mDirtyFlags = 64;
        }
        // Children are invalidated as well, so each of them redraws all of its own views in the
        // next pass.
        this.footerSection.invalidateAll();
        this.actionSection.invalidateAll();
        this.bodySection.invalidateAll();
        this.headerSection.invalidateAll();
        requestRebind();
    }

    /**
     * Reached through onFieldChange for local field 0. Only fieldId 0, a change of the whole
     * observed object, sets bit 1 and counts as handled; any other field ID returns false and
     * marks nothing.
     */
    public final boolean onChangeAppointmentRow(HomeAppointmentBinding appointmentRow, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 1, setting bit 2.
     */
    public final boolean onChangeSurgicalProcedure(AppointmentItineraryBinding appointmentItineraryBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 2, setting bit 4.
     */
    public final boolean onChangeBedside(ItineraryBedsideBinding itineraryBedsideBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern for local field 3, setting bit 8.
     */
    public final boolean onChangeWayFinding(CtaTextBinding ctaTextBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by local field index 0 to 3; any other index is ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeAppointmentRow((HomeAppointmentBinding) object, fieldId);
            case 1:
                return onChangeSurgicalProcedure((AppointmentItineraryBinding) object, fieldId);
            case 2:
                return onChangeBedside((ItineraryBedsideBinding) object, fieldId);
            case 3:
                return onChangeWayFinding((CtaTextBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Sets bit 16, which executeBindings tests with mask 80; 15 is the property ID that
     * setVariable also accepts for the item.
     */
    public void setAppointmentItem(@Nullable OnPremWithAppointmentUiModel appointmentItem) {
        this.mUiModel = appointmentItem;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    /**
     * Sets bit 32, tested with mask 96; the view model is also read at click time, so a click does
     * nothing until it is set.
     */
    public void setViewModel(@Nullable HomeViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each included binding, so every child observes lifecycle-aware
        // data with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.footerSection.setLifecycleOwner(lifecycleOwner);
        this.actionSection.setLifecycleOwner(lifecycleOwner);
        this.bodySection.setLifecycleOwner(lifecycleOwner);
        this.headerSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        // These defaults stay when the item, its on-premises model, the way-finding model or the
        // surgical model is null. The false flags hide the footer and action sections.
        boolean apptWithinHalfHour = false;
        float currentFontSize = 0.0f;
        String accessLabel = null;
        boolean wayFindingVisible = false;
        String ctaText = null;
        String welcomeMessage = null;
        boolean surgicalCardVisible = false;
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a setter that runs during this pass
        // marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OnPremWithAppointmentUiModel appointmentItem = this.mUiModel;
        HomeViewModel viewModel = this.mViewModel;
        String count = null;
        BedsideModel bedside = null;
        String greeting = null;
        Appointment2 promotedAppointment = null;
        ItineraryContent appointmentAemContent = null;
        SurgicalProcedureRcCard surgicalProcedureModel = null;
        // Mask 80 is bit 16 (item) or bit 64 (initial bind). After only setViewModel the flags are
        // 32, and 32 & 80 is 0, so the model is not read again.
        if ((dirtyFlags & 80) != 0) {
            OnPremWithAppointment onPremWithAppointment;
            if (appointmentItem != null) {
                onPremWithAppointment = appointmentItem.getOnPremWithAppointment();
            } else {
                onPremWithAppointment = null;
            }
            WayfindingModel wayFinding;
            int appointmentCount;
            // A null on-premises model leaves every extracted value at its default and the
            // appointment count at 0.
            if (onPremWithAppointment != null) {
                promotedAppointment = onPremWithAppointment.getPromotedAppointment();
                apptWithinHalfHour = onPremWithAppointment.getAppointmentIn30Min();
                wayFinding = onPremWithAppointment.getWayfindingModel();
                appointmentCount = onPremWithAppointment.getAppointmentCount();
                bedside = onPremWithAppointment.getBedside();
                appointmentAemContent = onPremWithAppointment.getAppointmentAEMContent();
                greeting = onPremWithAppointment.getGreeting();
                welcomeMessage = onPremWithAppointment.getWelcomeMessage();
                surgicalProcedureModel = onPremWithAppointment.getSurgicalProcedureRcCard();
            } else {
                wayFinding = null;
                appointmentCount = 0;
            }
            if (wayFinding != null) {
                accessLabel = wayFinding.getAccessLabel();
                currentFontSize = wayFinding.getCurrentFontSize();
                wayFindingVisible = wayFinding.isVisible();
                ctaText = wayFinding.getCtaText();
            }
            // A missing on-premises model yields the string "0" here, not a null count.
            count = String.valueOf(appointmentCount);
            if (surgicalProcedureModel != null) {
                surgicalCardVisible = surgicalProcedureModel.isSurgicalProcedureRcCardVisible();
            }
        }

        if ((dirtyFlags & 80) != 0) {
            TextViewBindingAdapter.setText(this.greetingText, greeting);
            this.headerSection.setCount(count);
            this.headerSection.setPromotedAppointment(promotedAppointment);
            this.headerSection.setApptWithinHalfHour(apptWithinHalfHour);
            this.headerSection.setAppointmentAemContent(appointmentAemContent);
            this.bodySection.setBedside(bedside);
            // The bedside section's visibility is decided from the bedside model itself, which is
            // passed to a binding adapter along with the section root.
            ItineraryBindingAdapters.setShowOrHide(this.bodySection.getRoot(), bedside);
            this.actionSection.setPromotedAppointment(promotedAppointment);
            this.actionSection.setSurgicalProcedureModel(surgicalProcedureModel);
            // The surgical section is shown only when its model exists and reports the card
            // visible; otherwise it is set to gone.
            ViewBindingsKt.setVisibleOrGone(this.actionSection.getRoot(), surgicalCardVisible);
            this.footerSection.setCtaText(ctaText);
            this.footerSection.setCurrentFontSize(currentFontSize);
            // The way-finding footer is likewise shown only when its model exists and is visible.
            ViewBindingsKt.setVisibleOrGone(this.footerSection.getRoot(), wayFindingVisible);
            this.titleText.setText(welcomeMessage);
            // The footer's accessibility label is applied only when the build SDK level is at
            // least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.footerSection.getRoot().setContentDescription(accessLabel);
            }
        }
        // The view model goes to three children only; the way-finding footer never receives it and
        // reports clicks through this binding's listener instead.
        if ((96 & dirtyFlags) != 0) {
            this.headerSection.setViewModel(viewModel);
            this.bodySection.setViewModel(viewModel);
            this.actionSection.setViewModel(viewModel);
        }
        // The listener is attached on the initial-bind pass; it reads the current variables at
        // click time rather than capturing them.
        if ((dirtyFlags & 64) != 0) {
            this.footerSection.getRoot().setOnClickListener(this.onClickListener);
        }
        // After the values are pushed, each child runs its own pending bindings in the same pass,
        // so the whole card updates together.
        executeBindingsOn(this.footerSection);
        executeBindingsOn(this.actionSection);
        executeBindingsOn(this.bodySection);
        executeBindingsOn(this.headerSection);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Nothing is sent unless the view model, the item, its on-premises model and the
        // way-finding model are all non-null; sourceId is not consulted.
        OnPremWithAppointmentUiModel appointmentItem = this.mUiModel;
        HomeViewModel viewModel = this.mViewModel;
        if (viewModel != null && appointmentItem != null) {
            OnPremWithAppointment onPremWithAppointment = appointmentItem.getOnPremWithAppointment();
            if (onPremWithAppointment != null) {
                WayfindingModel wayFinding = onPremWithAppointment.getWayfindingModel();
                if (wayFinding != null) {
                    viewModel.onWayFindingClick(true, wayFinding.getFacilityID());
                }
            }
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // Property ID 15 sets the item and 282 sets the view model; any other ID returns false,
        // telling the caller the variable is not part of this layout.
        if (15 == i) {
            setAppointmentItem((OnPremWithAppointmentUiModel) o);
        } else if (282 != i) {
            return false;
        } else {
            setViewModel((HomeViewModel) o);
        }
        return true;
    }
}
