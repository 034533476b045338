/*
 * Binds a location's four service-at-a-glance statuses into a card. For after-hours, emergency,
 * pharmacy and urgent care, it hands one GlanceModel, one text view, one icon and the root to
 * ServiceAtGlanceBindings. The models come from a LocationViewState passed to
 * setLocationViewState. Bit 0x1 marks a new view state and 0x2 a full invalidation, and either one
 * triggers all four updates. Nothing is observed, so a change made inside the same view state
 * object shows only after another set call or invalidateAll.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.locator.BR;
import org.kp.m.locator.R;
import org.kp.m.locator.data.model.GlanceModel;
import org.kp.m.locator.view.ServiceAtGlanceBindings;
import org.kp.m.locator.viewmodel.LocationViewState;

public class ServicesAtGlanceBinding extends LocationItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The five views found by id fill slots 5 to 9; slots 0 to 4 come from tagged views.
        sViewsWithIds.put(R.id.textview_services_at_glance, 5);
        sViewsWithIds.put(R.id.icon_emergency_care_status, 6);
        sViewsWithIds.put(R.id.icon_urgent_care_status, 7);
        sViewsWithIds.put(R.id.icon_after_hours_care_status, 8);
        sViewsWithIds.put(R.id.icon_pharmacy_status, 9);
    }

    /**
     * Starts with all bits set; the constructor's invalidateAll replaces the mask with 0x2.
     */
    public long dirtyFlags = -1;

    public ServicesAtGlanceBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ServicesAtGlanceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slots 5 to 9 supply the four image views and one text view, and the
        // nine trailing superclass arguments are passed as null.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[6], (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7],
                (ConstraintLayout) bindings[0], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[2],
                null, null, null, null, null, null, null, null, null);
        // Tags are cleared on the root and on the four text views that executeBindings writes.
        this.root.setTag(null);
        this.mNameText.setTag(null);
        this.mAddressText.setTag(null);
        this.mDistanceText.setTag(null);
        this.mPhoneText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Read once, outside the lock. A view state set after the flags were cleared raises bit
        // 0x1 again and is bound on the next pass.
        LocationViewState viewState = mLocationViewState;
        GlanceModel afterHoursModel = null;
        GlanceModel pharmacyModel = null;
        GlanceModel urgentCareModel = null;
        GlanceModel emergencyCareModel = null;

        // Models are read only when a view state is present and bit 0x1 or 0x2 is set; otherwise
        // all four stay null.
        if ((dirtyFlags & 0x3L) != 0 && viewState != null) {
            afterHoursModel = viewState.getAfterHoursGlanceModel();
            pharmacyModel = viewState.getPharmacyGlanceModel();
            emergencyCareModel = viewState.getEmergencyGlanceModel();
            urgentCareModel = viewState.getUrgentCareGlanceModel();
        }

        // Runs whenever either bit is set, even with a null view state, so clearing the view state
        // still updates all four status views, each with a null model.
        if ((dirtyFlags & 0x3L) != 0) {
            // Each call passes a text view, an icon and one model, with root. The pairings are:
            // after-hours to mNameText/directionsIcon, emergency to mAddressText/favoriteIcon,
            // pharmacy to mDistanceText/phoneIcon, and urgent care to mPhoneText/shareIcon.
            ServiceAtGlanceBindings.serviceAtGlanceStatusText(mNameText,
                    directionsIcon, afterHoursModel, root);
            ServiceAtGlanceBindings.serviceAtGlanceStatusText(mAddressText,
                    favoriteIcon, emergencyCareModel, root);
            ServiceAtGlanceBindings.serviceAtGlanceStatusText(mDistanceText,
                    phoneIcon, pharmacyModel, root);
            ServiceAtGlanceBindings.serviceAtGlanceStatusText(mPhoneText,
                    shareIcon, urgentCareModel, root);
        }

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 alone passes the 0x3 test, so the next pass rewrites all four status rows.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.locationViewState == variableId) {
            setLocationViewState((LocationViewState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLocationViewState(@Nullable LocationViewState LocationViewState) {
        // Example: flags 0 become 0x1, and the next executeBindings reads the four models from
        // this state.
        this.mLocationViewState = LocationViewState;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.locationViewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is never a field
        // change to handle.
        return false;
    }
}
