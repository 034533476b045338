/*
 * Binds a guest-pay row to a CoverageAndCostsBillPayItemState. The GuarantorGuestPayInfo's name
 * fills titleTextView and its action title fills valueTextView. Tapping valueTextView sends the
 * info's kill switch code to onGuarantorGuestPayClick on the view model. setViewModel and
 * setInfoItem store their value, set bit 1 or bit 2 in mDirtyFlags and request a rebind.
 * executeBindings consumes the bits and rewrites the texts only when bit 2 or the full-refresh bit
 * 4 is present.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.GuarantorGuestPayInfo;

public class GuarantorGuestPayBinding extends ItemInfoBinding2 implements ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no extra views are looked up by id; all three views come from the view array by
     * slot.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener guestPayClickListener;
    public long mDirtyFlags;

    public GuarantorGuestPayBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 3 slots: 0 is the root ConstraintLayout, 1 is titleTextView and 2 is valueTextView.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    public GuarantorGuestPayBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (TextView) objArr[1], (TextView) objArr[2]);
        // All bits start set until invalidateAll below replaces them with 4.
        this.mDirtyFlags = -1;
        this.titleTextView.setTag(null);
        this.valueTextView.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        // This listener is attached to valueTextView, not to the root, in executeBindings.
        this.guestPayClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int i2, View view) {
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState = this.mInfoItem;
        boolean z = true;
        // The tap needs a view model, an item and the item's guest-pay info; if any of them is
        // null, it is dropped without a call.
        if ((coverageAndCostsViewModel != null ? 1 : 0) != 0 && (coverageAndCostsBillPayItemState != null ? 1 : 0) != 0) {
            GuarantorGuestPayInfo guarantorGuestPayInfo = coverageAndCostsBillPayItemState.getGuarantorGuestPayInfo();
            if (guarantorGuestPayInfo == null) {
                z = false;
            }
            if (z) {
                coverageAndCostsViewModel.onGuarantorGuestPayClick(guarantorGuestPayInfo.getKillSwitchCode());
            }
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        String str;
        synchronized (this) {
            // Taking and clearing the bits under the lock means a setter racing with this call
            // leaves its bit for the next pass.
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState = this.mInfoItem;
        // 6 keeps the item bit 2 and the full-refresh bit 4. After only setViewModel the flags are
        // 1, so j2 is 0 and the texts are left alone.
        long j2 = j & 6;
        String str2 = null;
        if (j2 != 0) {
            // A null item or null guest-pay info leaves both strings null, which clears both text
            // views.
            GuarantorGuestPayInfo guarantorGuestPayInfo = coverageAndCostsBillPayItemState != null ? coverageAndCostsBillPayItemState.getGuarantorGuestPayInfo() : null;
            if (guarantorGuestPayInfo != null) {
                str = guarantorGuestPayInfo.getActionTitle();
                str2 = guarantorGuestPayInfo.getName();
            } else {
                str = null;
            }
        } else {
            str = null;
        }
        if (j2 != 0) {
            // The name goes to the title view and the action title to the value view, the reverse
            // of the order in which they are read.
            TextViewBindingAdapter.setText(this.titleTextView, str2);
            TextViewBindingAdapter.setText(this.valueTextView, str);
        }
        if ((j & 4) != 0) {
            // Bit 4 is set only by invalidateAll, so the listener is attached after construction
            // and again on each full refresh.
            this.valueTextView.setOnClickListener(this.guestPayClickListener);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags so only the full-refresh bit remains, which covers every update
            // in executeBindings.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i2, Object obj, int i3) {
        // No LiveData or observable fields are registered, so nothing here triggers a rebind.
        return false;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemInfoBinding2
    public void setInfoItem(@Nullable CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState) {
        this.mInfoItem = coverageAndCostsBillPayItemState;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i2, @Nullable Object obj) {
        // Unknown ids return false so the caller can tell the variable was not accepted.
        if (BindingVariables.viewModel == i2) {
            setViewModel((CoverageAndCostsViewModel) obj);
        } else if (BindingVariables.infoItem != i2) {
            return false;
        } else {
            setInfoItem((CoverageAndCostsBillPayItemState) obj);
        }
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.ItemInfoBinding2
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            // Bit 1 is not tested in executeBindings, so the new view model takes effect at the
            // next click rather than on any view.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
