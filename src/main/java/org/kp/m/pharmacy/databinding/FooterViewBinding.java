/*
 * Concrete binding for the prescription-details amount-options footer. It maps two views from the
 * inflated root, stores the item state and view model it is given, and tracks a dirty-flag word
 * guarded by this object's lock. executeBindings only clears the flags, so no view content is
 * updated from the stored state. setVariable routes the itemState and viewModel ids to the
 * matching setter.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.PrescriptionDetailViewModel;
import org.kp.m.pharmacy.prescriptiondetails.viewmodel.itemstate.AmountOptionsFooterItemState;

public class FooterViewBinding extends ItemStatePrescriptionDetailsAmountOptionsFooterBinding {
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
	/**
	 * Maps view ids to slots in the bindings array that mapBindings fills.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// R.id.footer_view goes to slot 1, and slot 0 is the ConstraintLayout kept in
		// footerLayout, so mapBindings is asked for 2 slots.
		sViewsWithIds.put(R.id.footer_view, 1);
	}

	@NonNull
	public final ConstraintLayout footerLayout;
	/**
	 * A value of 4 marks a full rebind; 0 means nothing is pending.
	 */
	public long mDirtyFlags;

	public FooterViewBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludedLayouts, sViewsWithIds));
	}

	public FooterViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The footer_view from slot 1 goes to the superclass; the local field count of 0 means no
		// observables are tracked, which matches onFieldChange always returning false.
		super(bindingComponent, root, 0, (View) bindings[1]);
		// This is overwritten to 4 by invalidateAll a few lines below.
		this.mDirtyFlags = -1L;
		this.footerLayout = (ConstraintLayout) bindings[0];
		// The tag is cleared so that the view no longer carries a binding tag once it has been
		// mapped.
		this.footerLayout.setTag(null);
		this.setRootTag(root);
		this.invalidateAll();
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			// The flags are cleared under the lock so that hasPendingBindings reports false
			// afterwards; nothing else is bound.
			this.mDirtyFlags = 0L;
		}

	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			return this.mDirtyFlags != 0L;
		}
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.mDirtyFlags = 4L;
		}

		// requestRebind is called outside the lock, so the rebind request does not run while this
		// object is locked.
		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setItemState(@Nullable AmountOptionsFooterItemState itemState) {
		// This only stores the value; no dirty bit is set and no rebind is requested.
		this.mItemState = itemState;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		// It returns true only for the itemState or viewModel ids. A value of the wrong type
		// throws ClassCastException at the cast.
		boolean variableSet = true;
		if (BR.itemState == variableId) {
			this.setItemState((AmountOptionsFooterItemState) value);
		} else if (BR.viewModel == variableId) {
			this.setViewModel((PrescriptionDetailViewModel) value);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable PrescriptionDetailViewModel viewModel) {
		// This only stores the model; nothing reads it in this class.
		this.mViewModel = viewModel;
	}
}
