/*
 * Binds one office location row of the doctor search results. A DoctorSearchLocationItemState
 * supplies every text and visibility flag, and executeBindings copies them onto the inherited
 * views through binding adapters. A DoctorSearchResultViewModel is read only when one of three
 * click listeners fires and is routed through _internalCallbackOnClick. The setters record which
 * variable changed as a bit in mDirtyFlags and request a rebind, and executeBindings snapshots and
 * clears those bits under the instance lock before rebinding only the groups whose bits are set.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.doctorsearch.viewmodel.DoctorSearchResultViewModel;
import org.kp.m.finddoctor.doctorsearch.viewmodel.itemstate.DoctorSearchLocationItemState;

/**
 * DataBinding implementation for a location item in the doctor search results.
 */
public class DoctorLocationItemBinding extends ItemSearchDoctorLocationBinding implements org.kp.m.finddoctor.generated.callback.ViewClickListener.ViewClickHandler  {

    /**
     * No included layouts. SPARSE_INT_ARRAY maps the start guideline's id to slot 16 of the
     * 17-slot bindings array that mapBindings fills, so the constructor can cast bindings[16] to
     * Guideline.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.guideline_start, 16);
    }
    /**
     * Dirty bits: 1 means the item state changed, 2 the view model and 4 a full invalidation.
     * Starting at -1 sets every bit, but the constructor's invalidateAll replaces it with 4 before
     * any pass can run.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener directionClickListener;
    /**
     * Each listener wraps this binding with a fixed source id (directions 1, phone 2, show more
     * 3), which _internalCallbackOnClick switches on.
     */
    public final View.OnClickListener phoneCallClickListener;
    public final View.OnClickListener showMoreClickListener;

    /**
     * Lets mapBindings walk the root and collect 17 views, by tag or by SPARSE_INT_ARRAY id, then
     * delegates to the array constructor.
     */
    public DoctorLocationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17,
                INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    /**
     * Casts each array slot to the type at the matching position of the superclass constructor, so
     * slot indices must follow the layout's numbering; a mismatch fails here with
     * ClassCastException.
     */
    public DoctorLocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[14], (Guideline) bindings[16], (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[13], (AppCompatTextView) bindings[12], (AppCompatTextView) bindings[11],
                (AppCompatTextView) bindings[10], (View) bindings[15]
        );
        // Clears the tags mapBindings used to find these views, once their references are held.
        this.locationNameText.setTag(null);
        this.distanceText.setTag(null);
        this.phoneCallText.setTag(null);
        this.addressText.setTag(null);
        this.directionsText.setTag(null);
        this.mapPinText.setTag(null);
        this.officeDescriptionText.setTag(null);
        this.phoneText.setTag(null);
        this.moreLocationsText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hoursText.setTag(null);
        this.planAvailableText.setTag(null);
        this.acceptingPlanText.setTag(null);
        this.plansText.setTag(null);
        this.notAcceptingPlanText.setTag(null);
        this.dividerView.setTag(null);
        setRootTag(root);
        // listeners
        phoneCallClickListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 2);
        showMoreClickListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 3);
        directionClickListener = new org.kp.m.finddoctor.generated.callback.ViewClickListener(this, 1);
        // Sets the dirty bits to 4 and requests a rebind, so the first pass binds the item-state
        // group (mask 5) and attaches the three listeners (mask 4) even before any variable is
        // set.
        invalidateAll();
    }

    /**
     * Copies itemState and viewModel into locals before testing them, so the null check and the
     * call see the same objects; a tap while either is null does nothing. Source 2 dials
     * getDialInNumber, not the displayed phoneNumber.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        if (sourceId == 1) {
            DoctorSearchLocationItemState itemState = this.itemState;
            DoctorSearchResultViewModel viewModel = this.viewModel;
            if (viewModel != null && itemState != null) {
                viewModel.onDirectionClick(itemState.getOfficeDescription());
            }
        }
        else if (sourceId == 2) {
            DoctorSearchLocationItemState itemState = this.itemState;
            DoctorSearchResultViewModel viewModel = this.viewModel;
            if (viewModel != null && itemState != null) {
                viewModel.openPhoneDialer(itemState.getDialInNumber());
            }
        }
        else if (sourceId == 3) {
            DoctorSearchLocationItemState itemState = this.itemState;
            DoctorSearchResultViewModel viewModel = this.viewModel;
            if (viewModel != null && itemState != null) {
                viewModel.onShowMoreOrLessClick(itemState.getDoctorResourceId(), itemState.isLastItem());
            }
        }
    }

    @Override
    public void executeBindings() {
        // Takes and clears the bits inside the lock, so a setter running during this pass leaves
        // its bit for the next pass instead of losing it.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null itemState every string stays null, every flag false and both counts 0, so
        // the row is bound empty rather than skipped, and showDivider becomes true.
        DoctorSearchLocationItemState itemState = this.itemState;
        boolean isLastUIItem = false;
        String directionsADA = null;
        boolean isMoreLocationsAvailable = false;
        String notAcceptingPlanTitle = null;
        boolean showSCalLocationName = false;
        String facilityDistance = null;
        String acceptingPlanTitle = null;
        int totalLocationsCount = 0;
        boolean isFirstItem = false;
        String officeName = null;
        String briefPanelMessage = null;
        String acceptingPlanList = null;
        String phoneNumber = null;
        boolean showMapPin = false;
        String plansAvailableLabel = null;
        String mapPinADA = null;
        boolean isPlansDataAvailable = false;
        boolean isRegionSCAL = false;
        boolean isLastItem = false;
        boolean showNonSCalLocationName = false;
        String officeDescription = null;
        boolean isPlansNotAcceptedDataAvailable = false;
        String phoneCallADA = null;
        String plansAvailable = null;
        int moreLocationsCount = 0;
        boolean hasPlans = false;
        String plansNotAccepted = null;
        boolean showDivider = false;
        String directionsContentDescription = null;
        // Mask 5 matches an item-state change (1) or a full invalidation (4); a view-model change
        // alone (2) skips it because no binding here reads the view model. Example: after
        // setLocationItemState the bits are 1, so 1 & 5 = 1 runs this block while 1 & 4 = 0 leaves
        // the listeners untouched.
        if ((dirtyFlags & 5L) != 0) {
            if (itemState != null) {
                isMoreLocationsAvailable = itemState.isMoreLocationsAvailable();
                notAcceptingPlanTitle = itemState.getNotAcceptingPlanTitle();
                showSCalLocationName = itemState.showSCalLocationName();
                facilityDistance = itemState.getFacilityDistance();
                isLastUIItem = itemState.isLastUIItem();
                directionsADA = itemState.getDirectionsADA();
                acceptingPlanTitle = itemState.getAcceptingPlanTitle();
                totalLocationsCount = itemState.getTotalLocationsCount();
                isFirstItem = itemState.isFirstItem();
                officeName = itemState.getOfficeName();
                briefPanelMessage = itemState.getBriefPanelMessage();
                acceptingPlanList = itemState.getAcceptingPlanList();
                phoneNumber = itemState.getPhoneNumber();
                showMapPin = itemState.getShowMapPin();
                plansAvailableLabel = itemState.getPlansAvailableLabel();
                mapPinADA = itemState.getMapPinADA();
                isPlansDataAvailable = itemState.isPlansDataAvailable();
                isRegionSCAL = itemState.isRegionSCAL();
                isLastItem = itemState.isLastItem();
                showNonSCalLocationName = itemState.showNonSCalLocationName();
                officeDescription = itemState.getOfficeDescription();
                isPlansNotAcceptedDataAvailable = itemState.isPlansNotAcceptedDataAvailable();
                phoneCallADA = itemState.getPhoneCallADA();
                plansAvailable = itemState.getPlansAvailable();
                moreLocationsCount = itemState.getMoreLocationsCount();
                hasPlans = itemState.getHasPlans();
                plansNotAccepted = itemState.getPlansNotAccepted();
            }
            // the divider is hidden below the last item
            showDivider = !isLastUIItem;
            // Formats the directions_ada_text resource with directionsADA as its argument; this
            // runs whenever the block runs, including when itemState is null.
            directionsContentDescription = String.format(
                    this.directionsText.getResources().getString(R.string.directions_ada_text), directionsADA);
        }
        if ((dirtyFlags & 5L) != 0) {
            // Values reach views as written here, for example locationNameText receives
            // acceptingPlanList and addressText officeName. Where a view gets two adapters in a
            // row, they run in this order, so the later one wins for any property both set.
            ViewBindingsKt.setVisibleOrGone(this.locationNameText, hasPlans);
            ViewBindingsKt.setVisibleWithTextOrGone(this.locationNameText, acceptingPlanList);
            TextViewBindingAdapter.setText(this.distanceText, acceptingPlanTitle);
            ViewBindingsKt.setVisibleOrGone(this.distanceText, hasPlans);
            ViewBindingsKt.setVisibleWithTextOrGone(this.phoneCallText, briefPanelMessage);
            TextViewBindingAdapter.setText(this.addressText, officeName);
            ViewBindingsKt.setVisibleOrGone(this.addressText, showNonSCalLocationName);
            ViewBindingsKt.setVisibleWithTextOrGone(this.directionsText, officeDescription);
            TextViewBindingAdapter.setText(this.mapPinText, facilityDistance);
            ViewBindingsKt.setVisibleOrGone(this.mapPinText, showMapPin);
            ViewBindingsKt.setVisibleWithTextOrGone(this.officeDescriptionText, officeName);
            ViewBindingsKt.setVisibleOrGone(this.officeDescriptionText, showSCalLocationName);
            ViewBindingsKt.setVisibleWithTextOrGone(this.phoneText, phoneNumber);
            DoctorSearchBindingAdaptersKt.setPhoneWithTollFreeText(this.phoneText, phoneNumber, isRegionSCAL);
            ViewBindingsKt.setVisibleOrGone(this.moreLocationsText, isMoreLocationsAvailable);
            DoctorSearchBindingAdaptersKt.setMoreOrLessLocations(this.moreLocationsText, isLastItem, moreLocationsCount);
            DoctorSearchBindingAdaptersKt.setDynamicBackgroundResource(this.rootLayout, isLastUIItem);
            DoctorSearchBindingAdaptersKt.setMyLocationsLabel(this.hoursText, totalLocationsCount);
            ViewBindingsKt.setVisibleOrGone(this.hoursText, isFirstItem);
            ViewBindingsKt.setVisibleOrGone(this.planAvailableText, isPlansDataAvailable);
            ViewBindingsKt.setClickEventOnText(this.planAvailableText, plansAvailable, null, null, true, true);
            TextViewBindingAdapter.setText(this.acceptingPlanText, plansAvailableLabel);
            ViewBindingsKt.setVisibleOrGone(this.acceptingPlanText, isPlansDataAvailable);
            ViewBindingsKt.setVisibleOrGone(this.plansText, isPlansNotAcceptedDataAvailable);
            ViewBindingsKt.setClickEventOnText(this.plansText, plansNotAccepted, null, null, true, true);
            TextViewBindingAdapter.setText(this.notAcceptingPlanText, notAcceptingPlanTitle);
            ViewBindingsKt.setVisibleOrGone(this.notAcceptingPlanText, isPlansNotAcceptedDataAvailable);
            ViewBindingsKt.setVisibleOrGone(this.dividerView, showDivider);
            // View.setContentDescription exists from API level 4, so the three accessibility
            // labels are applied only when the build SDK is at least 4.
            if(getBuildSdkInt() >= 4) {
                this.directionsText.setContentDescription(directionsContentDescription);
                this.mapPinText.setContentDescription(mapPinADA);
                this.phoneText.setContentDescription(phoneCallADA);
            }
        }
        // Bit 4 comes from invalidateAll, so listeners are attached on the first pass and after
        // any full invalidation, never on a plain variable change. They need no per-pass data
        // because they read state at click time.
        if ((dirtyFlags & 4L) != 0) {
            this.directionsText.setOnClickListener(this.directionClickListener);
            this.phoneText.setOnClickListener(this.phoneCallClickListener);
            this.moreLocationsText.setOnClickListener(this.showMoreClickListener);
        }
    }

    /**
     * True while any bit is pending, including bit 2 alone, even though that bit triggers no
     * binding work.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites rather than ORs the bits. A pending 1 is covered because 4 also matches mask 5,
     * and a pending 2 drives nothing in executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (the local field count passed up is 0), so a field
     * change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores the state, marks bit 1, notifies observers of BR.locationItemState and schedules a
     * rebind rather than binding immediately.
     */
    public void setLocationItemState(@Nullable DoctorSearchLocationItemState itemState) {
        this.itemState = itemState;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.locationItemState);
        super.requestRebind();
    }

    /**
     * Routes a generic variable id to the matching setter. A value of the wrong type throws
     * ClassCastException at the cast, and an unknown id returns false with nothing changed.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.locationItemState == variableId) {
            setLocationItemState((DoctorSearchLocationItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((DoctorSearchResultViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 2 and requests a rebind, although the view model only matters when a click
     * callback reads it.
     */
    public void setViewModel(@Nullable DoctorSearchResultViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
