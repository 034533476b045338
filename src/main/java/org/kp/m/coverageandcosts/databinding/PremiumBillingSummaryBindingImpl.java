/*
 * Binds a premium-billing resources bottom sheet that has four tappable text rows, an
 * accessibility header and an included empty-text layout. Each row gets its own ViewClickListener
 * with a distinct callback id, and all of them route to _internalCallbackOnClick, which calls the
 * matching action on the current view model. The listeners and the header flag are applied only on
 * a full invalidate (bit 2). setViewModel sets only bit 1, because clicks read mViewModel when
 * they happen. The included binding is executed, invalidated, checked for pending work and given
 * the lifecycle owner alongside this one.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.PremiumBillingResourceBottomSheetViewModel;
import org.kp.m.sharedfeatures.databinding.LayoutBaseBinding;

public class PremiumBillingSummaryBindingImpl extends PremiumBillingResourcesBottomSheetBinding implements ViewClickListener.ClickCallback {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
    /**
     * Callback id 3, attached to labelTextView.
     */
    public final View.OnClickListener coverageSummaryClickListener;
    /**
     * Callback id 4, attached to leaveTextView.
     */
    public final View.OnClickListener billingHelpClickListener;
    /**
     * Callback id 1, attached to titleTextView.
     */
    public final View.OnClickListener latestChargesClickListener;
    /**
     * Binding for the included empty-text layout at view index 6.
     */
    public final LayoutBaseBinding emptyTextBinding;
    /**
     * Callback id 2, attached to nextTextView.
     */
    public final View.OnClickListener paymentHistoryClickListener;

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        boolean hasViewModel = false;
        switch (callbackId) {
            case 1:
                PremiumBillingResourceBottomSheetViewModel latestChargesViewModel = this.mViewModel;
                if (latestChargesViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    latestChargesViewModel.viewLatestPremiumCharges();
                    return;
                }
                return;
            case 2:
                PremiumBillingResourceBottomSheetViewModel paymentHistoryViewModel = this.mViewModel;
                if (paymentHistoryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    paymentHistoryViewModel.viewPremiumPaymentHistory();
                    return;
                }
                return;
            case 3:
                PremiumBillingResourceBottomSheetViewModel coverageSummaryViewModel = this.mViewModel;
                if (coverageSummaryViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    coverageSummaryViewModel.viewCoverageSummary();
                    return;
                }
                return;
            case 4:
                PremiumBillingResourceBottomSheetViewModel billingHelpViewModel = this.mViewModel;
                if (billingHelpViewModel != null) {
                    hasViewModel = true;
                }
                if (hasViewModel) {
                    billingHelpViewModel.getPremiumBillingHelp();
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2 (invalidateAll) applies these; a pass triggered by setViewModel alone (flags
        // 1) gives 1 & 2 = 0 and changes no views.
        if ((dirtyFlags & 2) != 0) {
            this.labelTextView.setOnClickListener(this.coverageSummaryClickListener);
            this.leaveTextView.setOnClickListener(this.billingHelpClickListener);
            this.nextTextView.setOnClickListener(this.paymentHistoryClickListener);
            // Marks this text view as an accessibility heading for screen readers.
            ViewBindingsKt.enableAccessibilityHeader(this.stayDescriptionTextView, true);
            this.titleTextView.setOnClickListener(this.latestChargesClickListener);
        }
        // Runs on every pass, so pending work in the included layout is flushed even when this
        // binding's own flags are clear.
        ViewDataBinding.executeBindingsOn(this.emptyTextBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for the whole sheet.
        if (this.emptyTextBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidating also resets the included binding, so both redo their full pass
            // together.
            this.dirtyFlags = 2;
        }
        this.emptyTextBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        // Fifteen view slots: the include sits at index 6 under the root, ids are mapped at 7 to
        // 14, and tagged views fill 0 to 5.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(15);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"include_empty_textview"}, new int[]{6}, new int[]{org.kp.m.sharedfeatures.R.layout.include_empty_textview});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.premium_resource_header_view_group, 7);
        sViewsWithIds.put(R.id.start_guide_line, 8);
        sViewsWithIds.put(R.id.end_guide_line, 9);
        sViewsWithIds.put(R.id.close_button, 10);
        sViewsWithIds.put(R.id.latest_billing_imageview, 11);
        sViewsWithIds.put(R.id.payment_history_imageview, 12);
        sViewsWithIds.put(R.id.coverage_summary_imageview, 13);
        sViewsWithIds.put(R.id.help_imageview, 14);
    }

    public PremiumBillingSummaryBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 15, sIncludes, sViewsWithIds));
    }

    public PremiumBillingSummaryBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Each slot is cast to the view type the base constructor expects. For example, views[10]
        // is the close_button id mapped above and is passed as an AppCompatButton.
        super(dataBindingComponent, view, 0, (AppCompatButton) views[10], (ImageView) views[13], (TextView) views[4], (Guideline) views[9], (ImageView) views[14], (TextView) views[5], (ImageView) views[11], (ImageView) views[12], (TextView) views[3], (ConstraintLayout) views[0], (TextView) views[1], (View) views[7], (Guideline) views[8], (TextView) views[2]);
        this.dirtyFlags = -1;
        this.labelTextView.setTag((Object) null);
        this.leaveTextView.setTag((Object) null);
        this.emptyTextBinding = (LayoutBaseBinding) views[6];
        // Registers the include as a child of this binding so the child binding is tied to this
        // one and follows its lifecycle owner.
        setContainedBinding(this.emptyTextBinding);
        this.nextTextView.setTag((Object) null);
        this.parentLayout.setTag((Object) null);
        this.stayDescriptionTextView.setTag((Object) null);
        this.titleTextView.setTag((Object) null);
        setRootTag(view);
        // All four listeners exist before invalidateAll, whose pass attaches them to the rows.
        this.coverageSummaryClickListener = new ViewClickListener(this, 3);
        this.billingHelpClickListener = new ViewClickListener(this, 4);
        this.latestChargesClickListener = new ViewClickListener(this, 1);
        this.paymentHistoryClickListener = new ViewClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyTextBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // viewModel is the only accepted variable; any other id returns false.
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setViewModel((PremiumBillingResourceBottomSheetViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable PremiumBillingResourceBottomSheetViewModel premiumBillingResourceBottomSheetViewModel) {
        this.mViewModel = premiumBillingResourceBottomSheetViewModel;
        synchronized (this) {
            // Sets bit 1, which executeBindings does not test; clicks pick up the new view model
            // directly from mViewModel.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
