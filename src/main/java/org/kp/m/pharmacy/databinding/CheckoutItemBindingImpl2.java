/*
 * Binds a section title item to a layout by copying the title of a CheckoutSectionTitleItemState
 * into a label TextView. The setters record which input changed as bits in dirtyFlags and ask for
 * a rebind. executeBindings later takes and clears those bits under the lock and writes only the
 * views whose bits are set. Bit 1 marks a new item state and bit 4 marks a full refresh from
 * invalidateAll, so the mask 5 covers both.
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
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.CheckoutSectionTitleItemState;

public class CheckoutItemBindingImpl2 extends CheckoutEstimatedTotalBinding {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The divider has an id but no bound data; it is registered here so that mapBindings puts
		// it in slot 2 of the bindings array.
		sViewsWithIds.put(R.id.top_corner_background_divider_view, 2);
	}

	public final ConstraintLayout root;
	public long dirtyFlags = -1L;

	
	public CheckoutItemBindingImpl2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the view tree into an array of 3 views: the root at 0, the label at 1
		// and the divider at 2. The other constructor unpacks them by these indexes.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
	}

	public CheckoutItemBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (TextView) bindings[1], (View) bindings[2]);
		super.label.setTag(null);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		setRootTag(root);
		
		// Sets the full-refresh bit so that the first executeBindings writes the label even before
		// any item state is set.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// The flags are swapped to zero under the lock. A setter that runs during this pass
			// then sets its bit for the next pass, and that bit is not lost.
			this.dirtyFlags = 0L;
		}
		String title = null;
		CheckoutSectionTitleItemState itemState = this.itemState;

		// Example: after setItemState alone the flags are 1, and 1 & 5 = 1, so the title is read.
		// A null item state leaves title null, and the label is given null text.
		if ((dirtyFlags & 5L) != 0L && itemState != null) {
			 title = itemState.getTitle();
		}
		if ((dirtyFlags & 5L) != 0L) {
			TextViewBindingAdapter.setText(this.label, title);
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
		boolean variableSet = true;
		if (BR.itemState == variableId) {
			setItemState((CheckoutSectionTitleItemState) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((CheckoutFlowViewModel) variable);
		}
		else {
			variableSet = false;
			}
		return variableSet;
	}

	public void setItemState(@Nullable CheckoutSectionTitleItemState itemState) {
		this.itemState = itemState;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}
	public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
		this.viewModel = viewModel;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}
}
