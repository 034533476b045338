/*
 * Binds a home-screen bill-pay row and forwards its taps to a HomeViewModel. Setters record a
 * dirty bit (1 for the item, 2 for the view model, 4 for a full invalidate) and ask for a rebind.
 * executeBindings later takes a snapshot of those bits, clears them and updates only the views
 * that the set bits cover. Taps on the root layout reach the view model through a ClickCallback
 * that calls back into _internalCallbackOnClick here.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class BillPayItemBindingImpl extends HomeBillPayBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 4 has no binding expression, so it is located by its id rather than by a tag.
        viewsWithIds.put(R.id.right_arrow, 4);
    }

    public final View.OnClickListener clickListener;
    public long dirtyFlags;

    public BillPayItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are five slots: index 0 is the root layout, 1 through 3 are tagged views, and 4
        // comes from viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    public BillPayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[3], (ImageButton) bindings[4], (ConstraintLayout) bindings[0], (TextView) bindings[2], (ImageView) bindings[1]);
        // invalidateAll below replaces this with 4, so the first pass binds the texts, the icon
        // and the click listener.
        dirtyFlags = -1L;
        titleView.setTag(null);
        rootLayout.setTag(null);
        amountView.setTag(null);
        iconView.setTag(null);
        setRootTag(root);
        // Callback id 1 is what _internalCallbackOnClick receives as sourceId, and this row has
        // only that one source.
        clickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlagsSnapshot;
        // The snapshot and clear happen under the lock, so a setter on another thread either lands
        // in this pass or leaves its bit for the next one instead of being lost.
        synchronized (this) {
            dirtyFlagsSnapshot = dirtyFlags;
            dirtyFlags = 0;
        }
        String amount = null;
        if ((dirtyFlagsSnapshot & 5) != 0) {
            // The item carries no amount string, so the amount stays empty, like the title.
            amount = null;
        }
        // Mask 5 covers bits 1 and 4, so a new item or a full invalidate refreshes the row, while
        // a view-model change (bit 2) alone touches no view.
        if ((dirtyFlagsSnapshot & 5) != 0) {
            TextViewBindingAdapter.setText(titleView, null);
            TextViewBindingAdapter.setText(amountView, amount);
            iconView.setImageResource(0);
        }
        // The listener is attached only on bit 4, after invalidateAll. It reads the view model at
        // tap time, so swapping the view model needs no rebind.
        if ((dirtyFlagsSnapshot & 4) != 0) {
            rootLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false, and a value of the wrong type makes the cast throw
        // ClassCastException.
        if (23 == variableId) {
            setBillPayItem((DashboardUiModel.BaseUiModel) variable);
        } else if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // The item itself is not kept; only a rebind is requested.
    public void setBillPayItem(@Nullable DashboardUiModel.BaseUiModel BillPayItem) {
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        HomeViewModel viewModel = this.mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != null;
        if (viewModelJavaLangObjectNull) {
            // With no view model set, a tap does nothing.
            viewModel.onDataItemClick(null);
        }
    }
}
