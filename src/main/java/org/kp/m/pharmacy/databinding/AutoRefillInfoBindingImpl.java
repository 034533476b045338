/*
 * Binds a PrescriptionItemState to a row of three text views: the estimated title, the estimated
 * cost and the refill cycle days. The cycle-days view is hidden when its string is empty.
 * setItemState stores the state, sets dirty bit 0x1 and requests a rebind. executeBindings later
 * takes and clears the flags under the lock, and it pushes values to the views only when bit 0x1
 * or the full-rebind bit 0x4 is set. The view model is stored, but no binding here reads it.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.PrescriptionItemState;

public class AutoRefillInfoBindingImpl extends ItemRxAutoRefillEstimatesBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        viewsWithIds = null;
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll call then replaces this with 0x4,
     * so the first pass binds everything.
     */
    public long dirtyFlags = -1;


    public AutoRefillInfoBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // mapBindings fills a four-slot array (the root plus three text views), which the other
        // constructor indexes.
        this(component, view, mapBindings(component, view, 4, includedLayouts, viewsWithIds));
    }

    public AutoRefillInfoBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        // Clears the tags that mapBindings used to find each view, then tags the root with this
        // binding and schedules a full first bind.
        this.rootLayout.setTag(null);
        this.estimatedCost.setTag(null);
        this.estimatedTitle.setTag(null);
        this.estimatedDate.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the full-rebind bit. Both 0x5 masks in executeBindings include it, so every
            // view is refreshed.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x4 before the first bind has run.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((PrescriptionItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SetUpAutoRefillViewModel) variable);
        }
        else {
            // Ids other than itemState and viewModel return false, so the caller knows the
            // variable does not belong to this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable PrescriptionItemState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable SetUpAutoRefillViewModel ViewModel) {
        // Only keeps the reference. No dirty bit is set, no rebind is requested, and
        // executeBindings never reads mViewModel.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running at the same time sets its
            // bit for the next pass instead of having it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PrescriptionItemState itemState = this.mItemState;

        java.lang.String itemStateEstimatedTitle = null;
        java.lang.String itemStateLastCoPayEstimatedOrCost = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemStateAutoRefillCycleDaysIsEmpty = false;
        java.lang.String itemStateAutoRefillCycleDays = null;

        // 0x5 is the item-state bit 0x1 plus the full-rebind bit 0x4. For example, after
        // setItemState the flags are 0x1, and 0x1 & 0x5 = 1, so the getters are read.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null item state leaves every string null and the empty flag false. The three
                // views then get null text, and the date view stays visible.
                if (itemState != null) {
                    // read itemState.estimatedTitle
                    itemStateEstimatedTitle = itemState.getEstimatedTitle();
                    // read itemState.lastCoPayEstimatedOrCost
                    itemStateLastCoPayEstimatedOrCost = itemState.getLastCoPayEstimatedOrCost();
                    // read itemState.autoRefillCycleDays
                    itemStateAutoRefillCycleDays = itemState.getAutoRefillCycleDays();
                }


                // Only an empty string hides the date. "" gives isEmpty true, so the view is gone;
                // null skips this check, leaves the flag false and keeps the view visible.
                if (itemStateAutoRefillCycleDays != null) {
                    // read itemState.autoRefillCycleDays.isEmpty()
                    androidxDatabindingViewDataBindingSafeUnboxItemStateAutoRefillCycleDaysIsEmpty = itemStateAutoRefillCycleDays.isEmpty();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.estimatedCost, itemStateLastCoPayEstimatedOrCost);
            TextViewBindingAdapter.setText(this.estimatedTitle, itemStateEstimatedTitle);
            TextViewBindingAdapter.setText(this.estimatedDate, itemStateAutoRefillCycleDays);
            ViewBindingsKt.setVisibleOrGone(this.estimatedDate, !(androidxDatabindingViewDataBindingSafeUnboxItemStateAutoRefillCycleDaysIsEmpty));
        }
    }
}
