/*
 * Binds a bill-pay item state and a view model to a health payment account row: it shows the
 * account name and two description lines, switches the error, description and loading views on or
 * off, and sends taps on an icon to the view model. Each setter stores its variable, ORs its bit
 * into dirtyFlags under the lock and requests a rebind. executeBindings later takes and clears
 * those bits, then updates only the views whose inputs changed. The loading include is registered
 * as a child binding, so invalidation, the lifecycle owner and pending-binding checks are passed
 * down to it, and it is executed at the end of every pass.
 */
package org.kp.m.coverageandcosts.databinding;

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
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsBillPayItemState;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.HealthPaymentAccountInfo;

public class HealthPaymentAccountBinding extends CoverageInfoItemBinding implements ViewClickListener.ClickCallback {
    /**
     * Describes one include: inside the root view (index 0), slot 7 of the mapped view array
     * receives the include_hpa_loading layout.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the separator view id to slot 8 so mapBindings can find it, although no expression
     * writes to it.
     */
    public static final SparseIntArray viewsWithIds;
    public final ConstraintLayout rootLayout;
    public final HpaLoadingBinding hpaLoadingBinding;
    /**
     * Tap listener for the tooltip icon; it calls back into _internalCallbackOnClick with source
     * id 1.
     */
    public final View.OnClickListener hpaClickListener;
    // Dirty bits: 1 = infoItem, 2 = viewModel, 4 = full rebind
    public long dirtyFlags;

    static {
        IncludedLayouts layouts = new IncludedLayouts(9);
        includedLayouts = layouts;
        layouts.setIncludes(0, new String[]{"include_hpa_loading"}, new int[]{7}, new int[]{R.layout.include_hpa_loading});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.item_separator, 8);
    }

    public HealthPaymentAccountBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a 9-slot array: 0 is the root, 1 to 6 are the
        // bound views, 7 is the loading include and 8 is the separator.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, includedLayouts, viewsWithIds));
    }

    public HealthPaymentAccountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The casts follow the slot layout, e.g. slot 4 becomes infoItemTextView and slot 1
        // becomes tvCoverageInfoFooter, so these indexes must change together with the layout's
        // bound views.
        super(dataBindingComponent, view, 0, (TextView) objArr[4], (TextView) objArr[3], (ImageView) objArr[5], (TextView) objArr[6], (ImageView) objArr[2], (TextView) objArr[1], (View) objArr[8]);
        // Marks everything dirty until invalidateAll below sets the full-rebind bit 4.
        this.dirtyFlags = -1;
        // Clears the layout tags that were used to locate these bound views.
        this.infoItemTextView.setTag(null);
        this.infoItemValueTextView.setTag(null);
        this.infoItemImageView2.setTag(null);
        this.infoItemSubtitleTextview.setTag(null);
        this.infoItemImageView3.setTag(null);
        this.tvCoverageInfoFooter.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        HpaLoadingBinding loadingBinding = (HpaLoadingBinding) objArr[7];
        this.hpaLoadingBinding = loadingBinding;
        setContainedBinding(loadingBinding);
        setRootTag(view);
        // Created once here and attached only on a full rebind, so the same listener instance is
        // kept across all later rebinds.
        this.hpaClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override // org.kp.m.coverageandcosts.generated.callback.ViewClickListener.ClickCallback
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both variables at tap time, so it uses whatever values were set last; if either is
        // null, the tap is dropped.
        CoverageAndCostsViewModel coverageAndCostsViewModel = this.mViewModel;
        CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState = this.mInfoItem;
        if (coverageAndCostsViewModel != null && coverageAndCostsBillPayItemState != null) {
            coverageAndCostsViewModel.onHealthPaymentAccountToolTipClick(coverageAndCostsBillPayItemState.getHealthPaymentAccountInfo());
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState = this.mInfoItem;
        // Bit 1 (infoItem) or bit 4 (full rebind) means text and visibility must be recomputed. A
        // change of the view model (bit 2) alone skips this, since the view model is only read on
        // click.
        long j2 = 5 & j;
        String name;
        String descriptionLine2;
        String descriptionLine1;
        boolean hpaLoading;
        boolean hpaError;
        boolean hpaVisible;
        boolean noHpaError;
        if (j2 != 0) {
            Boolean isHpaLoading;
            Boolean isHpaError;
            Boolean isHealthPaymentAccountVisible = null;
            HealthPaymentAccountInfo healthPaymentAccountInfo;
            if (coverageAndCostsBillPayItemState != null) {
                healthPaymentAccountInfo = coverageAndCostsBillPayItemState.getHealthPaymentAccountInfo();
                isHpaLoading = coverageAndCostsBillPayItemState.isHpaLoading();
                isHpaError = coverageAndCostsBillPayItemState.isHPAError();
            } else {
                healthPaymentAccountInfo = null;
                isHpaLoading = null;
                isHpaError = null;
            }
            if (healthPaymentAccountInfo != null) {
                name = healthPaymentAccountInfo.getName();
                descriptionLine2 = healthPaymentAccountInfo.getDescriptionLine2();
                descriptionLine1 = healthPaymentAccountInfo.getDescriptionLine1();
                isHealthPaymentAccountVisible = healthPaymentAccountInfo.isHealthPaymentAccountVisible();
            } else {
                name = null;
                descriptionLine2 = null;
                descriptionLine1 = null;
            }
            // safeUnbox turns a null Boolean into false, so a missing state or info hides the row
            // and shows neither loading nor error.
            hpaLoading = ViewDataBinding.safeUnbox(isHpaLoading);
            hpaError = ViewDataBinding.safeUnbox(isHpaError);
            if (j2 != 0) {
                // Records which error branch was taken: 64 when there is an error, otherwise 32.
                // Bits 16 and 8 below do the same for noHpaError.
                j = hpaError ? j | 64 : j | 32;
            }
            hpaVisible = ViewDataBinding.safeUnbox(isHealthPaymentAccountVisible);
            noHpaError = !hpaError;
            if ((j & 5) != 0) {
                j = noHpaError ? j | 16 : j | 8;
            }
        } else {
            hpaVisible = false;
            hpaError = false;
            hpaLoading = false;
            noHpaError = false;
            name = null;
            descriptionLine2 = null;
            descriptionLine1 = null;
        }
        // 80 is 16 | 64, the two branches that read notLoading. Example: hpaError true sets bits
        // 64 and 8, and hpaError false sets 32 and 16; either way the mask 80 matches whenever j2
        // was nonzero.
        long j3 = j & 80;
        boolean notLoading = false;
        if (j3 != 0) {
            notLoading = !hpaLoading;
        }
        boolean showDescription = (j & 5) != 0 ? noHpaError ? notLoading : false : false;
        boolean showError = (j & 5) != 0 ? hpaError ? notLoading : false : false;
        if ((j & 5) != 0) {
            TextViewBindingAdapter.setText(this.infoItemTextView, descriptionLine2);
            ViewBindingsKt.setVisibleOrGone(this.infoItemTextView, showDescription);
            TextViewBindingAdapter.setText(this.infoItemValueTextView, descriptionLine1);
            ViewBindingsKt.setVisibleOrGone(this.infoItemImageView2, showError);
            ViewBindingsKt.setVisibleOrGone(this.infoItemSubtitleTextview, showError);
            TextViewBindingAdapter.setText(this.tvCoverageInfoFooter, name);
            // Row visibility depends only on the info's visible flag, so a null info hides the
            // whole row.
            ViewBindingsKt.setVisibleOrGone(this.rootLayout, hpaVisible);
            // The loading view follows isHpaLoading whatever the error state is.
            ViewBindingsKt.setVisibleOrGone(this.hpaLoadingBinding.getRoot(), hpaLoading);
        }
        // Bit 4 is set only by invalidateAll, so the listener is attached after construction or a
        // full invalidation, never on ordinary variable changes.
        if ((j & 4) != 0) {
            this.infoItemImageView3.setOnClickListener(this.hpaClickListener);
        }
        // Runs the nested binding on every pass so its own pending changes are applied together
        // with this one.
        ViewDataBinding.executeBindingsOn(this.hpaLoadingBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if either this binding or the included loading binding still has
        // some.
        return this.hpaLoadingBinding.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any partial bits are replaced by bit 4, which the mask 5
            // also covers; the next pass redraws everything.
            this.dirtyFlags = 4;
        }
        // Invalidates the include as well so it redraws in the same pass.
        this.hpaLoadingBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable fields are bound, so field changes never cause a rebind.
        return false;
    }

    @Override // org.kp.m.coverageandcosts.databinding.CoverageInfoItemBinding
    public void setInfoItem(@Nullable CoverageAndCostsBillPayItemState coverageAndCostsBillPayItemState) {
        // The value is stored first; requestRebind schedules executeBindings, which reads it later
        // rather than immediately.
        this.mInfoItem = coverageAndCostsBillPayItemState;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.infoItem);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.hpaLoadingBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for the infoItem and viewModel ids and false for any other id. A value of
        // the wrong type makes the cast throw ClassCastException.
        if (BindingVariables.infoItem == i) {
            setInfoItem((CoverageAndCostsBillPayItemState) obj);
        } else if (BindingVariables.viewModel != i) {
            return false;
        } else {
            setViewModel((CoverageAndCostsViewModel) obj);
        }
        return true;
    }

    @Override // org.kp.m.coverageandcosts.databinding.CoverageInfoItemBinding
    public void setViewModel(@Nullable CoverageAndCostsViewModel coverageAndCostsViewModel) {
        // Only bit 2 is set, and executeBindings does no view work for it; the new view model is
        // used from the next tap.
        this.mViewModel = coverageAndCostsViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
