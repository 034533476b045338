/*
 * Binds a PaymentTitleItemState's title to the headerTitle text view of a checkout header row.
 * setItemState stores the state, sets dirty bit 0x1 and requests a rebind. executeBindings copies
 * and clears the flags under the lock, then sets the text when bit 0x1 or the full-rebind bit 0x2
 * is present.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.PaymentTitleItemState;

public class CheckoutTitleBindingImpl extends ItemPaymentHeaderBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // The divider view has an id but no binding expression, so it is registered for slot 2 and
        // mapBindings finds it by id.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.top_corner_background_divider_view, 2);
    }

    public long dirtyFlags = -1;

    public final ConstraintLayout boundView;

    public CheckoutTitleBindingImpl(@Nullable DataBindingComponent component, @NonNull View view) {
        // Three slots: the root at 0, the header title at 1 and the divider at 2.
        this(component, view, mapBindings(component, view, 3, includedLayouts, viewsWithIds));
    }

    public CheckoutTitleBindingImpl(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0, (TextView) bindings[1], (View) bindings[2]);
        this.boundView = (ConstraintLayout) bindings[0];
        boundView.setTag(null);
        this.headerTitle.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is the full-rebind bit. It is included in the 0x3 masks of executeBindings, so
            // the title is always refreshed after this call.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            setItemState((PaymentTitleItemState) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable PaymentTitleItemState ItemState) {
        // The state goes into mViewModel, which is the field executeBindings reads, so the title
        // still reaches the view whatever the field is called.
        this.mViewModel = ItemState;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means bits set by a concurrent
            // setItemState wait for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        PaymentTitleItemState viewModel = this.mViewModel;

        java.lang.String viewModelTitle = null;

        // 0x3 is the item-state bit 0x1 plus the full-rebind bit 0x2. For example, flags of 0x1
        // after setItemState give 0x1 & 0x3 = 1.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the title stays null, so the header text is cleared.
                if (viewModel != null) {
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.headerTitle, viewModelTitle);
        }
    }
}
