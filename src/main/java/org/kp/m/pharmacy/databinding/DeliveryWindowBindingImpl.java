/*
 * Fills a special-instructions section of the checkout from a SpecialInstructionSDDItemState:
 * labels, the instruction text, the time-slot text and a button caption. Clicks on the footer
 * button go to the view model. Setters set bit 1 (item state) or bit 2 (view model) in dirtyFlags
 * and request a rebind, and invalidateAll sets bit 4. executeBindings clears the flags under the
 * lock, reads every item-state value when bit 1 or 4 is set and writes them to the views in one
 * pass. Clicks run through a ClickCallback with id 1, which calls back into
 * _internalCallbackOnClick.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.checkoutflow.viewmodel.CheckoutFlowViewModel;
import org.kp.m.pharmacy.checkoutflow.viewmodel.itemstate.SpecialInstructionSDDItemState;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.repository.remote.responsemodel.DeliveryWindow;

public class DeliveryWindowBindingImpl extends CheckoutSpecialInstructionSddBinding implements ClickCallback.ClickHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// The divider is the only view with an id and no binding expression, and it lands in slot
		// 8 of the mapped views.
		sViewsWithIds.put(R.id.divider_view, 8);
	}

	
	public final View.OnClickListener clickListener;

	public long dirtyFlags = -1L;

	
	public DeliveryWindowBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Nine views are mapped: the root at 0, the seven bound text views at 1 to 7 and the
		// divider at 8.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
	}

	public DeliveryWindowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The base class fixes the order of these arguments, and each index must match the slot
		// that mapBindings gave that view.
		super(bindingComponent, root, 0, (View) bindings[8], (TextView) bindings[1], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[2], (AppCompatTextView) bindings[4], (TextView) bindings[3], (ConstraintLayout) bindings[0], (TextView) bindings[7]);
		super.title.setTag(null);
		super.subtitle.setTag(null);
		super.instructions.setTag(null);
		super.note.setTag(null);
		super.action.setTag(null);
		super.price.setTag(null);
		super.cl.setTag(null);
		super.footer.setTag(null);
		setRootTag(root);
		// listeners
		clickListener = new ClickCallback(this, 1);
		// The listener is created before invalidateAll, so the first pass, which has bit 4 set,
		// can attach it to the footer.
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		String selectDeliverytimeError = null;
		DeliveryWindow selectedDeliveryWindow = null;
		String specialInstruction = null;
		String timingSlotText = null;
		String buttonText = null;
		String deliveryTimeLabel = null;
		String deliveryDetailsLabel = null;
		String notesLabel = null;
		String selectDeliveryTimeErrorADA = null;
		boolean selectedDeliveryWindowNull = false;
		// The field is read once into a local, so every view in this pass sees the same item state
		// even if setItemState runs in the meantime.
		SpecialInstructionSDDItemState itemState = this.itemState;

		// Mask 5 is bit 1 (new item state) or bit 4 (full refresh). A change of view model alone
		// (bit 2) skips all text updates.
		if ((dirtyFlags & 5) != 0L) {
			if (itemState != null) {
				// read itemState.selectDeliveryTimeError
				 selectDeliverytimeError = itemState.getSelectDeliveryTimeError();
				// read itemState.selectedDeliveryWindow
				 selectedDeliveryWindow = itemState.getSelectedDeliveryWindow();
				// read itemState.selectDeliveryTimeErrorADA
				 selectDeliveryTimeErrorADA = itemState.getSelectDeliveryTimeErrorADA();
				// read itemState.specialInstruction
				 specialInstruction = itemState.getSpecialInstruction();
				// read itemState.timingSlotText
				 timingSlotText = itemState.getTimingSlotText();
				// read itemState.buttonText
				 buttonText = itemState.getButtonText();
				// read itemState.deliveryTimeLabel
				 deliveryTimeLabel = itemState.getDeliveryTimeLabel();
				// read itemState.deliveryDetailsLabel
				 deliveryDetailsLabel = itemState.getDeliveryDetailsLabel();
				// read itemState.notesLabel
				 notesLabel = itemState.getNotesLabel();
			}

			 // With a null item state, selectedDeliveryWindow stays null, so this is true and the
			 // error line is shown.
			 selectedDeliveryWindowNull = (selectedDeliveryWindow) == (null);
			// Bits 8 and 16 record which branch of the visibility choice was taken. Only the local
			// copy changes, so these bits do not carry into later passes.
			if ((dirtyFlags & 5) != 0) {
				if (selectedDeliveryWindowNull) {
					dirtyFlags |= 16L;
				}
				else {
					dirtyFlags |= 8L;
				}
			}
		}
		if ((dirtyFlags & 5) != 0L) {
			TextViewBindingAdapter.setText(this.title, deliveryDetailsLabel);
			TextViewBindingAdapter.setText(this.subtitle, notesLabel);
			TextViewBindingAdapter.setText(this.instructions, specialInstruction);
			TextViewBindingAdapter.setText(this.note, deliveryTimeLabel);
			TextViewBindingAdapter.setText(this.action, selectDeliverytimeError);
			// the error text is shown only while no delivery window is selected
			this.action.setVisibility((selectedDeliveryWindowNull) ? 0 : 8);
			TextViewBindingAdapter.setText(this.price, timingSlotText);
			TextViewBindingAdapter.setText(this.footer, buttonText);
			// The content description is set from the accessible wording of the error, which is
			// separate from its visible text. This happens on API level 4 and above.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
					this.action.setContentDescription(selectDeliveryTimeErrorADA);
			}
		}
		// The click listener never changes after construction, so it is attached only on a full
		// refresh.
		if ((dirtyFlags & 4L) != 0L) {
			this.footer.setOnClickListener(this.clickListener);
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
			setItemState((SpecialInstructionSDDItemState) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((CheckoutFlowViewModel) variable);
		}
		else {
			variableSet = false;
			}
		return variableSet;
	}

	public void setItemState(@Nullable SpecialInstructionSDDItemState itemState) {
		this.itemState = itemState;
		synchronized(this) {
			dirtyFlags |= 1L;
		}
		notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}
	public void setViewModel(@Nullable CheckoutFlowViewModel viewModel) {
		this.viewModel = viewModel;
		// No update in executeBindings tests bit 2 alone. The click handler reads the view model
		// field when the click happens.
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
		}
		return false;
	}

	@Override
	public final void _internalCallbackOnClick(int callbackId, android.view.View sourceView) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		CheckoutFlowViewModel viewModel = this.viewModel;



		// The view model is read at click time, so a click before setViewModel, or after the model
		// is set to null, does nothing.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {







			viewModel.showSpecialInstructionForSDD();
		}
	}
}
