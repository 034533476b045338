/*
 * Binds one prescribed-by row of the medication-list filter: setItemState and setViewModel store
 * their value, set a dirty bit and request a rebind, and executeBindings later snapshots and
 * clears the bits, pushes the item state's four strings through PharmacyBindingAdapters and, on a
 * full pass, attaches the click listeners. Clicks on the row root and on the close button both
 * arrive through ClickCallback at _internalCallbackOnClick, which opens the prescriber list on the
 * view model. Dirty bits are 1 for item state, 2 for view model and 4 for a full rebind.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.PharmacyBindingAdapters;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.filterMedlist.viewmodel.FilterMedListViewModel;
import org.kp.m.pharmacy.filterMedlist.viewmodel.itemstate.PrescribedByFilterItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;

public class FilterMedlistPrescribedByBinding extends PrescribedByFilterBinding implements ClickCallback.ClickHandler {
    public static final IncludedLayouts includedLayouts = null;
    /**
     * Maps divider_view, which carries no binding expression, to slot 4 so mapBindings finds it by
     * id.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the full-rebind bit
     * 4.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout mRootView;
    public final View.OnClickListener rootClickListener;
    public final View.OnClickListener closeButtonClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.divider_view, 4);
    }

    public FilterMedlistPrescribedByBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Slot 0 is the root and slots 1 to 3 hold the tagged views, five slots in total with the
        // divider.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, includedLayouts, sViewsWithIds));
    }

    public FilterMedlistPrescribedByBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, 0, (View) bindings[4], (AppCompatImageButton) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1]);
        // Clears the tags that mapBindings used to locate these views.
        this.closeButton.setTag(null);
        this.mRootView = (ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.prescriberNameText.setTag(null);
        this.prescriberPhoneText.setTag(null);
        setRootTag(view);
        // Source id 2 marks the close button and 1 the root; _internalCallbackOnClick branches on
        // these ids.
        this.closeButtonClickListener = new ClickCallback(this, 2);
        this.rootClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // Both ids lead to openPrescribedByDoctors; any other id, or a null view model, does
        // nothing.
        if (sourceId != 1) {
            if (sourceId == 2) {
                FilterMedListViewModel filterMedListViewModel = this.viewModel;
                if (filterMedListViewModel != null) {
                    filterMedListViewModel.openPrescribedByDoctors();
                }
            }
        } else {
            FilterMedListViewModel filterMedListViewModel = this.viewModel;
            if (filterMedListViewModel != null) {
                filterMedListViewModel.openPrescribedByDoctors();
            }
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The snapshot-and-clear runs under the lock so a setter on another thread either lands in
        // this pass or leaves its bit for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String prescribedBySelectedOptionADA;
        String prescribedBy;
        String chevronIconAda;
        String prescribedBySelectedOption;
        PrescribedByFilterItemState prescribedByFilterItemState = this.itemState;
        // Mask 5 means the item state changed or a full rebind is due. After only setViewModel the
        // flags are 2, and 2 & 5 is 0, so the strings stay null and the update block below is
        // skipped rather than blanking the row; a null item state under bit 1 sends nulls to the
        // adapters.
        if ((dirtyFlags & 5) == 0 || prescribedByFilterItemState == null) {
            prescribedBy = null;
            prescribedBySelectedOptionADA = null;
            chevronIconAda = null;
            prescribedBySelectedOption = null;
        } else {
            prescribedBySelectedOptionADA = prescribedByFilterItemState.getPrescribedBySelectedOptionADA();
            prescribedBy = prescribedByFilterItemState.getPrescribedBy();
            prescribedBySelectedOption = prescribedByFilterItemState.getPrescribedBySelectedOption();
            chevronIconAda = prescribedByFilterItemState.getChevronIconAda();
        }
        // Listeners are set only on a full pass, which comes from construction or invalidateAll.
        if ((dirtyFlags & 4) != 0) {
            this.closeButton.setOnClickListener(this.closeButtonClickListener);
            this.mRootView.setOnClickListener(this.rootClickListener);
        }
        if ((5 & dirtyFlags) != 0) {
            PharmacyBindingAdapters.adaOrContentUnavailable(this.closeButton, chevronIconAda);
            PharmacyBindingAdapters.textOrContentUnavailable(this.prescriberNameText, prescribedBySelectedOption);
            PharmacyBindingAdapters.adaOrContentUnavailable(this.prescriberNameText, prescribedBySelectedOptionADA);
            PharmacyBindingAdapters.textOrContentUnavailable(this.prescriberPhoneText, prescribedBy);
        }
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    /**
     * No observable fields are registered (local field count 0), so no change is handled here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public void setItemState(@Nullable PrescribedByFilterItemState prescribedByFilterItemState) {
        this.itemState = prescribedByFilterItemState;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object obj) {
        if (BR.itemState == variableId) {
            setItemState((PrescribedByFilterItemState) obj);
        } else if (BR.viewModel != variableId) {
            return false;
        } else {
            setViewModel((FilterMedListViewModel) obj);
        }
        return true;
    }

    @Override
    public void setViewModel(@Nullable FilterMedListViewModel filterMedListViewModel) {
        // Nothing in executeBindings reads bit 2; the view model is read at click time, so a new
        // one applies from the next click.
        this.viewModel = filterMedListViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
