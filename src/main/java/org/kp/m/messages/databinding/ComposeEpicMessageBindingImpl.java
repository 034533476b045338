/*
 * Binds a bottom-sheet layout that holds a send button and a recycler view, and wires the button's
 * clicks to a sender view model. setEpicSenderViewModel stores the view model, but binding never
 * reads it. The single click listener, created in the constructor, looks the view model up at
 * click time and forwards the click to its onCloseClick. Nothing is observed, so executeBindings
 * only attaches the listener, on a full bind after invalidateAll.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;

public class ComposeEpicMessageBindingImpl extends EpicSenderDropdownBottomSheetBinding  implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;
    public static final android.util.SparseIntArray VIEW_ID_MAP;
    public final View.OnClickListener clickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long dirtyFlags = -1L;

    static {
        INCLUDED_LAYOUTS = null;
        VIEW_ID_MAP = new android.util.SparseIntArray();
        // Index 2 in the bindings array is the recycler view, found by its id rather than by a
        // binding tag; the 3 slots cover the root, the button and the recycler.
        VIEW_ID_MAP.put(R.id.message_epic_dropdown_recyclerview, 2);
    }

    public ComposeEpicMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, INCLUDED_LAYOUTS, VIEW_ID_MAP));
    }

    public ComposeEpicMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields (0); bindings[0] is the root layout, bindings[1] the button and
        // bindings[2] the recycler view.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.sendButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Source id 1 comes back as sourceId in _internalCallbackOnClick; it is the only callback
        // here, so that method ignores it.
        this.clickListener = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the invalidate-all bit, the only one executeBindings acts on.
            dirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.epicSenderViewModel == variableId) {
            setEpicSenderViewModel((org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setEpicSenderViewModel(@Nullable org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel epicSenderViewModel) {
        this.mViewModel = epicSenderViewModel;
        synchronized (this) {
            // Setting the view model alone updates no view, because the click handler reads
            // mViewModel when the click happens.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.epicSenderViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The listener is set only on a full bind; later view model changes need no rebinding of
        // it.
        if ((dirtyFlags & 0x2L) != 0) {

            this.sendButton.setOnClickListener(this.clickListener);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // epicSenderViewModel != null
        boolean epicSenderViewModelJavaLangObjectNull = false;
        // epicSenderViewModel
        org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel epicSenderViewModel = this.mViewModel;


        // A click before a view model is set, or after it is set to null, does nothing.
        epicSenderViewModelJavaLangObjectNull = (epicSenderViewModel) != (null);
        if (epicSenderViewModelJavaLangObjectNull) {


            epicSenderViewModel.onCloseClick();
        }
    }

    /* flag mapping
        flag 0 (0x1L): epicSenderViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
