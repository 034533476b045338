/*
 * Binds the premium payment history header so that clicks on its title view call
 * GetMoreInfoViewModel.onPremiumPaymentHistoryClick. No model data is displayed. executeBindings
 * therefore only attaches the click listener on a full rebind, and the model is looked up at click
 * time rather than at bind time.
 */
package org.kp.m.billpay.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.billpay.BR;
import org.kp.m.billpay.R;
import org.kp.m.billpay.generated.callback.ClickCallback;
import org.kp.m.billpay.paymenthistory.viewmodel.GetMoreInfoViewModel;

public class PremiumPaymentHistoryBinding extends PaymentHistoryHeaderBinding2 implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final View.OnClickListener premiumHeaderClickListener;
    public final ConstraintLayout rootLayout;
    // 1: view model set, 2: full rebind
    public long dirtyFlags = -1;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The header and description text views have no bound expressions, so they are located by
        // id into slots 2 and 3.
        sViewsWithIds.put(R.id.premium_payment_header_textview, 2);
        sViewsWithIds.put(R.id.premium_payment_description_textview, 3);
    }

    public PremiumPaymentHistoryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The four slots are 0 for the root layout, 1 for the title, 2 for the header and 3 for
        // the description.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PremiumPaymentHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero observable fields nothing is observed, which is why onFieldChange always
        // returns false. The slots go to the super constructor in the order 1, 3, 2.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // There is a single callback; the handler does not inspect its id 1, since only one view
        // is clickable.
        this.premiumHeaderClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        GetMoreInfoViewModel getMoreInfoViewModel = this.mViewModel;
        // A click that comes before a model is set does nothing.
        boolean viewModelNotNull = getMoreInfoViewModel != null;
        if (viewModelNotNull) {
            getMoreInfoViewModel.onPremiumPaymentHistoryClick();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags2;
        synchronized (this) {
            dirtyFlags2 = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only bit 2, the full rebind, matters here. Setting a new model (bit 1) needs no
        // rebinding, because the listener reads mViewModel on every click.
        if ((dirtyFlags2 & 2) != 0) {
            this.titleTextView.setOnClickListener(this.premiumHeaderClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough to attach the listener on the next pass.
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((GetMoreInfoViewModel) variable);
        return true;
    }

    @Override
    public void setViewModel(@Nullable GetMoreInfoViewModel viewModel2) {
        this.mViewModel = viewModel2;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
