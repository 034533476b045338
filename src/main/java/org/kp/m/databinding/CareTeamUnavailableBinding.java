/*
 * Shows a care-team card's unavailable title in one text view, bound from an
 * EnterpriseBookingNoAppointmentsUiModel state. setState or setVariable stores the state, sets bit
 * 1 of dirtyFlags and requests a rebind. executeBindings then copies and clears the flags under
 * the object lock. When bit 1 or the invalidate-all bit 2 is set, it reads the state, then its
 * CareTeamCard, then the title. A null at either step leaves the text null.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.mobile.core.aem.CareTeamCard;

public class CareTeamUnavailableBinding extends DashboardStateBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;


    public static final SparseIntArray sViewsWithIds = null;

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;

    /**
     * Bit 1 means the state changed and bit 2 means a full rebind is pending; it is always read
     * and written under this object's lock.
     */
    public long dirtyFlags;

    public CareTeamUnavailableBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two view slots: index 0 is the root ConstraintLayout and index 1 is the title
        // TextView handed to the superclass.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, includedLayouts, sViewsWithIds));
    }

    public CareTeamUnavailableBinding(DataBindingComponent dataBindingComponent, View root, Object[] objArr) {
        super(dataBindingComponent, root, 0, (TextView) objArr[1]
        );

        // Every bit is set here, but invalidateAll at the end of the constructor narrows the flags
        // to 2.
        dirtyFlags = -1;

        constraintLayout = ((androidx.constraintlayout.widget.ConstraintLayout) objArr[0]);
        constraintLayout.setTag(null);


        title.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setState that arrives during the pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String dashboardUiModelCareTeamCardUnavailableTitle = null;
        DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel state = this.state;
        CareTeamCard dashboardUiModelCareTeamCard;
        boolean dashboardUiModelCareTeamCardJavaLangObjectNull = false;

        dashboardUiModelCareTeamCard = null;

        boolean stateJavaLangObjectNull = false;

        // Mask 3 covers both the state bit and the invalidate-all bit, so the first pass after
        // construction (flags 2) also sets the text; after setState alone, flags 1 & 3 = 1 and the
        // text rebinds.
        if ((dirtyFlags & 3) != 0) {

            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {


                dashboardUiModelCareTeamCard = state.getCareTeamCard();
            }
            dashboardUiModelCareTeamCardJavaLangObjectNull = (dashboardUiModelCareTeamCard) != (null);
            if (dashboardUiModelCareTeamCardJavaLangObjectNull) {


                dashboardUiModelCareTeamCardUnavailableTitle = dashboardUiModelCareTeamCard.getUnavailableTitle();
            }
        }
        if ((dirtyFlags & 3) != 0) {

            TextViewBindingAdapter.setText(this.title, dashboardUiModelCareTeamCardUnavailableTitle);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {


        // No observable fields are tracked, so field changes never cause a rebind.
        return false;
    }

    @Override
    public void setState(@Nullable DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(249);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (249 == variableId) {
            setState((DashboardUiModel.EnterpriseBookingNoAppointmentsUiModel) object);
        } else {
            // Any other id returns false, telling the caller this layout does not hold that
            // variable.
            variableSet = false;
        }
        return variableSet;
    }

}
