/*
 * Binds a feature item state to a submit-a-claim row: it displays the item's description, builds a
 * spoken label from it, and reports button taps with the item to the view model. Here bit 1 is the
 * view model and bit 2 the info item, so executeBindings uses mask 6 for text work, not the 5 used
 * by the other item bindings. Setters store the variable, OR its bit into dirtyFlags under the
 * lock and request a rebind. The button listener is attached only on a full rebind.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsFeatureItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;

public class SubmitClaimItemBinding extends ItemCostCoverageSubmitClaimInfoBinding implements ViewClickListener.ClickCallback {
    @Nullable
    public static final IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewsWithIds;
    public final View.OnClickListener clickListener;
    // Dirty bits: 1 = viewModel, 2 = infoItem, 4 = full rebind
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Slot 3 is the icon, found by id only; slots 0 to 2 are the root, the feature text and
        // the button.
        sparseIntArray.put(R.id.item_icon_imageview, 3);
    }

    public SubmitClaimItemBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, includedLayouts, viewsWithIds));
    }

    public SubmitClaimItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 0 is the root layout, 1 the text view, 2 the button and 3 the icon, which fills the
        // 4 slots given to mapBindings.
        super(dataBindingComponent, view, 0, (ConstraintLayout) objArr[0], (TextView) objArr[1], (ImageView) objArr[3], (AppCompatButton) objArr[2]);
        this.dirtyFlags = -1;
        this.containerLayout.setTag(null);
        this.psFeatureTextview.setTag(null);
        this.fragmentBillsSubmitClaim.setTag(null);
        setRootTag(view);
        // Created once; attached to the button only on a full rebind.
        this.clickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Forwards the info item as last set, null included; only a missing view model drops the
        // tap.
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        if (coverageAndCostsViewModel != null) {
            coverageAndCostsViewModel.onItemSelected(coverageAndCostsFeatureItemState);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState = this.mInfoItem;
        // 6 is the infoItem bit 2 plus the full-rebind bit 4, so a view-model-only change (bit 1)
        // skips the text work.
        long j2 = 6 & j;
        String str = null;
        // With no item the description is null, so the text view is cleared.
        String description = (j2 == 0 || coverageAndCostsFeatureItemState == null) ? null : coverageAndCostsFeatureItemState.getDescription();
        if (j2 != 0) {
            // The label resource is formatted with the description as its single argument, so the
            // spoken label wraps the same text that is displayed; a null description is passed as
            // null.
            str = String.format(this.psFeatureTextview.getResources().getString(R.string.submit_a_claim_info_label), description);
        }
        if (j2 != 0) {
            // setContentDescription needs API level 4 or later.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.psFeatureTextview.setContentDescription(str);
            }
            // Shows the raw description; the formatted string is used only as the accessibility
            // label.
            TextViewBindingAdapter.setText(this.psFeatureTextview, description);
        }
        if ((j & 4) != 0) {
            // Bit 4 comes only from invalidateAll, so this runs after construction or a full
            // invalidation.
            this.fragmentBillsSubmitClaim.setOnClickListener(this.clickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 lies inside mask 6, so the next pass both sets the text and attaches the
            // listener.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemCostCoverageSubmitClaimInfoBinding
    public void setInfoItem(@Nullable CoverageAndCostsFeatureItemState coverageAndCostsFeatureItemState) {
        // The value is stored first; the views reflect it at the next executeBindings, not
        // immediately.
        this.mInfoItem = coverageAndCostsFeatureItemState;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true only for the viewModel and infoItem ids and false for others. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (BindingVariables.viewModel == i) {
            setViewModel((CoverageAndCostsViewModel) obj);
        } else if (BindingVariables.infoItem != i) {
            return false;
        } else {
            setInfoItem((CoverageAndCostsFeatureItemState) obj);
        }
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemCostCoverageSubmitClaimInfoBinding
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            // Bit 1 lies outside both mask 6 and mask 4, so a new view model changes no views and
            // is read only at the next tap.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
