/*
 * Binds the checkout screen's view tree: a static id-to-slot table lets the library collect the
 * app bar, toolbar and recycler view into a four-slot array, which the constructor passes to the
 * parent binding while it keeps slot 0 as the root layout. One dirty-flag word tracks pending
 * work: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is set. The view model arrives through setVariable or
 * setViewModel and is only stored, because executeBindings writes nothing to the views.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;

public class CheckoutScreenBinding extends CheckoutFlowBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts;
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags;
	public final ConstraintLayout rootLayout;

	static {
		includedLayouts = null;
		// Slot 0 is not in this table; the constructor reads that slot as the root layout.
		viewIdMap = new SparseIntArray();
		// view id -> index in the bindings array
		CheckoutScreenBinding.viewIdMap.put(R.id.app_toolbar, 1);
		CheckoutScreenBinding.viewIdMap.put(R.id.toolbar, 2);
		CheckoutScreenBinding.viewIdMap.put(R.id.checkout_screen_recyclerview, 3);
	}

	public CheckoutScreenBinding(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
		// The count of 4 must cover the root slot plus the highest slot in viewIdMap: the root is
		// at 0 and the ids are at 1 to 3, so the array holds exactly four entries.
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, CheckoutScreenBinding.includedLayouts, CheckoutScreenBinding.viewIdMap));
	}

	public CheckoutScreenBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] bindings) {
		super(dataBindingComponent, view, 0, (AppBarLayout) bindings[1], (RecyclerView) bindings[3], (Toolbar) bindings[2]);
		// This value is short-lived, because invalidateAll below replaces it with 2, so a new
		// binding reports pending bindings until executeBindings runs.
		this.dirtyFlags = -1L;
		(this.rootLayout = (ConstraintLayout) bindings[0]).setTag(null);
		this.setRootTag(view);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0L;
		}
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.dirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		// mark every binding as dirty and schedule a rebind
		synchronized (this) {
			this.dirtyFlags = 2L;
		}
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
		// Always returns false, because the parent was built with zero local observable fields and
		// there is nothing to react to.
		return false;
	}

	@Override
	public boolean setVariable(final int variableId, @Nullable final Object value) {
		// Only BR.viewModel is accepted. For example, setVariable(BR.viewModel, vm) stores vm and
		// returns true, any other id returns false and ignores the value, and a value of another
		// type throws ClassCastException at the cast.
		final boolean handled = true;
		if (BR.viewModel == variableId) {
			this.setViewModel((CheckoutFlowViewModel) value);
			return handled;
		}
		return false;
	}

	@Override
	public void setViewModel(@Nullable final CheckoutFlowViewModel viewModel) {
		// Stores the reference only; no dirty bit is set and no rebind is requested.
		this.viewModel = viewModel;
	}
}
