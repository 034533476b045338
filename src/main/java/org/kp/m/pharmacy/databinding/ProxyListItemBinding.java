/*
 * Binds one proxy list row from a ProxyListItemState, held in mItemState. The initial text and the
 * name go into two text views. The selection label becomes the row's content description. The icon
 * is shown or gone depending on isProxySelected. executeBindings rebinds these values on
 * item-state or full invalidation. It attaches the row click listener only on full invalidation,
 * because that listener is a final field that never changes. A click goes through ClickCallback to
 * _internalCallbackOnClick. That method calls the view model's onProxyUserSelected with the item's
 * relId, but only when both the view model and the item state are set.
 */
package org.kp.m.pharmacy.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.pharmacy.BR;
import org.kp.m.pharmacy.generated.callback.ClickCallback;
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel;
import org.kp.m.pharmacy.proxylist.viewmodel.itemstate.ProxyListItemState;

public class ProxyListItemBinding extends ProxyListRowBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ConstraintLayout mboundView0;
    // click listener for the whole row
    @NonNull
    public final View.OnClickListener mCallback1;
    // 0x1: item state changed, 0x2: view model changed, 0x4: full invalidation
    public long mDirtyFlags = -1L;

    public ProxyListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root layout, 1 the first text, 2 the second text and 3 the icon.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProxyListItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (AppCompatImageView) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tags of every mapped view once mapBindings has located them.
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.icon.setTag(null);

        setRootTag(root);
        // The callback must exist before the first pass attaches it to the row, so it is created
        // before invalidateAll queues that pass; the id 1 is passed back to
        // _internalCallbackOnClick as sourceId.
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit 0x4 remains, so the first pass binds the text and
            // also attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any leftover bit, from either setter or invalidateAll, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // proxyItemState and viewModel are the only accepted ids; anything else returns false.
        if (BR.proxyItemState == variableId) {
            setProxyItemState((ProxyListItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((ProxyListViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is tracked, so field changes are never handled here.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing the flags under the lock stops a concurrent setter's bit from
            // being dropped.
            mDirtyFlags = 0;
        }
        boolean viewModelItemStateIsProxySelected = false;
        String viewModelItemStateProxySelectionAda = null;
        String viewModelItemStateInitialText = null;
        ProxyListItemState viewModelItemState = this.mItemState;
        String viewModelItemStateName = null;

        // 0x5 is item-state 0x1 plus full 0x4. A view-model change alone sets 0x2, and 0x2 & 0x5
        // is zero, so no view is rebound; the view model is only read when the row is clicked.
        if ((dirtyFlags & 0x5L) != 0) {
            if (viewModelItemState != null) {
                viewModelItemStateIsProxySelected = viewModelItemState.isProxySelected();
                viewModelItemStateProxySelectionAda = viewModelItemState.getProxySelectionAda();
                viewModelItemStateInitialText = viewModelItemState.getInitialText();
                viewModelItemStateName = viewModelItemState.getName();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The content description is applied only when the build SDK value is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.mboundView0.setContentDescription(viewModelItemStateProxySelectionAda);
            }
            TextViewBindingAdapter.setText(this.firstText, viewModelItemStateInitialText);
            TextViewBindingAdapter.setText(this.secondText, viewModelItemStateName);
            // With no item state, isProxySelected stays false, so the icon is hidden.
            ViewBindingsKt.setVisibleOrGone(this.icon, viewModelItemStateIsProxySelected);
        }
        // Only a full invalidation reattaches the listener, since mCallback1 never changes after
        // construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
    }

    public void setProxyItemState(@Nullable ProxyListItemState viewModel) {
        this.mItemState = viewModel;
        synchronized (this) {
            // Bit 0x1 makes the next pass rebind all four item-derived values.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.proxyItemState);
        super.requestRebind();
    }

    public void setViewModel(@Nullable ProxyListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 only marks a pass as pending; no view reads the view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // localize variables for thread safety
        ProxyListItemState currentItemState = this.mItemState;
        // The fields are read once into locals, so the null checks and the call below use the same
        // objects even if a setter runs at the same time.
        ProxyListViewModel currentViewModel = this.mViewModel;
        boolean viewModelNotNull = (currentViewModel) != (null);
        boolean itemStateNotNull = (currentItemState) != (null);
        // A click before both variables are set does nothing.
        if (viewModelNotNull && itemStateNotNull) {
            currentViewModel.onProxyUserSelected(currentItemState.getRelId());
        }
    }

}
