/*
 * Captures a root layout and three text views (title, balance and default badge) for a layout with
 * no bound variables. executeBindings only clears the dirty flag, so after construction the views
 * keep whatever the layout set and are reached through the inherited fields.
 */
package org.kp.m.pharmacy.databinding;

import org.kp.m.pharmacy.R;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


public class PaymentAccountBinding extends ThreeTextViewsBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;

    static {
        INCLUDES = null;
        // Maps each view id to its slot in the four-entry array from mapBindings; slot 0 is the
        // root.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.payment_account_title_textview, 1);
        VIEWS_WITH_IDS.put(R.id.balance_textview, 2);
        VIEWS_WITH_IDS.put(R.id.default_payment_badge_textview, 3);
    }

    public PaymentAccountBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public PaymentAccountBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The 0 means no observed fields, which is why onFieldChange always returns false. Slots
        // 2, 3 and 1 go to balance, badge and title, in the parent's order.
        super(dataBindingComponent, view, 0, (TextView) objArr[2], (TextView) objArr[3], (TextView) objArr[1]);
        this.dirtyFlags = -1;
        this.rootLayout = (ConstraintLayout) objArr[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The single bit 1 only keeps hasPendingBindings true until the next executeBindings
            // clears it.
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable id as accepted, without storing anything.
        return true;
    }
}
