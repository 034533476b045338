/*
 * Shows a header label from a HeaderItemState in a single AppCompatTextView that is also the
 * layout root. setItemState sets bit 1 in dirtyFlags and requests a rebind, and invalidateAll sets
 * bit 2. executeBindings takes and clears the flags, and when either bit is set it copies the
 * label into the header.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.HeaderItemState;

public class MedicationListItemBindingImpl extends FindByRxHeaderBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	public long dirtyFlags = -1L;

	
	public MedicationListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Only one view is mapped, the header at slot 0. It is also the root, so no separate root
		// field is kept.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
	}

	public MedicationListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
		super.header.setTag(null);
		setRootTag(root);
		
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Clearing the flags under the lock means a setItemState that runs during this pass
			// marks the next pass instead of being lost.
			this.dirtyFlags = 0L;
		}
		String rxHeaderLabel = null;
		HeaderItemState itemState = this.itemState;

		// Mask 3 joins bit 1 from setItemState and bit 2 from invalidateAll. A null item state
		// writes null text to the header.
		if ((dirtyFlags & 3L) != 0L && itemState != null) {
			 rxHeaderLabel = itemState.getLabel();
		}
		if ((dirtyFlags & 3L) != 0L) {
			TextViewBindingAdapter.setText(this.header, rxHeaderLabel);
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				// Bit 2 is the full-refresh bit here because this binding has one variable, and
				// bit 1 is used for it.
				dirtyFlags = 2L;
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
		boolean variableSet = true;
		// Only itemState is accepted. Any other id returns false, so the caller can tell that the
		// variable does not belong to this layout.
		if (BR.itemState == variableId) {
			setItemState((HeaderItemState) variable);
		}
		else {
			variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setItemState(@Nullable HeaderItemState itemState) {
		this.itemState = itemState;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
}
