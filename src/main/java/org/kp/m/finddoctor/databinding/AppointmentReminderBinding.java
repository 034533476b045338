/*
 * Binds a reminder title from a view model's observed view state to a text view, recording changes
 * as bits in mDirtyFlags and applying them in executeBindings. Setting the view model sets bit 0x4
 * and requests a rebind. executeBindings then reads getViewState(), registers that LiveData as
 * observed field 0, and walks its value, AEM page content and reminder title. When that LiveData
 * later reports a change, onFieldChange routes it to onAppointmentReminderItemViewState, which
 * sets bit 0x1 so the next pass rereads the title. invalidateAll sets 0x8, which forces the first
 * full pass after construction.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;

@SuppressWarnings("all")
public class AppointmentReminderBinding extends ReviewAppointmentReminderBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // These two ids fill slots 2 and 3 of the four-slot array built by mapBindings; slot 0 is
        // the root layout and slot 1 the description text.
        sViewsWithIds.put(R.id.appointment_remainder_image_view, 2);
        sViewsWithIds.put(R.id.appointment_reminder_sms_textview, 3);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public AppointmentReminderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4 , sIncludes, sViewsWithIds));
    }

    public AppointmentReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields; its single slot, 0, holds the view-state
        // LiveData that executeBindings registers and onFieldChange handles.
        super(bindingComponent, root, 1
        , (org.kp.m.finddoctor.presentation.view.CircleImageView) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[1]
        );
        this.descriptionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit and lies inside the 0xd mask of executeBindings,
                // so the title is read even when no variable has changed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Unknown ids return false so the caller can tell this layout declares no such variable.
        boolean variableSet = true;
        if (BR.appointmentReminderItem == variableId) {
            setAppointmentReminderItem((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.ReviewAndBookItemState2) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Keeps no reference and sets no bit, so setting the item changes no view.
     */
    public void setAppointmentReminderItem(@Nullable org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.ReviewAndBookItemState2 AppointmentReminderItem) {
    }
    @Override
    public void setViewModel(@Nullable org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onAppointmentReminderItemViewState((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onAppointmentReminderItemViewState(androidx.lifecycle.LiveData AppointmentReminderItemViewState, int fieldId) {
        // A LiveData notification, which carries the all-fields id, marks the value dirty.
        // Returning true requests a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock lets a change that arrives mid-pass set
            // fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.core.viewmodel.BaseViewModel2 viewModel = this.mViewModel;
        java.lang.String viewModelReminderTitle = null;
        androidx.lifecycle.LiveData<?> viewModelViewState = null;
        org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState viewModelViewStateGetValue = null;
        org.kp.mobile.core.aem.EnterpriseAemPage viewModelViewStateGetValueReviewAEMPageContent = null;

        // 0xd is 0x1 | 0x4 | 0x8. For example, flags 0x4 from setViewModel give 0x4 & 0xd = 0x4,
        // so the chain runs, while a value with only 0x2 set would give 0.
        if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.viewState
                    viewModelViewState = viewModel.getViewState();
                }
            // Runs even with a null view state, so replacing the view model drops the observer on
            // the old LiveData and registers the new one.
            updateLiveDataRegistration(0, viewModelViewState);

                if (viewModelViewState != null) {
                    // read viewModel.viewState.getValue()
                    viewModelViewStateGetValue = (org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.EnterpriseBookingReviewAndBookViewState) viewModelViewState.getValue();
                }

                if (viewModelViewStateGetValue != null) {
                    // read viewModel.viewState.getValue().getReviewAEMPageContent()
                    viewModelViewStateGetValueReviewAEMPageContent = viewModelViewStateGetValue.getReviewAEMPageContent();
                }

                // A null at any step leaves the title null, so the text view is cleared.
                if (viewModelViewStateGetValueReviewAEMPageContent != null) {
                    // read viewModel.viewState.getValue().getReviewAEMPageContent().getReminderTitle()
                    viewModelReminderTitle = viewModelViewStateGetValueReviewAEMPageContent.getReminderTitle();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, viewModelReminderTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
