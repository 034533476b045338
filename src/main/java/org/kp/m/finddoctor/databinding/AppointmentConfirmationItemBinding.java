/*
 * Shows a confirmation item's title and additional comments from an AdditionalCommentsItemState.
 * setState stores the state, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings takes the pending bits, clears them under the object lock and, when
 * either bit is set, writes the page's additional title and the comments into the two TextViews. A
 * null state, or a state without a confirmation page, leaves the matching text null.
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

import org.kp.mobile.core.aem.AemConfirmationPage;
import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.AdditionalCommentsItemState;

public class AppointmentConfirmationItemBinding extends ConfirmationAdditionalDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 means the state was replaced and 0x2 means a full invalidation.
     * They are only read or changed inside synchronized(this), so a setter racing with
     * executeBindings either lands before the copy-and-clear or sets its bit again afterwards.
     */
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;


    public AppointmentConfirmationItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects three views from the root. Index 0 becomes rootLayout, and indices
        // 2 and 1 are handed to the superclass in that order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AppointmentConfirmationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // All bits start set, but invalidateAll immediately replaces them with 0x2, so the first
        // binding pass still runs.
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Requests the first binding pass so the TextViews are filled once a state is set or the
        // pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier 0x1 bit is replaced. The 0x3 mask in
            // executeBindings still covers 0x2, so nothing is skipped.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only the state variable is accepted; any other id returns false so the caller knows it
        // was not consumed.
        if (BindingVariables.state == variableId) {
            setState((AdditionalCommentsItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AemConfirmationPage aemConfirmationPage = null;
        String addtionalComments = null;
        String additionalTitle = null;
        AdditionalCommentsItemState State = this.mItemState;

        // Mask 0x3 covers both bits. For example, after setState the flags are 0x1, and 0x1 & 0x3
        // is non-zero, so the values are read again.
        if ((dirtyFlags & 0x3L) != 0) {

            // The title depends on a second lookup through the confirmation page, so a null page
            // leaves only the title null while the comments can still show.
            if (State != null) {
                // read State.aemConfirmationPage
                aemConfirmationPage = State.getAemConfirmationPage();
                // read State.addtionalComments
                addtionalComments = State.getAddtionalComments();
            }
            // read State.aemConfirmationPage.additionalTitle
            if (aemConfirmationPage != null) {
                additionalTitle = aemConfirmationPage.getAdditionalTitle();
            }
        }
        // Same mask as the read block, so views are written only in passes where the values were
        // recomputed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, additionalTitle);
            TextViewBindingAdapter.setText(this.valueText, addtionalComments);
        }
    }

    /**
     * Stores before setting the bit, so the pass triggered by requestRebind reads the new state.
     * notifyPropertyChanged lets observers of this binding react to the state change.
     */
    public void setState(@Nullable AdditionalCommentsItemState State) {
        this.mItemState = State;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.state);
        super.requestRebind();
    }
}
