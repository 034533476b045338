/*
 * Binds a combined dashboard card onto a ConstraintLayout: a greeting, a subtitle, and five
 * included child bindings for an appointment, bedside, health to-do, surgical procedure and
 * wayfinding data. setItem and setViewModel each store their value, set a bit in mDirtyFlags and
 * request a rebind. executeBindings then snapshots and clears the flags and unpacks the item's
 * OnPremWithAppointmentAndHealthTodo into locals. It pushes those values into the child bindings
 * and the two text views, then runs each child's pending bindings in the same pass. Bits 0x20
 * (item), 0x40 (view model) and 0x80 (full rebind) decide which blocks run. A click on the fourth
 * child's root goes through mCallback13 to HomeViewModel.onWayFindingClick.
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
import org.kp.m.dashboard.itinerary.usecase.model.OnPremWithAppointmentAndHealthTodo;
import org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard;
import org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel;
import org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

/**
 * Implements ClickCallback.ClickHandler so the ClickCallback built in the constructor can route
 * clicks back into _internalCallbackOnClick.
 */
public class DashboardItineraryBinding extends HomeWithAppointmentBinding implements ClickCallback.ClickHandler {

    /**
     * Describes the five included layouts placed under root slot 0, at binding slots 3 through 7
     * of the nine-slot array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Holds views that have an id but no binding expression; only background_image, at slot 8.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x80. Bits
     * 0x1 to 0x10 mark child field changes, 0x20 the item, 0x40 the view model and 0x80 a full
     * rebind.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout mboundView0;
    /**
     * The single click listener attached to the fourth child's root during a full rebind.
     */
    public final View.OnClickListener mCallback13;

    static {
        // Size 9 matches the nine slots passed to mapBindings in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_include_way_finding_on_prem", "item_include_surgical_appointment", "item_include_bed_side", "item_include_appointment_row", "item_include_health_todo_list"},
                new int[]{3, 4, 5, 6, 7},
                new int[]{R.layout.item_include_way_finding_on_prem, R.layout.item_include_surgical_appointment, R.layout.item_include_bed_side, R.layout.item_include_appointment_row, R.layout.item_include_health_todo_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image, 8);
    }


    public DashboardItineraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills a nine-slot array that the second
        // constructor casts slot by slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public DashboardItineraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching localFieldIds 0 through 4 handled
        // in onFieldChange.
        super(bindingComponent, root, 5
                , (ImageView) bindings[8]
                , (GreetingTextView) bindings[1]
                , (HomeAppointmentBinding) bindings[6]
                , (ItineraryBedsideBinding) bindings[5]
                , (HomeTaskCardBinding) bindings[7]
                , (AppointmentItineraryBinding) bindings[4]
                , (CtaTextBinding) bindings[3]
                , (TextView) bindings[2]
        );
        this.greetingText.setTag(null);
        // Registers each included binding as contained in this one so they are treated as children
        // of this binding.
        setContainedBinding(this.appointmentCard);
        setContainedBinding(this.healthTodoCard);
        setContainedBinding(this.healthTodoCardTwo);
        setContainedBinding(this.healthTodoCardThree);
        setContainedBinding(this.healthTodoCardFour);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // Source id 1 is the only callback id; _internalCallbackOnClick does not branch on it.
        mCallback13 = new ClickCallback(this, 1);
        // Schedules the first pass so every view is populated from whatever variables are set
        // before it runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs: bit 0x80 alone is enough, because the masks 0xa0 and
            // 0xc0 both include it, so both the item and view model blocks run.
            mDirtyFlags = 0x80L;
        }
        // Children are invalidated as well so the executeBindingsOn calls at the end of
        // executeBindings repopulate them fully.
        healthTodoCardFour.invalidateAll();
        healthTodoCardThree.invalidateAll();
        healthTodoCard.invalidateAll();
        appointmentCard.invalidateAll();
        healthTodoCardTwo.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner to every included binding so the whole card observes with one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        healthTodoCardFour.setLifecycleOwner(lifecycleOwner);
        healthTodoCardThree.setLifecycleOwner(lifecycleOwner);
        healthTodoCard.setLifecycleOwner(lifecycleOwner);
        appointmentCard.setLifecycleOwner(lifecycleOwner);
        healthTodoCardTwo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first under the lock; the children are then asked in turn, and
            // the first one with pending work ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (healthTodoCardFour.hasPendingBindings()) {
            return true;
        }
        if (healthTodoCardThree.hasPendingBindings()) {
            return true;
        }
        if (healthTodoCard.hasPendingBindings()) {
            return true;
        }
        if (appointmentCard.hasPendingBindings()) {
            return true;
        }
        if (healthTodoCardTwo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only ids 134 and 282 are handled; any other id returns false so the caller knows this
        // binding has no such variable.
        if (134 == variableId) {
            setItem((DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setItem(@Nullable DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel Item) {
        this.uiModel = Item;
        synchronized (this) {
            // Setting the bit under the lock means a concurrent executeBindings either sees it now
            // or leaves it for the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(134);
        // Schedules executeBindings rather than binding immediately, so several setter calls can
        // share one pass.
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldIds 0 to 4 map in order to dirty bits 0x1, 0x2, 0x4, 0x8 and 0x10; unknown ids
        // return false.
        switch (localFieldId) {
            case 0:
                return onChangeHealthTodoListCard((HomeTaskCardBinding) object, fieldId);
            case 1:
                return onChangeSurgicalAppointmentCard((AppointmentItineraryBinding) object, fieldId);
            case 2:
                return onChangeHomeAppointmentCard((HomeAppointmentBinding) object, fieldId);
            case 3:
                return onChangeItineraryBedsideCard((ItineraryBedsideBinding) object, fieldId);
            case 4:
                return onChangeWayFindingOnPrem((CtaTextBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeWayFindingOnPrem(CtaTextBinding WayFindingOnPrem, int fieldId) {
        // Only fieldId 0 counts as a change; for any other field id the flags stay untouched and
        // false is returned.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeSurgicalAppointmentCard(AppointmentItineraryBinding SurgicalAppointmentCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHomeAppointmentCard(HomeAppointmentBinding HomeAppointmentCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeItineraryBedsideCard(ItineraryBedsideBinding ItineraryBedsideCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeHealthTodoListCard(HomeTaskCardBinding HealthTodoListCard, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by setters while this pass runs
            // survive into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Fields are read once into locals so the whole pass uses one consistent item and view
        // model even if a setter runs meanwhile.
        DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel item = uiModel;
        HomeViewModel viewModel = this.viewModel;
        // item changed or full rebind
        long itemDirty = 0xa0L & dirtyFlags;
        // These defaults are kept when the item block is skipped or when wayfindingModel is null.
        // With no wayfinding model the font size stays 0.0F and wayfindingVisible stays false, so
        // the fourth card is set gone.
        boolean wayfindingVisible = false;
        boolean apptWithinHalfHour = false;
        float currentFontSize = 0.0F;
        boolean canShowOnPremBadge;
        boolean optimizedVisit;
        String greeting;
        String ctaText;
        ItineraryContent appointmentAEMContent;
        String healthSubHeader;
        SurgicalProcedureRcCard surgicalProcedureRcCard;
        String pendingTodoTaskCount;
        String healthHeader;
        String appointmentCountText;
        String welcomeMessage;
        Appointment2 promotedAppointment;
        String accessLabel;
        boolean surgicalCardVisible;
        Appointment2 itemPromotedAppointment;
        boolean showHealthTodoRow;
        BedsideModel bedside;
        if (itemDirty != 0L) {
            OnPremWithAppointmentAndHealthTodo onPremWithAppointmentAndHealthTodo;
            OnPremWithAppointmentAndHealthTodo onPremForPromotedAppointment;
            // A null item makes both locals null, which sends every unpacked value to its default
            // below.
            if (item != null) {
                onPremWithAppointmentAndHealthTodo = item.getOnPremWithAppointmentAndHealthTodo();
                onPremForPromotedAppointment = item.getOnPremWithAppointmentAndHealthTodo();
            } else {
                onPremForPromotedAppointment = null;
                onPremWithAppointmentAndHealthTodo = null;
            }
            boolean appointmentIn30Min;
            int appointmentCount;
            WayfindingModel wayfindingModel;
            if (onPremWithAppointmentAndHealthTodo != null) {
                canShowOnPremBadge = onPremWithAppointmentAndHealthTodo.getCanShowOnPremBadge();
                optimizedVisit = onPremWithAppointmentAndHealthTodo.isOptimizedVisit();
                appointmentAEMContent = onPremWithAppointmentAndHealthTodo.getAppointmentAEMContent();
                healthSubHeader = onPremWithAppointmentAndHealthTodo.getHealthSubHeader();
                surgicalProcedureRcCard = onPremWithAppointmentAndHealthTodo.getSurgicalProcedureRcCard();
                bedside = onPremWithAppointmentAndHealthTodo.getBedside();
                pendingTodoTaskCount = onPremWithAppointmentAndHealthTodo.getPendingTodoTaskCount();
                appointmentIn30Min = onPremWithAppointmentAndHealthTodo.getAppointmentIn30Min();
                healthHeader = onPremWithAppointmentAndHealthTodo.getHealthHeader();
                appointmentCount = onPremWithAppointmentAndHealthTodo.getAppointmentCount();
                welcomeMessage = onPremWithAppointmentAndHealthTodo.getWelcomeMessage();
                promotedAppointment = onPremWithAppointmentAndHealthTodo.getPromotedAppointment();
                wayfindingModel = onPremWithAppointmentAndHealthTodo.getWayfindingModel();
                showHealthTodoRow = onPremWithAppointmentAndHealthTodo.getShowHealthTodoRow();
                greeting = onPremWithAppointmentAndHealthTodo.getGreeting();
            } else {
                canShowOnPremBadge = false;
                optimizedVisit = false;
                appointmentIn30Min = false;
                appointmentCount = 0;
                showHealthTodoRow = false;
                greeting = null;
                appointmentAEMContent = null;
                healthSubHeader = null;
                surgicalProcedureRcCard = null;
                bedside = null;
                pendingTodoTaskCount = null;
                healthHeader = null;
                welcomeMessage = null;
                promotedAppointment = null;
                wayfindingModel = null;
            }
            itemPromotedAppointment = onPremForPromotedAppointment != null
                    ? onPremForPromotedAppointment.getPromotedAppointment() : null;
            // The surgical card is visible only when the card model exists and itself reports
            // visible; a null model gives false.
            surgicalCardVisible = surgicalProcedureRcCard != null ? surgicalProcedureRcCard.isSurgicalProcedureRcCardVisible() : false;
            // The count is always turned into text, even with no model: a missing model gives
            // appointmentCount 0 and so the text "0", while 3 gives "3".
            appointmentCountText = String.valueOf(appointmentCount);
            if (wayfindingModel != null) {
                ctaText = wayfindingModel.getCtaText();
                currentFontSize = wayfindingModel.getCurrentFontSize();
                wayfindingVisible = wayfindingModel.isVisible();
                accessLabel = wayfindingModel.getAccessLabel();
            } else {
                ctaText = null;
                accessLabel = null;
            }
            apptWithinHalfHour = appointmentIn30Min;
        } else {
            // These defaults only satisfy definite assignment: every write that reads them below
            // is guarded by the same itemDirty test.
            showHealthTodoRow = false;
            canShowOnPremBadge = false;
            optimizedVisit = false;
            greeting = null;
            appointmentCountText = null;
            itemPromotedAppointment = null;
            appointmentAEMContent = null;
            bedside = null;
            healthHeader = null;
            pendingTodoTaskCount = null;
            healthSubHeader = null;
            promotedAppointment = null;
            surgicalProcedureRcCard = null;
            ctaText = null;
            welcomeMessage = null;
            accessLabel = null;
            surgicalCardVisible = false;
        }
        // view model changed or full rebind
        long viewModelDirty = dirtyFlags & 0xc0L;
        // For example, after setViewModel alone the flags are 0x40, so 0xa0 & 0x40 is 0 and this
        // block is skipped. The views keep their earlier item values, and only the view model
        // block runs.
        if (itemDirty != 0L) {
            TextViewBindingAdapter.setText(this.greetingText, greeting);
            this.appointmentCard.setCount(appointmentCountText);
            this.appointmentCard.setPromotedAppointment(itemPromotedAppointment);
            this.appointmentCard.setApptWithinHalfHour(apptWithinHalfHour);
            this.appointmentCard.setAppointmentAemContent(appointmentAEMContent);
            this.healthTodoCard.setBedside(bedside);
            // The adapter decides the healthTodoCard root's visibility from the bedside model.
            ItineraryBindingAdapters.setShowOrHide(this.healthTodoCard.getRoot(), bedside);
            this.healthTodoCardTwo.setCanShowBadge(canShowOnPremBadge);
            this.healthTodoCardTwo.setHeader(healthHeader);
            this.healthTodoCardTwo.setIsOptimizedVisit(optimizedVisit);
            this.healthTodoCardTwo.setPendingTask(pendingTodoTaskCount);
            this.healthTodoCardTwo.setSubHeader(healthSubHeader);
            // Visible when showHealthTodoRow is true, gone otherwise; a null model gives false and
            // hides this card.
            ViewBindingsKt.setVisibleOrGone(this.healthTodoCardTwo.getRoot(), showHealthTodoRow);
            this.healthTodoCardThree.setPromotedAppointment(promotedAppointment);
            this.healthTodoCardThree.setSurgicalProcedureModel(surgicalProcedureRcCard);
            ViewBindingsKt.setVisibleOrGone(this.healthTodoCardThree.getRoot(), surgicalCardVisible);
            this.healthTodoCardFour.setCtaText(ctaText);
            this.healthTodoCardFour.setCurrentFontSize(currentFontSize);
            ViewBindingsKt.setVisibleOrGone(this.healthTodoCardFour.getRoot(), wayfindingVisible);
            TextViewBindingAdapter.setText(this.subtitleText, welcomeMessage);
            // The content description is written only when the build SDK level is at least 4; a
            // null label clears it.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.healthTodoCardFour.getRoot().setContentDescription(accessLabel);
            }
        }
        // Runs on setViewModel (0x40) or a full rebind (0x80). healthTodoCardFour gets no view
        // model; its clicks reach the view model through mCallback13 instead.
        if (viewModelDirty != 0L) {
            this.appointmentCard.setViewModel(viewModel);
            this.healthTodoCard.setViewModel(viewModel);
            this.healthTodoCardTwo.setViewModel(viewModel);
            this.healthTodoCardThree.setViewModel(viewModel);
        }
        // The listener is attached only on a full rebind. setItem and setViewModel do not reattach
        // it, and they need not, because the handler reads current fields at click time.
        if ((dirtyFlags & 0x80L) != 0) {
            this.healthTodoCardFour.getRoot().setOnClickListener(this.mCallback13);
        }
        // Runs each child's pending bindings now so the values set above reach their views in this
        // same pass rather than a later frame.
        ViewDataBinding.executeBindingsOn(healthTodoCardFour);
        ViewDataBinding.executeBindingsOn(healthTodoCardThree);
        ViewDataBinding.executeBindingsOn(healthTodoCard);
        ViewDataBinding.executeBindingsOn(appointmentCard);
        ViewDataBinding.executeBindingsOn(healthTodoCardTwo);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        DashboardUiModel.OnPremWithAppointmentAndHealthTodoUiModel item = uiModel;
        HomeViewModel viewModel = this.viewModel;
        // Nothing happens unless the view model, item, its OnPremWithAppointmentAndHealthTodo and
        // its WayfindingModel are all non-null.
        if (viewModel != null && item != null) {
            OnPremWithAppointmentAndHealthTodo onPremWithAppointmentAndHealthTodo = item.getOnPremWithAppointmentAndHealthTodo();
            if (onPremWithAppointmentAndHealthTodo != null) {
                WayfindingModel wayfindingModel = onPremWithAppointmentAndHealthTodo.getWayfindingModel();
                if (wayfindingModel != null) {
                    // Always passes true together with the wayfinding model's facility ID.
                    viewModel.onWayFindingClick(true, wayfindingModel.getFacilityID());
                }
            }
        }
    }
}
