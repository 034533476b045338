/*
 * Binds a card that shows an earlier appointment's details on the review-and-book screen. The
 * state's old appointment data supplies the date and the provider name, its review page supplies
 * the "with" label and the reschedule text, and its header title feeds providerText through
 * setVisibleWithTextOrGone. setState sets dirty bit 0 and requests a rebind, and executeBindings
 * applies the values when bit 0 or the full-rebind bit is set. No click listeners are attached,
 * and the view model is only stored: setting it marks nothing dirty and triggers no rebind.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.mobile.core.aem.EnterpriseAemPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.careteam.view.CareTeamBindingAdapters;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.OldAppointmentDetailsItemState;
import org.kp.m.sharedfeatures.appointment.epic.repository.local.OldAppointmentData;

public class ReviewOldAppointmentBinding extends ItemReviewOldAppointmentCardBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * Only the divider has no binding expression; it takes slot 5, so mapBindings is asked for 6
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // Bit 0: state, bit 2: full rebind.
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootView;

    static {
        sViewsWithIds.put(R.id.name_divider_view, 5);
    }

    public ReviewOldAppointmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, sViewsWithIds));
    }

    public ReviewOldAppointmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order (slots 2, 4, 5, 3, 1); slot 0,
        // the root, is not passed and is kept in mRootView instead.
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[4], (View) bindings[5], (TextView) bindings[3], (TextView) bindings[1]);
        this.dateText.setTag(null);
        this.timeText.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.locationText.setTag(null);
        this.providerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only the full-rebind bit is left, and mask 5 includes it, so the next pass rewrites all
        // four text views.
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so this never requests a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Both ids are accepted and return true, even though only the state affects the views;
        // other ids return false.
        if (BindingVariables.state == variableId) {
            setState((OldAppointmentDetailsItemState) variable);
        } else if (BindingVariables.viewModel != variableId) {
            return false;
        } else {
            setViewModel((ReviewAndBookViewModel) variable);
        }
        return true;
    }

    public void setState(@Nullable OldAppointmentDetailsItemState state) {
        this.mItemState = state;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable ReviewAndBookViewModel mViewModel) {
        // No dirty bit is set and no rebind is requested, because executeBindings never reads the
        // view model.
        this.mViewModel = mViewModel;
    }

    @Override
    public void executeBindings() {
        long j;
        String appointmentDate = null;
        String withText;
        String rescheduleInfoText;
        String oldAppointmentDetailsHeaderTitle;
        String providerName;
        synchronized (this) {
            // The flags are read and cleared under one lock, so a setState that runs mid-binding
            // leaves its bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        OldAppointmentDetailsItemState itemState = this.mItemState;
        // Each level handles null on its own: a missing state, appointment or page leaves only its
        // own values null, and the adapters receive null. For example, a state with appointment
        // data but no review page binds the date with a null "with" text and a null reschedule
        // text.
        if ((j & 5) != 0) {
            OldAppointmentData appointmentData;
            EnterpriseAemPage aemPage;
            if (itemState != null) {
                appointmentData = itemState.getOldAppointmentData();
                oldAppointmentDetailsHeaderTitle = itemState.getOldAppointmentDetailsHeaderTitle();
                aemPage = itemState.getReviewPage();
            } else {
                appointmentData = null;
                oldAppointmentDetailsHeaderTitle = null;
                aemPage = null;
            }
            if (appointmentData != null) {
                appointmentDate = appointmentData.getAppointmentDate();
                providerName = appointmentData.getProviderName();
            } else {
                providerName = null;
                appointmentDate = null;
            }
            if (aemPage != null) {
                rescheduleInfoText = aemPage.getRescheduleInfoText();
                withText = aemPage.getWithText();
            } else {
                withText = null;
                rescheduleInfoText = null;
            }
        } else {
            // Without bit 0 or bit 2 the values stay null, and the view block below is skipped, so
            // the views keep their previous content.
            rescheduleInfoText = null;
            providerName = null;
            withText = null;
            oldAppointmentDetailsHeaderTitle = null;
        }
        if ((j & 5) != 0) {
            // addAppointmentDate combines the date with the "with" label. The reschedule text goes
            // into timeText, the provider's name into locationText, and the header title into
            // providerText.
            CareTeamBindingAdapters.addAppointmentDate(this.dateText, appointmentDate, withText);
            TextViewBindingAdapter.setText(this.timeText, rescheduleInfoText);
            TextViewBindingAdapter.setText(this.locationText, providerName);
            ViewBindingsKt.setVisibleWithTextOrGone(this.providerText, oldAppointmentDetailsHeaderTitle);
        }
    }
}
