/*
 * Binds the confidential appointments section of a review-and-book page from an
 * EnterpriseBookingConfidentialItemState. The description and appointment text go to the title and
 * body views, and an accessibility label goes to the root layout. setState records dirty bit 2 and
 * requests a rebind, and executeBindings snapshots and clears the bits under the lock, then binds
 * when the state bit or the full-invalidation bit 4 is set. The view model arrives through
 * setVariable but is only stored, with no dirty bit, notification or rebind, and no binding here
 * reads it.
 */
package org.kp.m.finddoctor.databinding;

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

import org.kp.mobile.core.aem.ConfidentialAppointments;
import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.R;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.EnterpriseBookingConfidentialItemState;

/**
 * DataBinding implementation for the confidential appointments section on the Review and Book page.
 */
public class ReviewConfidentialInfoBinding extends ConfidentialAppointmentBinding {

    /**
     * Maps the info image's id to slot 3 of the 4-slot bindings array, so the constructor can cast
     * bindings[3] to ImageView.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final SparseIntArray SPARSE_INT_ARRAY;
    static {
        INCLUDED_LAYOUTS = null;
        SPARSE_INT_ARRAY = new SparseIntArray();
        SPARSE_INT_ARRAY.put(R.id.confidential_info_imageview, 3);
    }
    /**
     * Bit 2 means the state changed and bit 4 a full invalidation. The initial -1 sets every bit
     * until the constructor's invalidateAll replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public ReviewConfidentialInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                INCLUDED_LAYOUTS, SPARSE_INT_ARRAY));
    }

    /**
     * Passes bindings[2] and bindings[1] as the two TextViews and bindings[3] as the ImageView in
     * the superclass constructor's order, then takes bindings[0] as the root ConstraintLayout.
     */
    public ReviewConfidentialInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (TextView) bindings[1],
                (ImageView) bindings[3]);
        // Clears the tags mapBindings used to locate these views.
        this.titleText.setTag(null);
        this.bodyText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Queues the first pass with bit 4, so the texts and label are bound, possibly to null,
        // before setState is ever called.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        String adaLabel = null;
        ConfidentialAppointments confidentialAppointments = null;
        String confidentialAppointment = null;
        String confidentialAppointmentDescription = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EnterpriseBookingConfidentialItemState state = this.itemState;
        // Mask 6 matches a state change (2) or a full invalidation (4). With a null state, or a
        // null confidentialAppointments, every value stays null, so both texts are set to null and
        // the root's content description is cleared rather than kept from an earlier item.
        if ((dirtyFlags & 6L ) != 0 ) {
            if (state != null) {
                // read state.confidentialAppointmentAdaLabel
                adaLabel = state.getConfidentialAppointmentAdaLabel();
                // read state.confidentialAppointments
                confidentialAppointments = state.getConfidentialAppointments();
            }
            if (confidentialAppointments != null) {
                // read state.confidentialAppointments.confidentialAppointment
                confidentialAppointment = confidentialAppointments.getConfidentialAppointment();
                // read state.confidentialAppointments.confidentialAppointmentDescription
                confidentialAppointmentDescription = confidentialAppointments.getConfidentialAppointmentDescription();
            }
        }
        if ((dirtyFlags & 6L ) != 0 ) {
            // The title view receives the description and the body view the appointment text.
            TextViewBindingAdapter.setText(this.titleText, confidentialAppointmentDescription);
            TextViewBindingAdapter.setText(this.bodyText, confidentialAppointment);
            // View.setContentDescription exists from API level 4, so the label is applied only for
            // builds at that level or above.
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(adaLabel);
            }
        }
    }

    /**
     * True while any dirty bit is pending.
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
     * Overwrites the bits with 4. A pending state bit 2 is dropped, but 4 also matches mask 6, so
     * the state is still rebound: bits 2 become 4, and 4 & 6 = 4 runs both blocks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * No observable fields are tracked (local field count 0), so this never reports a change.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Stores into the inherited itemState field, marks bit 2, notifies BR.state and schedules a
     * rebind.
     */
    public void setState(@Nullable EnterpriseBookingConfidentialItemState state) {
        this.itemState = state;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    /**
     * Dispatches by BR id. A value of the wrong type fails at the cast with ClassCastException,
     * and an unknown id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel) variable);
        }
        else if (BR.state == variableId) {
            setState((EnterpriseBookingConfidentialItemState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the view model, so changing it neither marks the binding dirty nor triggers a
     * rebind.
     */
    @Override
    public void setViewModel(@Nullable ReviewAndBookViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
