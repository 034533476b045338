/*
 * Binds an ExtendedHoursItemState to an hours block and turns closeTimeText into a
 * facility-details link handled by ProviderDetailViewModel. Setters set bit 1 (itemState) or bit 2
 * (viewModel) in dirtyFlags and request a rebind; invalidateAll sets bit 4. executeBindings takes
 * and clears the bits, then uses three masks. Mask 5 pushes texts, visibility and bottom padding,
 * mask 4 attaches the single click listener, and mask 7 reruns addUnderLine. addUnderLine is given
 * the view model, so changing only the view model still refreshes it. A tap goes through
 * _internalCallbackOnClick, which hands the current facility id to the view model.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.doctordetail.viewmodel.ProviderDetailViewModel;
import org.kp.m.finddoctor.doctordetail.viewmodel.itemstate.ExtendedHoursItemState;
import org.kp.m.finddoctor.doctorsearch.view.DoctorSearchBindingAdaptersKt;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;

@SuppressWarnings("unchecked")
public class FacilityHoursBinding extends ExtendedHoursBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray sparseIntArray;

    /**
     * Registered with id 1; the callback does not check the id, because this is the only listener.
     */
    @NonNull
    public final View.OnClickListener facilityDetailsClickListener;
    /**
     * Bit 1 means itemState changed, bit 2 means viewModel changed, and bit 4 means a full rebind.
     * It starts at -1 until the constructor's invalidateAll sets it to 4.
     */
    public long dirtyFlags = -1L;

    static {
        includedLayouts = null;
        sparseIntArray = null;
    }

    public FacilityHoursBinding(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings returns 9 entries, indices 0 to 8, cast by position in the next constructor.
        this(component, view, ViewDataBinding.mapBindings(component, view, 9, includedLayouts, sparseIntArray));
    }

    public FacilityHoursBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (AppCompatTextView) bindings[4],
                (ConstraintLayout) bindings[0],
                (AppCompatTextView) bindings[2],
                (AppCompatTextView) bindings[5],
                (View) bindings[8],
                (AppCompatTextView) bindings[1],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[6],
                (AppCompatTextView) bindings[3]);

        this.dayLabel.setTag(null);
        this.containerLayout.setTag(null);
        this.openTimeText.setTag(null);
        this.closeTimeText.setTag(null);
        this.divider.setTag(null);
        this.extraTimeText.setTag(null);
        this.statusText.setTag(null);
        this.holidayText.setTag(null);
        this.detailText.setTag(null);

        setRootTag(view);

        this.facilityDetailsClickListener = new ViewClickListener(this, 1);

        // Flag 4 makes the first pass do everything: 4 & 5, 4 & 4 and 4 & 7 are all non-zero.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every access to dirtyFlags in this class is made under this instance's lock.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.itemState == variableId) {
            setItemState((ExtendedHoursItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ProviderDetailViewModel) variable);
        } else {
            // Ids other than itemState and viewModel are reported as not handled.
            return false;
        }
        return true;
    }

    public void setItemState(@Nullable ExtendedHoursItemState ItemState) {
        this.itemState = ItemState;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProviderDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Unlike the directions row, bit 2 matters here because mask 7 below includes it.
            this.dirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        float bindingAdapterFloatPadding = 0.0F;
        boolean showDivider = false;
        boolean dataAvailable = false;
        boolean extendedHoursDataAvailable = false;
        boolean shouldShowCallLocationForAvailability = false;
        String facilityDetails = null;
        String facilityId = null;
        String callLocationForAvailability = null;
        String hoursLabel = null;
        String frontOfficeHeading = null;
        String weekDayHoursStatus = null;
        String weekendHoursStatus = null;
        String languages = null;
        ExtendedHoursItemState itemStateValue = null;

        ProviderDetailViewModel viewModelValue = null;

        synchronized (this) {
            // Taking and clearing in one locked step keeps bits set during this pass for the next
            // one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        itemStateValue = this.itemState;
        viewModelValue = this.viewModel;

        // Example: after only setViewModel, dirtyFlags is 2; 2 & 7 is non-zero, so the facility
        // fields are read and addUnderLine reruns, while 2 & 5 = 0 leaves the other views
        // untouched.
        if ((dirtyFlags & 7) != 0) {

            if (itemStateValue != null) {
                facilityDetails = itemStateValue.getFacilityDetails();
                facilityId = itemStateValue.getFacilityId();
            }

            // Mask 5 covers bit 1 and the full-rebind bit 4.
            long valuesDirtyFlags = dirtyFlags & 5;
            if (valuesDirtyFlags != 0) {

                // With a null itemState every local stays false or null, and the padding below
                // falls back to the m_vertical_spacing dimension.
                if (itemStateValue != null) {
                    dataAvailable = itemStateValue.isDataAvailable();
                    extendedHoursDataAvailable = itemStateValue.isExtendedHoursDataAvailable();
                    callLocationForAvailability = itemStateValue.getCallLocationForAvailability();
                    hoursLabel = itemStateValue.getHoursLabel();
                    frontOfficeHeading = itemStateValue.getFrontOfficeHeading();
                    weekDayHoursStatus = itemStateValue.getWeekDayHoursStatus();
                    weekendHoursStatus = itemStateValue.getWeekendHoursStatus();
                    shouldShowCallLocationForAvailability = itemStateValue.getShouldShowCallLocationForAvailability();
                    languages = itemStateValue.getLanguages();
                    showDivider = itemStateValue.getShowDivider();
                }

                if (valuesDirtyFlags != 0) {
                    if (showDivider) {
                        dirtyFlags |= 16L;
                    } else {
                        dirtyFlags |= 8L;
                    }
                }

                // no extra bottom padding when the divider is shown
                bindingAdapterFloatPadding = this.containerLayout.getResources().getDimension(
                        showDivider ? R.dimen.layout_dimen_0 : org.kp.mobile.core.R.dimen.m_vertical_spacing);
            }
        }

        if ((dirtyFlags & 5) != 0) {
            // dayLabel shows the call-location text, and its visibility follows
            // getShouldShowCallLocationForAvailability.
            TextViewBindingAdapter.setText(this.dayLabel, callLocationForAvailability);
            ViewBindingsKt.setVisibleOrGone(this.dayLabel, shouldShowCallLocationForAvailability);

            ViewBindingAdapter.setPaddingBottom(this.containerLayout, bindingAdapterFloatPadding);
            // containerLayout is hidden as a whole when isDataAvailable is false.
            ViewBindingsKt.setVisibleOrGone(this.containerLayout, dataAvailable);

            ViewBindingsKt.setVisibleWithTextOrGone(this.openTimeText, weekDayHoursStatus);
            // closeTimeText, the facility-details link, is shown exactly when the call-location
            // label is hidden.
            ViewBindingsKt.setVisibleOrGone(this.closeTimeText, !shouldShowCallLocationForAvailability);

            ViewBindingsKt.setVisibleOrGone(this.divider, showDivider);
            ViewBindingsKt.setVisibleOrGone(this.extraTimeText, extendedHoursDataAvailable);
            TextViewBindingAdapter.setText(this.extraTimeText, hoursLabel);

            ViewBindingsKt.setVisibleWithTextOrGone(this.statusText, languages);
            // holidayText's visibility follows the languages string, while its text comes from
            // getFrontOfficeHeading.
            ViewBindingsKt.setVisibleOrGone(this.holidayText, languages);
            TextViewBindingAdapter.setText(this.holidayText, frontOfficeHeading);
            ViewBindingsKt.setVisibleWithTextOrGone(this.detailText, weekendHoursStatus);
        }

        if ((dirtyFlags & 4) != 0) {
            // Attached only on a full rebind because the listener object never changes.
            this.closeTimeText.setOnClickListener(this.facilityDetailsClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            // Runs on any dirty bit because its inputs come from both the item state and the view
            // model.
            DoctorSearchBindingAdaptersKt.addUnderLine(this.closeTimeText, facilityDetails, viewModelValue, facilityId);
        }
    }

    /**
     * Reads both variables at tap time and calls onFacilityDetailsClick only when both are
     * non-null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // viewModel
        ProviderDetailViewModel viewModel = this.viewModel;
        // itemState
        ExtendedHoursItemState itemState = this.itemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState.getFacilityId()
        String itemStateFacilityId = null;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            itemStateJavaLangObjectNull = (itemState) != (null);
            if (itemStateJavaLangObjectNull) {
                itemStateFacilityId = itemState.getFacilityId();
                viewModel.onFacilityDetailsClick(itemStateFacilityId);
            }
        }
    }
}
