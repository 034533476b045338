/*
 * Wraps an included proxy-switcher layout and gives it proxy picker data from a
 * ProxySwitcherItemState, plus a click callback that opens the proxy user picker on the
 * MedicationListViewModel. dirtyFlags uses bit 1 for a change in the included binding, 2 for the
 * item state, 4 for the view model and 8 for a full refresh. executeBindings pushes data into the
 * included binding when bit 2 or 8 is set and sets the callback only on a full refresh. It then
 * runs the included binding's own pending updates. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also pass through to the included binding.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.generated.callback.InvokeCallback;
import org.kp.m.pharmacy.medicationlist.viewmodel.MedicationListViewModel;
import org.kp.m.pharmacy.medicationlist.viewmodel.itemstate.ProxySwitcherItemState;
import org.kp.m.pharmacy.viewmodel.ProxyPickerData;

public class ProxyPickerBindingImpl extends MedicationListProxySwitcherRowBinding implements InvokeCallback.InvokeHandler {

	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		// Index 0 (the root) includes one layout, include_proxy_switcher, placed in bindings slot
		// 1. The array size 2 matches the two slots that mapBindings fills.
		sIncludes = new ViewDataBinding.IncludedLayouts(2);
		sIncludes.setIncludes(0, 
			new String[] {"include_proxy_switcher"},
			new int[] {1},
			new int[] {R.layout.include_proxy_switcher});
		sViewsWithIds = null;
	}

	public final Function0 clickCallback;
	public final ConstraintLayout root;
	public long dirtyFlags = -1L;

	
	public ProxyPickerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
	}

	public ProxyPickerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the count of observed local fields. Field 0 is the included binding, and its
		// changes arrive at onFieldChange.
		super(bindingComponent, root, 1, (ProxyPickerBinding) bindings[1]);
		this.root = (ConstraintLayout) bindings[0];
		this.root.setTag(null);
		// Registers the included binding as a child of this one, so the two are tied together for
		// rebinding.
		setContainedBinding(super.switcher);
		setRootTag(root);
		// listeners
		clickCallback = new InvokeCallback(this, 1);
		invalidateAll();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0L;
		}
		ProxyPickerData switcherProxyPickerData = null;
		ProxySwitcherItemState itemState = this.itemState;

		// Mask 10 is bit 2 (item state) or bit 8 (full refresh). A null item state sends null data
		// to the switcher.
		if ((dirtyFlags & 10L) != 0L && itemState != null) {
			 switcherProxyPickerData = itemState.getProxyPickerData();
		}
		if ((dirtyFlags & 10L) != 0L) {
			this.switcher.setProxyPickerData(switcherProxyPickerData);
		}
		if ((dirtyFlags & 8L) != 0L) {
			this.switcher.setClickListener(clickCallback);
		}
		// The included binding runs after its inputs are set above, so it shows the new data in
		// the same pass.
		executeBindingsOn(switcher);
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
				dirtyFlags = 8L;
		}
		// The included binding is invalidated too, so a full refresh redraws both layouts.
		switcher.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included binding counts as pending here because that binding is
		// executed from this binding's executeBindings.
		if (switcher.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		if (BR.itemState == variableId) {
			setItemState((ProxySwitcherItemState) variable);
		}
		else if (BR.viewModel == variableId) {
			setViewModel((MedicationListViewModel) variable);
		}
		else {
			variableSet = false;
			}
		return variableSet;
	}

	@Override
	public void setItemState(@Nullable ProxySwitcherItemState itemState) {
		this.itemState = itemState;
		synchronized(this) {
			dirtyFlags |= 2L;
		}
		notifyPropertyChanged(BR.itemState);
		super.requestRebind();
	}
	@Override
	public void setViewModel(@Nullable MedicationListViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized(this) {
			dirtyFlags |= 4L;
		}
		notifyPropertyChanged(BR.viewModel);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		switcher.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0 :
				return onChangeProxySwitcher((ProxyPickerBinding) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeProxySwitcher(ProxyPickerBinding ProxySwitcher, int fieldId) {
		// Only a change of all properties (BR._all) on the included binding is recorded as bit 1.
		// Any other field id returns false.
		if (BR._all == fieldId) {
			synchronized(this) {
				dirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final kotlin.Unit _internalCallbackInvoke(int callbackId) {
		// viewModel != null
		boolean viewModelJavaLangObjectNull = false;
		// viewModel
		MedicationListViewModel viewModel = this.viewModel;



		// A null view model makes the click do nothing. The method returns null whether or not the
		// picker is opened.
		viewModelJavaLangObjectNull = (viewModel) != (null);
		if (viewModelJavaLangObjectNull) {








			viewModel.openProxyUserPicker();
		}
		return null;
	}
}
