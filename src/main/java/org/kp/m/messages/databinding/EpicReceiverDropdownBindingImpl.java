/*
 * Wires the receiver dropdown's close button to one shared OnClickCallback, which forwards each
 * click to the view model's onCloseClick. The listener is attached only on a full rebind (dirty
 * bit 0x2, raised by invalidateAll in the constructor). Setting the view model raises bit 0x1,
 * which executeBindings ignores. Because the click handler reads mEpicReceiverViewModel when the
 * click happens, a replaced model is still used without reattaching the listener.
 */
package org.kp.m.messages.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.BindingVariables;
import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicMessageViewModel;
import org.kp.m.messages.generated.callback.OnClickCallback;

public class EpicReceiverDropdownBindingImpl extends EpicMessageReceiverDropdownBinding implements
        OnClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the receiver list's id to binding slot 2; the close button fills slot 1 without an id
     * entry, and the constructor casts the slots in that order.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * A single listener with source id 1, created once and reused on every rebind.
     */
    public final View.OnClickListener mOnClickListener;
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mRootLayout;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.message_receiver_dropdown_recyclerview, 2);
    }

    public EpicReceiverDropdownBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the close button at 1 and the recycler at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EpicReceiverDropdownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (RecyclerView) bindings[2]);
        this.closeButton.setTag(null);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickCallback(this, 1);
        // The listener is created before invalidateAll schedules the first bind, which is the bind
        // that attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit and the only bit executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.epicReceiverViewModel == variableId) {
            setEpicReceiverViewModel((ComposeEpicMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEpicReceiverViewModel(@Nullable ComposeEpicMessageViewModel EpicReceiverViewModel) {
        this.mEpicReceiverViewModel = EpicReceiverViewModel;
        synchronized(this) {
            // Bit 0x1 marks the model as changed, but no view reads the model, so the rebind
            // requested here changes nothing visible.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.epicReceiverViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only a full rebind reattaches the listener; for example, flags of 0x1 alone give 0x1 &
        // 0x2 = 0, and nothing is done.
        if ((dirtyFlags & 0x2L) != 0) {

            this.closeButton.setOnClickListener(mOnClickListener);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // epicReceiverViewModel
        ComposeEpicMessageViewModel epicReceiverViewModel = mEpicReceiverViewModel;
        // epicReceiverViewModel != null
        boolean epicReceiverViewModelNotNull = (epicReceiverViewModel) != (null);
        // A click before any model is set is ignored rather than calling onCloseClick on null.
        if (epicReceiverViewModelNotNull) {



            epicReceiverViewModel.onCloseClick();
        }
    }
}
