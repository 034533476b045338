/*
 * Concrete data binding for the facility details screen. It pushes the current LiveData view state
 * of a LocatorFacilityDetailsViewModel into its own text views and four included sub-bindings, and
 * routes three click listeners back to that view model. The constructor maps 39 view slots from
 * the inflated layout, hands them to the parent binding, registers the included bindings and calls
 * invalidateAll. Setters and field-change callbacks only set bits in mDirtyFlags under the
 * object's lock and request a rebind. executeBindings later takes and clears those bits, updates
 * only the views whose bits were set, and then runs the child bindings.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import org.kp.m.locator.BR;

/**
 * Implements ClickHandler so that the ClickCallback objects built in the constructor can call back
 * into _internalCallbackOnClick with their source id.
 */
public class FacilityDetailsBinding extends FacilityDetailsActivityBinding  implements org.kp.m.locator.generated.callback.ClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot plan for mapBindings, with 39 entries in all. setIncludes(1, ...) records that the
        // view in slot 1 (topLinearLayout) contains the regional-alert and temporarily-closed
        // banners, stored in slots 8 and 9. Slot 2 (bottomBar) contains the two sub-layouts stored
        // in slots 10 and 11.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(39);
        sIncludes.setIncludes(1, 
            new String[] {"include_facility_regional_alert_banner", "include_facility_temporarily_closed_banner"},
            new int[] {8, 9},
            new int[] {org.kp.m.locator.R.layout.include_facility_regional_alert_banner,
                org.kp.m.locator.R.layout.include_facility_temporarily_closed_banner});
        sIncludes.setIncludes(2, 
            new String[] {"include_facility_and_departments", "include_services_at_glance"},
            new int[] {10, 11},
            new int[] {org.kp.m.locator.R.layout.include_facility_and_departments,
                org.kp.m.locator.R.layout.include_services_at_glance});
        // Maps the resource ids of views that have no binding expressions to fixed slots 7 and 12
        // to 38, so the constructor can read them from the bindings array by index. Slots 0 to 6
        // are not listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(org.kp.m.locator.R.id.include_locator_facility_details_depts_services_layout_subdivider, 7);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_facility_indicator_imageview, 12);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_facility_details_legal_header, 13);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_detail_facility_type_textview, 14);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_facility_details_appointment_type_textview, 15);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_facility_details_legal_text, 16);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_additional_costs_disclaimer_layout, 17);
        sViewsWithIds.put(org.kp.m.locator.R.id.status_info_imageView, 18);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_additional_costs_disclaimer, 19);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_address, 20);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_address_layout, 21);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_address_line1_text_view, 22);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_address_line2_text_view, 23);
        sViewsWithIds.put(org.kp.m.locator.R.id.legal_divider, 24);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_telephone_linear_layout, 25);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_telephone_recycler_view, 26);
        sViewsWithIds.put(org.kp.m.locator.R.id.sag_divider, 27);
        sViewsWithIds.put(org.kp.m.locator.R.id.phonenumbers_divider, 28);
        sViewsWithIds.put(org.kp.m.locator.R.id.about_facility_linear_layout, 29);
        sViewsWithIds.put(org.kp.m.locator.R.id.about_facility_divider, 30);
        sViewsWithIds.put(org.kp.m.locator.R.id.about_facility_title_textview, 31);
        sViewsWithIds.put(org.kp.m.locator.R.id.about_facility_accordion_view, 32);
        sViewsWithIds.put(org.kp.m.locator.R.id.locator_facility_details_depts_services_layout, 33);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_departments_and_specialties, 34);
        sViewsWithIds.put(org.kp.m.locator.R.id.departments_divider, 35);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_services_and_amenities, 36);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_toolbar_layout, 37);
        sViewsWithIds.put(org.kp.m.locator.R.id.activity_locator_details_toolbar_favorites, 38);
    }
    // views
    public final android.widget.LinearLayout topLinearLayout;
    /**
     * This class declares its own bottomBar, assigned from slot 2 in the constructor. The parent
     * class's field of the same name is reached as super.bottomBar.
     */
    public final android.widget.LinearLayout bottomBar;
    /**
     * Built once in the constructor with click ids 1, 2 and 3 for mCallback14, mCallback13 and
     * mCallback15 respectively. They are attached to views only during a full-invalidate pass.
     */
    public final View.OnClickListener mCallback14;
    public final View.OnClickListener mCallback13;
    public final View.OnClickListener mCallback15;

    public FacilityDetailsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 39-element array using the two static tables, then
        // hands it to the three-argument constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public FacilityDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the local field count and matches the ids 0 to 4 handled in onFieldChange. Each
        // argument is cast from a fixed slot, so every slot number here must agree with the static
        // tables.
        super(bindingComponent, root, 5
            , (org.kp.m.widget.accordion.AccordionView) bindings[32]
            , (android.view.View) bindings[30]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (org.kp.m.locator.databinding.LocationItemBinding) bindings[11]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[25]
            , (androidx.recyclerview.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[3]
            , (org.kp.m.locator.databinding.LocationHoursBinding) bindings[10]
            , (org.kp.m.locator.databinding.ImageTextBinding) bindings[9]
            , (android.view.View) bindings[7]
            , (org.kp.m.locator.databinding.LocationAlertBinding) bindings[8]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[27]
            , (android.widget.ImageView) bindings[18]
            );
        // Registers each included binding as contained by this one. The same four children are
        // invalidated, checked, given the lifecycle owner and executed in the methods below.
        setContainedBinding(this.facilityHeaderBinding);
        // Clears the tags the layout put on these views for mapping, leaving them with no tag.
        this.servicesDescription.setTag(null);
        this.servicesTitle.setTag(null);
        this.tabText.setTag(null);
        this.emailText.setTag(null);
        setContainedBinding(this.hoursBinding);
        setContainedBinding(this.phoneBinding);
        setContainedBinding(this.addressBinding);
        // Clears the tag on the parent class's bottomBar field, the view passed in the super call.
        // This class's own bottomBar is set from slot 2 just after.
        super.bottomBar.setTag(null);
        this.topLinearLayout = (android.widget.LinearLayout) bindings[1];
        this.topLinearLayout.setTag(null);
        this.bottomBar = (android.widget.LinearLayout) bindings[2];
        this.bottomBar.setTag(null);
        // Tags root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback14 = new org.kp.m.locator.generated.callback.ClickCallback(this, 1);
        mCallback13 = new org.kp.m.locator.generated.callback.ClickCallback(this, 2);
        mCallback15 = new org.kp.m.locator.generated.callback.ClickCallback(this, 3);
        // Called last, after every field and listener exists. It replaces the all-ones initial
        // flag value with 0x40, which every mask in executeBindings includes, so the first pass
        // runs all three blocks.
        invalidateAll();
    }

    /**
     * Bit map of mDirtyFlags: 0x1, 0x2, 0x4, 0x8 and 0x10 are local fields 0 to 4, 0x20 is the
     * viewModel variable, and 0x40 is this full invalidate. The plain assignment drops other
     * pending bits, but every block in executeBindings also runs on 0x40. Children are invalidated
     * too, and requestRebind schedules executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        addressBinding.invalidateAll();
        phoneBinding.invalidateAll();
        hoursBinding.invalidateAll();
        facilityHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true as soon as any work is pending. It checks this binding's bits under the
        // lock first, then each child in turn, and returns false only when all five report
        // nothing.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (addressBinding.hasPendingBindings()) {
            return true;
        }
        if (phoneBinding.hasPendingBindings()) {
            return true;
        }
        if (hoursBinding.hasPendingBindings()) {
            return true;
        }
        if (facilityHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is recognised; any other id returns false and changes nothing. A value
        // of the wrong type makes the cast throw ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
                    setViewModel((org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel ViewModel) {
        // The field is written before the lock is taken, and then bit 0x20 marks it dirty. On
        // 0x20, executeBindings rereads the view state and resets the address callback, but it
        // does not reattach the click listeners.
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        // Hands the same owner to every child so their LiveData observations follow the same
        // lifecycle as this binding.
        super.setLifecycleOwner(owner);
        addressBinding.setLifecycleOwner(owner);
        phoneBinding.setLifecycleOwner(owner);
        hoursBinding.setLifecycleOwner(owner);
        facilityHeaderBinding.setLifecycleOwner(owner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index the field was registered under. The only registration in this
        // class's code is id 1, made by updateLiveDataRegistration in executeBindings. Ids outside
        // 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onTemporarilyClosedChange((org.kp.m.locator.databinding.ImageTextBinding) object, fieldId);
            case 1 :
                return onViewStateChange((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onRegionalAlertChange((org.kp.m.locator.databinding.LocationItemBinding) object, fieldId);
            case 3 :
                return onServicesChange((org.kp.m.locator.databinding.LocationAlertBinding) object, fieldId);
            case 4 :
                return onDepartmentsChange((org.kp.m.locator.databinding.LocationHoursBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only when the whole object changed (BR._all). A change to a single property id
     * is ignored and reported as unhandled by returning false.
     */
    public final boolean onTemporarilyClosedChange(org.kp.m.locator.databinding.ImageTextBinding ViewModelFacilityTemporarilyClosedViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is inside the 0x62 mask, so a new LiveData value reruns only the view-state block of
     * executeBindings. The address callback and click listeners are left as they are.
     */
    public final boolean onViewStateChange(androidx.lifecycle.LiveData ViewModelViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 2, setting bit 0x4.
     */
    public final boolean onRegionalAlertChange(org.kp.m.locator.databinding.LocationItemBinding ViewModelFacilityRegionalAlertViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 3, setting bit 0x8.
     */
    public final boolean onServicesChange(org.kp.m.locator.databinding.LocationAlertBinding ViewModelServicesViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for local field 4, setting bit 0x10.
     */
    public final boolean onDepartmentsChange(org.kp.m.locator.databinding.LocationHoursBinding ViewModelDepartmentsViewState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals default to null or false. If the view model, its LiveData or that
        // LiveData's current value is null, the defaults are what get pushed to the views and
        // children.
        java.lang.String viewModelFacilityRegionalAlertAlertText = null;
        androidx.lifecycle.LiveData<org.kp.m.locator.viewmodel.LocationViewState> viewModelViewState = null;
        org.kp.m.core.textresource.TextResource viewModelViewStateFacilityGeneralHours = null;
        org.kp.m.locator.viewmodel.LocationViewState viewModelViewStateGetValue = null;
        boolean viewModelViewStateIsFacilityTemporarilyClosed = false;
        org.kp.m.commons.usecase.model.ExceptionHours viewModelViewStateExceptionHours = null;
        org.kp.m.locator.alertMessage.usecase.RegionalMessageContent viewModelViewStateRegionalMessage = null;
        // Reads the field once so the whole pass uses one view model even if setViewModel runs at
        // the same time.
        org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel viewModel = this.viewModel;
        org.kp.m.core.textresource.TextResource viewModelViewStateFacilityStatus = null;

        // 0x62 is 0x40 | 0x20 | 0x2: a full invalidate, a new view model or a LiveData change.
        // Example: after only setViewModel the flags are 0x20, so this block and the 0x60 block
        // run but the 0x40 listener block does not.
        if ((dirtyFlags & 0x62L) != 0) {

            if (viewModel != null) {
                // read viewModel.viewState
                viewModelViewState = viewModel.getViewState();
            }
            // Registers the view-state LiveData as local field 1, replacing any earlier
            // registration; passing null unregisters it. Later emissions arrive through
            // onFieldChange with id 1 and set 0x2.
            updateLiveDataRegistration(1, viewModelViewState);

            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = (org.kp.m.locator.viewmodel.LocationViewState) viewModelViewState.getValue();
            }

            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().FacilityGeneralHours
                viewModelViewStateFacilityGeneralHours = viewModelViewStateGetValue.getFacilityGeneralHours();
                // read viewModel.viewState.getValue().isFacilityTemporarilyClosed
                viewModelViewStateIsFacilityTemporarilyClosed = viewModelViewStateGetValue.isFacilityTemporarilyClosed();
                // read viewModel.viewState.getValue().ExceptionHours
                viewModelViewStateExceptionHours = viewModelViewStateGetValue.getExceptionHours();
                // read viewModel.viewState.getValue().RegionalMessage
                viewModelViewStateRegionalMessage = viewModelViewStateGetValue.getRegionalMessage();
                // read viewModel.viewState.getValue().FacilityStatus
                viewModelViewStateFacilityStatus = viewModelViewStateGetValue.getFacilityStatus();
            }

            // The alert text stays null when there is no regional message, and that null then
            // drives the visibility of the address root below.
            if (viewModelViewStateRegionalMessage != null) {
                // read viewModel.viewState.getValue().RegionalMessage.AlertText
                viewModelFacilityRegionalAlertAlertText = viewModelViewStateRegionalMessage.getAlertText();
            }
        }
        // Uses the same mask as the read block, so the views receive exactly the values computed
        // above.
        if ((dirtyFlags & 0x62L) != 0) {

            // The header, hours and address children each get the whole view state object, or
            // null.
            this.facilityHeaderBinding.setLocationViewState(viewModelViewStateGetValue);
            // emailText gets two adapters in a row: first visibility from the general hours, then
            // status text from the facility status and exception hours.
            org.kp.m.core.textresource.TextResourceBindingsKt.setVisibleOrGone(this.emailText, viewModelViewStateFacilityGeneralHours);
            org.kp.m.locator.view.LocatorBindingAdapters.setFacilityStatusTextView(this.emailText, viewModelViewStateFacilityStatus, viewModelViewStateExceptionHours);
            this.hoursBinding.setLocationViewState(viewModelViewStateGetValue);
            // The included phone layout's root visibility follows the temporarily-closed flag,
            // which is false when no view state is available.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.phoneBinding.getRoot(), viewModelViewStateIsFacilityTemporarilyClosed);
            this.addressBinding.setLocationViewState(viewModelViewStateGetValue);
            // The included address layout's root visibility follows the regional alert text
            // computed above.
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.addressBinding.getRoot(), viewModelFacilityRegionalAlertAlertText);
        }
        // Listeners are attached only on 0x40, which invalidateAll sets, because the callback
        // objects are created once and never replaced.
        if ((dirtyFlags & 0x40L) != 0) {

            this.servicesDescription.setOnClickListener(mCallback14);
            this.servicesTitle.setOnClickListener(mCallback13);
            this.tabText.setOnClickListener(mCallback15);
        }
        // 0x60 covers a new view model or a full invalidate. A plain LiveData change (0x2) does
        // not reset the callback, and a null view model is passed through as is.
        if ((dirtyFlags & 0x60L) != 0) {

            this.addressBinding.setCallBack(viewModel);
        }
        // The children run after their inputs are set in this pass, so they bind with the new view
        // state.
        executeBindingsOn(addressBinding);
        executeBindingsOn(phoneBinding);
        executeBindingsOn(hoursBinding);
        executeBindingsOn(facilityHeaderBinding);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.locator.viewmodel.LocatorFacilityDetailsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Each case uses the view model read once above, so a concurrent setViewModel cannot swap
        // it between the null check and the call. Ids match the constructor: 1 (mCallback14 on
        // servicesDescription) adds to contacts, 2 (mCallback13 on servicesTitle) emails the
        // facility info, and 3 (mCallback15 on tabText) texts it. Each case does nothing when no
        // view model is bound.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onAddToContactsClicked();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onEmailFacilityInfoClicked();
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {

                    viewModel.onTextFacilityInfoClicked();
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
