/*
 * Puts the title of an EstimatedTitleItemState into a header text view inside a ConstraintLayout
 * root. setItemState sets bit 1 of dirtyFlags and requests a rebind, and invalidateAll sets bit 4.
 * executeBindings clears the flags under the lock and updates the header when either bit is set.
 * setViewModel stores the view model but sets no bit, so it never starts a pass on its own.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.EstimatedTitleItemState;

public class SetupAutoRefillItemBindingImpl2 extends AutorefillEstimatedHeaderBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	public final ConstraintLayout root;
	public long dirtyFlags = -1L;

	
	public SetupAutoRefillItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Two views are mapped: the root at slot 0 and the header at slot 1.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public SetupAutoRefillItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[1]);
		super.header.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		
		// Starts with the full-refresh bit so that the header is written on the first pass.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Zeroing the flags inside the lock means a setter running during this pass sets its
			// bit for the next pass instead of losing it.
			this.dirtyFlags = 0L;
		}
		String title = null;
		EstimatedTitleItemState itemState = this.itemState;

		// Example: with flags 4 from the constructor and no item state, 4 & 5 = 4. The read is
		// skipped and the header gets null text.
		if ((dirtyFlags & 5L) != 0L && itemState != null) {
			 title = itemState.getTitle();
		}
		if ((dirtyFlags & 5L) != 0L) {
			TextViewBindingAdapter.setText(this.header, title);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				dirtyFlags = 4L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		// Ids other than itemState and viewModel return false and leave this binding unchanged.
		boolean variableSet = true;
		if (BR.itemState == variableId) {
			setItemState((EstimatedTitleItemState) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((SetUpAutoRefillViewModel) variable);
		}
		else {
			variableSet = false;
			}
		return variableSet;
	}

	public void setItemState(@Nullable EstimatedTitleItemState itemState) {
		this.itemState = itemState;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}
	public void setViewModel(@Nullable SetUpAutoRefillViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
}
