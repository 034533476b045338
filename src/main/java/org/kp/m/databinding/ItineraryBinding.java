/*
 * Binds the off-premises itinerary card: one DashboardUiModel item fans out into a greeting text,
 * a wayfinding title, an appointment summary and four contained child bindings, and a
 * HomeViewModel is passed down to every child. setItem and setViewModel OR bits 0x10 and 0x20 into
 * mDirtyFlags, while invalidateAll sets 0x40 and also invalidates each child. executeBindings
 * snapshots the bits, reads the nested model only when the item or a full rebind is pending, and
 * pushes values into views and children. It then runs each child's pending bindings. Taps on the
 * wayfinding title go through _internalCallbackOnClick to the view model with a facility id.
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
import org.kp.m.dashboard.greeting.view.GreetingTextView;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class ItineraryBinding extends HomeOffPremAppointmentHealthTodoBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback3;
    public long mDirtyFlags;

    static {
        // Nine binding slots in all. The root at slot 0 includes four child layouts, which
        // mapBindings places at slots 4 to 7 in the order the names are listed here.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"item_include_surgical_appointment", "item_include_bed_side", "item_include_appointment_row", "item_include_health_todo_list"}, new int[]{4, 5, 6, 7}, new int[]{R.layout.item_include_surgical_appointment, R.layout.item_include_bed_side, R.layout.item_include_appointment_row, R.layout.item_include_health_todo_list});
        sViewsWithIds = new SparseIntArray();
        // Only the separator is registered by id, at slot 8; slots 1 to 3 are filled without an
        // entry in this id map.
        sViewsWithIds.put(R.id.appointment_separator, 8);
    }

    public ItineraryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItineraryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed-field slots, and it matches the localFieldId cases 0 to
        // 3 handled in onFieldChange.
        super(bindingComponent, root, 4
                , (View) bindings[8]
                , (GreetingTextView) bindings[1]
                , (HomeAppointmentBinding) bindings[6]
                , (ItineraryBedsideBinding) bindings[5]
                , (HomeTaskCardBinding) bindings[7]
                , (AppointmentItineraryBinding) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[2]);
        mDirtyFlags = -1L;
        this.greetingView.setTag(null);
        // Registers each child binding as contained by this one. The greetingView above is a plain
        // view and only has its tag cleared.
        setContainedBinding(this.greetingSection);
        setContainedBinding(this.itineraryBedside);
        setContainedBinding(this.actionSection);
        setContainedBinding(this.healthTodo);
        this.titleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending item or view model bits are dropped. 0x40
            // alone still passes the 0x50, 0x40 and 0x60 masks, so every section is rebound
            // anyway.
            mDirtyFlags = 0x40L;
        }
        // Each child keeps its own dirty flags, so it has to be invalidated here as well;
        // otherwise a full rebind of this card would leave the child views on their old values.
        healthTodo.invalidateAll();
        itineraryBedside.invalidateAll();
        greetingSection.invalidateAll();
        actionSection.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any of its four children still has changes that
        // have not been applied.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (healthTodo.hasPendingBindings()) {
            return true;
        }
        if (itineraryBedside.hasPendingBindings()) {
            return true;
        }
        if (greetingSection.hasPendingBindings()) {
            return true;
        }
        if (actionSection.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // These variable ids must match the ids each setter passes to notifyPropertyChanged.
        if (134 == variableId) {
            setItem((DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItem(@Nullable DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel Item) {
        // The item is stored in the field named mAppointmentCardState, which both executeBindings
        // and the click callback read.
        this.mAppointmentCardState = Item;
        synchronized (this) {
            // Worked example: after only setItem the flags are 0x10. 0x10 & 0x50 is non-zero, so
            // every item-derived view and child value is rebound. 0x10 & 0x40 and 0x10 & 0x60 are
            // zero, so the listener and the children's view models are left unchanged.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Worked example: after only setViewModel the flags are 0x20. Only the 0x60 test
            // passes, so the view model is handed to the four children and the item-derived views
            // are not touched.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Each child receives the same owner, so any lifecycle-aware data the children observe is
        // tied to this binding's owner.
        super.setLifecycleOwner(lifecycleOwner);
        healthTodo.setLifecycleOwner(lifecycleOwner);
        itineraryBedside.setLifecycleOwner(lifecycleOwner);
        greetingSection.setLifecycleOwner(lifecycleOwner);
        actionSection.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the observed-field slots. Each handler ORs one of bits 0x1 to 0x8
        // only when the change reports field id 0, and otherwise returns false so the change
        // counts as not handled.
        switch (localFieldId) {
            case 0:
                return onHealthTodoChanged((HomeTaskCardBinding) object, fieldId);
            case 1:
                return onSurgicalProcedureChanged((AppointmentItineraryBinding) object, fieldId);
            case 2:
                return onAppointmentSummaryChanged((HomeAppointmentBinding) object, fieldId);
            case 3:
                return onBedsideChanged((ItineraryBedsideBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onHealthTodoChanged(HomeTaskCardBinding healthTodo, int fieldId) {
        // No mask in executeBindings tests bits 0x1 to 0x8. They only keep hasPendingBindings
        // returning true until the next pass clears them.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onSurgicalProcedureChanged(AppointmentItineraryBinding surgicalProcedure, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onAppointmentSummaryChanged(HomeAppointmentBinding appointmentSummary, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public final boolean onBedsideChanged(ItineraryBedsideBinding bedside, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock the setters use, so a change made while binding sets
        // new bits for a later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.dashboard.viewmodel.DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel item = mAppointmentCardState;
        org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = mViewModel;

        // Every local starts at its type's default. A null item, a null nested model, or a null
        // wayfinding or surgical card therefore still yields defined values (null, false, 0) for
        // the view updates below.
        java.lang.String healthSubHeader = null;
        boolean optimizedVisit = false;
        int appointmentCount = 0;
        java.lang.String ctaText = null;
        boolean showOnPremBannerCanShowOnPremBadge = false;
        java.lang.String appointmentCountSaveCountValue = null;
        org.kp.m.appts.data.model.Appointment2 showOnPremBannerPromotedAppointment = null;
        int appointmentAlert = 0;
        org.kp.mobile.core.aem.ItineraryContent showOnPremBannerAppointmentAEMContent = null;
        org.kp.m.dashboard.itinerary.usecase.model.BedsideModel showOnPremBannerBedside = null;
        java.lang.String showOnPremBannerHealthHeader = null;
        boolean showOnPremBannerShowHealthTodoRow = false;
        java.lang.String showOnPremBannerPendingTodoTaskCount = null;
        boolean showOnPremBannerSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible = false;
        boolean wayfindingModelIsVisible = false;
        org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel showOnPremBannerWayfindingModel = null;
        java.lang.String showOnPremBannerDeptId = null;
        java.lang.String wayfindingModelAccessLabel = null;
        java.lang.String showOnPremBannerGreeting = null;
        int appointmentAlertDay = 0;
        org.kp.m.dashboard.itinerary.usecase.model.SurgicalProcedureRcCard showOnPremBannerSurgicalProcedureRcCard = null;
        boolean showOnPremBannerAppointmentIn30Min = false;
        org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointmentAndHealthTodo showOnPremBannerModelShowOnPremBanner = null;

        // 0x50 covers the item bit (0x10) and the full-rebind bit (0x40). The nested model is read
        // once here and reused by all the view updates.
        if ((dirtyFlags & 0x50L) != 0) {
            // A null item leaves the nested model null, which skips every getter below.
            if (item != null) {
                // read item.offPremAppointmentAndHealthTodo
                showOnPremBannerModelShowOnPremBanner = item.getOffPremAppointmentAndHealthTodo();
            }


            if (showOnPremBannerModelShowOnPremBanner != null) {
                // read showOnPremBanner.healthSubHeader
                healthSubHeader = showOnPremBannerModelShowOnPremBanner.getHealthSubHeader();
                // read showOnPremBanner.greeting
                showOnPremBannerGreeting = showOnPremBannerModelShowOnPremBanner.getGreeting();
                // read showOnPremBanner.isOptimizedVisit
                optimizedVisit = showOnPremBannerModelShowOnPremBanner.isOptimizedVisit();
                // read showOnPremBanner.appointmentAEMContent
                showOnPremBannerAppointmentAEMContent = showOnPremBannerModelShowOnPremBanner.getAppointmentAEMContent();
                // read showOnPremBanner.wayfindingModel
                showOnPremBannerWayfindingModel = showOnPremBannerModelShowOnPremBanner.getWayfindingModel();
                // read showOnPremBanner.promotedAppointment
                showOnPremBannerPromotedAppointment = showOnPremBannerModelShowOnPremBanner.getPromotedAppointment();
                // read showOnPremBanner.appointmentCount
                appointmentCount = showOnPremBannerModelShowOnPremBanner.getAppointmentCount();
                // read showOnPremBanner.canShowOnPremBadge
                showOnPremBannerCanShowOnPremBadge = showOnPremBannerModelShowOnPremBanner.getCanShowOnPremBadge();
                // read showOnPremBanner.showHealthTodoRow
                showOnPremBannerShowHealthTodoRow = showOnPremBannerModelShowOnPremBanner.getShowHealthTodoRow();
                // read showOnPremBanner.surgicalProcedureRcCard
                showOnPremBannerSurgicalProcedureRcCard = showOnPremBannerModelShowOnPremBanner.getSurgicalProcedureRcCard();
                // read showOnPremBanner.pendingTodoTaskCount
                showOnPremBannerPendingTodoTaskCount = showOnPremBannerModelShowOnPremBanner.getPendingTodoTaskCount();
                // read showOnPremBanner.appointmentAlert
                appointmentAlert = showOnPremBannerModelShowOnPremBanner.getAppointmentAlert();
                // read showOnPremBanner.appointmentDeptId
                showOnPremBannerDeptId = showOnPremBannerModelShowOnPremBanner.getAppointmentDeptId();
                // read showOnPremBanner.bedside
                showOnPremBannerBedside = showOnPremBannerModelShowOnPremBanner.getBedside();
                // read showOnPremBanner.healthHeader
                showOnPremBannerHealthHeader = showOnPremBannerModelShowOnPremBanner.getHealthHeader();
                // read showOnPremBanner.appointmentIn30Min
                showOnPremBannerAppointmentIn30Min = showOnPremBannerModelShowOnPremBanner.getAppointmentIn30Min();
                // read showOnPremBanner.appointmentAlertDay
                appointmentAlertDay = showOnPremBannerModelShowOnPremBanner.getAppointmentAlertDay();
            }


            // Without a wayfinding part, the title gets null text and a null content description,
            // and false is passed to setVisibleOrGone for it below.
            if (showOnPremBannerWayfindingModel != null) {
                // read showOnPremBanner.wayfindingModel.isVisible
                wayfindingModelIsVisible = showOnPremBannerWayfindingModel.isVisible();
                // read showOnPremBanner.wayfindingModel.accessLabel
                wayfindingModelAccessLabel = showOnPremBannerWayfindingModel.getAccessLabel();
                // read showOnPremBanner.wayfindingModel.ctaText
                ctaText = showOnPremBannerWayfindingModel.getCtaText();
            }
            // read String.valueOf(showOnPremBanner.appointmentCount)
            appointmentCountSaveCountValue = String.valueOf(appointmentCount);


            // When the surgical card is null this flag stays false, and that false drives the
            // healthTodo root's visibility below.
            if (showOnPremBannerSurgicalProcedureRcCard != null) {
                // read showOnPremBanner.surgicalProcedureRcCard.isSurgicalProcedureRcCardVisible
                showOnPremBannerSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible = showOnPremBannerSurgicalProcedureRcCard.isSurgicalProcedureRcCardVisible();
            }
        }

        // Uses the same mask as the read block, so these updates run exactly when fresh values
        // were read.
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.greetingView, showOnPremBannerGreeting);
            this.greetingSection.setCount(appointmentCountSaveCountValue);
            this.greetingSection.setPromotedAppointment(showOnPremBannerPromotedAppointment);
            this.greetingSection.setApptWithinHalfHour(showOnPremBannerAppointmentIn30Min);
            this.greetingSection.setAppointmentAemContent(showOnPremBannerAppointmentAEMContent);
            // The bedside model goes both to the child binding and to setShowOrHide on the child's
            // root, so a null bedside reaches both calls.
            this.itineraryBedside.setBedside(showOnPremBannerBedside);
            org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters.setShowOrHide(this.itineraryBedside.getRoot(), showOnPremBannerBedside);
            this.actionSection.setCanShowBadge(showOnPremBannerCanShowOnPremBadge);
            this.actionSection.setHeader(showOnPremBannerHealthHeader);
            this.actionSection.setIsOptimizedVisit(optimizedVisit);
            this.actionSection.setPendingTask(showOnPremBannerPendingTodoTaskCount);
            this.actionSection.setSubHeader(healthSubHeader);
            // The visibility of this row comes from showHealthTodoRow, not from whether its header
            // or sub-header is set.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.actionSection.getRoot(), showOnPremBannerShowHealthTodoRow);
            this.actionSection.setDeptId(showOnPremBannerDeptId);
            this.healthTodo.setPromotedAppointment(showOnPremBannerPromotedAppointment);
            this.healthTodo.setSurgicalProcedureModel(showOnPremBannerSurgicalProcedureRcCard);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.healthTodo.getRoot(), showOnPremBannerSurgicalProcedureRcCardIsSurgicalProcedureRcCardVisible);
            TextViewBindingAdapter.setText(this.titleText, ctaText);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.titleText, wayfindingModelIsVisible);
            // setAppointmentSummary receives the alert, the count and the alert day from the same
            // model read, so the subtitle is built from one consistent snapshot.
            org.kp.m.dashboard.itinerary.view.ItineraryBindingAdapters.setAppointmentSummary(this.subtitleText, appointmentAlert, appointmentCount, appointmentAlertDay);
            // The wayfinding access label is applied as the title's content description only
            // behind this build SDK check.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(wayfindingModelAccessLabel);
            }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Attached only on a full rebind (0x40): mCallback3 never changes, and it reads the
            // current item and view model at click time.
            this.titleText.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x60L) != 0) {

            // The same view model goes to all four children; each child applies it when
            // executeBindingsOn runs below.
            this.greetingSection.setViewModel(viewModel);
            this.itineraryBedside.setViewModel(viewModel);
            this.actionSection.setViewModel(viewModel);
            this.healthTodo.setViewModel(viewModel);
        }
        // Runs each child's pending bindings after the values above have been pushed, so the
        // children show this pass's data in the same pass instead of waiting for their own
        // scheduled rebind.
        executeBindingsOn(healthTodo);
        executeBindingsOn(itineraryBedside);
        executeBindingsOn(greetingSection);
        executeBindingsOn(actionSection);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // item.offPremAppointmentAndHealthTodo != null
        boolean itemOffPremAppointmentAndHealthTodoJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // viewModel
        org.kp.m.dashboard.viewmodel.HomeViewModel viewModel = mViewModel;
        // item.offPremAppointmentAndHealthTodo.wayfindingModel != null
        boolean itemOffPremAppointmentAndHealthTodoWayfindingModelJavaLangObjectNull = false;
        // item
        org.kp.m.dashboard.viewmodel.DashboardUiModel.OffPremWithAppointmentAndHealthTodoUiModel item = mAppointmentCardState;
        // item.offPremAppointmentAndHealthTodo
        org.kp.m.dashboard.itinerary.usecase.model.OffPremWithAppointmentAndHealthTodo offPremAppointmentAndHealthTodo = null;
        // item.offPremAppointmentAndHealthTodo.wayfindingModel
        org.kp.m.dashboard.itinerary.usecase.model.WayfindingModel itemOffPremAppointmentAndHealthTodoWayfindingModel = null;


        // The view model and the item must both be non-null before the nested model is read.
        // Otherwise the nested model stays null and no call is made.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if ((viewModelJavaLangObjectNull) && (itemJavaLangObjectNull)) {

            offPremAppointmentAndHealthTodo = item.getOffPremAppointmentAndHealthTodo();
        }
        itemOffPremAppointmentAndHealthTodoJavaLangObjectNull = (offPremAppointmentAndHealthTodo) != (null);
        if (itemOffPremAppointmentAndHealthTodoJavaLangObjectNull) {


            itemOffPremAppointmentAndHealthTodoWayfindingModel = offPremAppointmentAndHealthTodo.getWayfindingModel();

            itemOffPremAppointmentAndHealthTodoWayfindingModelJavaLangObjectNull = (itemOffPremAppointmentAndHealthTodoWayfindingModel) != (null);
        }

        // Worked example: with a view model and an item set but no wayfinding model, this flag
        // stays false and the tap is ignored. With all three present, onWayFindingClick receives
        // false and the wayfinding model's facility id.
        if ((viewModelJavaLangObjectNull) && (itemOffPremAppointmentAndHealthTodoWayfindingModelJavaLangObjectNull)) {


            viewModel.onWayFindingClick(false, itemOffPremAppointmentAndHealthTodoWayfindingModel.getFacilityID());
        }
    }
}
// flag mapping
//   flag 0 (0x1L): actionSection
//   flag 1 (0x2L): healthTodo
//   flag 2 (0x4L): greetingSection
//   flag 3 (0x8L): itineraryBedside
//   flag 4 (0x10L): item
//   flag 5 (0x20L): viewModel
//   flag 6 (0x40L): null
// flag mapping end
