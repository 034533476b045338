/*
 * Concrete binding for the reminder-to-take footer label. It shows the item state's label as the
 * footer text, uses its accessible label as the content description, and sends clicks to the view
 * model's openNotificationScreen. Dirty bits record what changed: 1 for item state, 2 for view
 * model and 4 for a full rebind. executeBindings reads and clears them under the lock and updates
 * only the parts whose bits were set. The setters set their bit, notify the property id and
 * request a rebind, and setVariable routes the itemState and viewModel ids to them.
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
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.remindertotake.viewmodel.ReminderMethodViewModel;
import org.kp.m.pharmacy.remindertotake.viewmodel.itemstate.FooterItemState;

public class ReminderLabelBinding extends ItemStateReminderToTakeFooterViewBinding implements ClickCallback.ClickHandler {
	@Nullable
	public static final IncludedLayouts sIncludedLayouts = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds = null;

	/**
	 * One listener is created in the constructor and reused; it is attached to footerText only
	 * when bit 4 is set.
	 */
	public final View.OnClickListener mCallback;
	/**
	 * Bit 1 marks a new item state, bit 2 a new view model and bit 4 a full rebind; 0 means no
	 * bindings are pending.
	 */
	public long mDirtyFlags;

	public ReminderLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Null view ids means only tagged views are mapped, into the single slot that holds
		// footerText.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludedLayouts, sViewsWithIds));
	}

	public ReminderLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
		// The -1 is overwritten to 4 by invalidateAll at the end of the constructor, so the first
		// pass sets the text and attaches the click listener.
		this.mDirtyFlags = -1L;
		this.footerText.setTag(null);
		this.setRootTag(root);
		// The callback is built with this handler and source id 1, so it must exist before
		// invalidateAll triggers the first rebind.
		this.mCallback = new ClickCallback(this, 1);
		this.invalidateAll();
	}

	@Override
	public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
		// The view model is read when the click happens, not when the view is bound. A model set
		// after binding is still used, and a click with no model does nothing.
		ReminderMethodViewModel viewModel = this.mViewModel;
		boolean viewModelNotNull = viewModel != null;
		if (viewModelNotNull) {
			viewModel.openNotificationScreen();
		}

	}

	@Override
	public void executeBindings() {
		long previousDirtyFlags;
		FooterItemState itemState;
		String labelAda;
		String label;
		synchronized (this) {
			previousDirtyFlags = this.mDirtyFlags;
			this.mDirtyFlags = 0L;
		}

		itemState = this.mItemState;
		labelAda = null;
		label = null;
		// Mask 5 combines the item-state bit 1 and the full-rebind bit 4. For example, flags of 1
		// give 1 & 5 = 1, so the text is updated, while flags of 2 give 0, so a view model change
		// alone leaves the text as it is.
		long dirtyFlagsBits = previousDirtyFlags & 5L;

		// This flag only says whether bits 1 or 4 were set; it decides whether the label strings
		// are read.
		boolean lambdaCallbackPresent = dirtyFlagsBits != 0L;
		if (lambdaCallbackPresent) {
			// With a null item state, both strings stay null, so the text and content description
			// are cleared.
			if (itemState != null) {
				labelAda = itemState.getLabelAda();
				label = itemState.getLabel();
			}
		}

		if ((dirtyFlagsBits != 0L)) {
			TextViewBindingAdapter.setText(this.footerText, label);
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				// labelAda becomes the content description, so accessibility services announce it
				// rather than the visible label.
				footerText.setContentDescription(labelAda);
			}
		}

		// For example, flags of 4 give 4 & 4 = 4, so the listener is attached, while flags of 1 or
		// 2 give 0, so the existing listener is kept.
		if ((previousDirtyFlags & 4L) != 0L) {
			this.footerText.setOnClickListener(this.mCallback);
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
			// The assignment replaces any pending bits instead of adding to them, because bit 4
			// already covers the text and the listener.
			this.mDirtyFlags = 4L;
		}

		this.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setItemState(@Nullable FooterItemState itemState) {
		this.mItemState = itemState;
		synchronized (this) {
			// The bit is ORed in, so changes made before the next executeBindings add up. For
			// example, setItemState then setViewModel gives 1 | 2 = 3.
			this.mDirtyFlags |= 1L;
		}

		// Notifying observers of BR.itemState comes before requestRebind, so listeners learn of
		// the change while the views update on the next pass.
		this.notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object value) {
		boolean variableSet = true;
		// This returns true only for the itemState or viewModel ids. A value of the wrong type
		// throws ClassCastException at the cast.
		if (BR.itemState == variableId) {
			this.setItemState((FooterItemState) value);
		} else if (BR.viewModel == variableId) {
			this.setViewModel((ReminderMethodViewModel) value);
		} else {
			variableSet = false;
		}

		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable ReminderMethodViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			// Bit 2 is not tested in executeBindings, because the click handler reads mViewModel
			// when the click happens.
			this.mDirtyFlags |= 2L;
		}

		this.notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}
}
