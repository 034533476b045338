/*
 * Binds the fetch-error layout to an ActionClickListener, exposed as the viewModel variable, and
 * to a StateResourceProvider. Setters store the value, set a dirty bit and request a rebind.
 * executeBindings copies and clears the bits under the lock, attaches the one click callback on
 * full invalidation and sets each view's visibility from an id in the state. Button clicks reach
 * _internalCallbackOnClick, which calls whatever handler is held at that moment, so changing the
 * handler needs no rebind.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.core.ActionClickListener;
import org.kp.mdk.kpmario.library.core.StateResourceProvider;
import org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener;

public class ItemStateFetchErrorBindingImpl extends ItemStateFetchErrorBinding implements org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener.OnClickCallbackTarget {

    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray VIEW_ID_MAP = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener clickCallback;
    // property dirty flags
    public long dirtyFlags = -1L;

    public ItemStateFetchErrorBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // There are four slots: 0 is the root ConstraintLayout, 1 the message view, 2 the helper
        // text view and 3 the action button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES,
                VIEW_ID_MAP));
    }

    public ItemStateFetchErrorBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // initialize properties
        this.actionButton.setTag(null);
        // With the views held in fields, their binding tags are cleared, and setRootTag then ties
        // the root to this binding.
        this.helperTextView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.messageView.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new CallbackOnClickListener(this, 1);
        // Replaces the -1L start value with 0x4, so the first pass attaches the click callback and
        // applies the state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the constructor's 0x4, until the first executeBindings
            // clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, because 0x4 alone already passes every mask tested in
            // executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The viewModel id feeds the click handler here; ids other than viewModel and state return
        // false.
        if (BR.viewModel == variableId) {
            setViewModel((ActionClickListener) variable);
        } else if (BR.state == variableId) {
            setState((StateResourceProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ActionClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind changes no view; the
            // handler is read only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable StateResourceProvider State) {
        this.mState = State;
        synchronized (this) {
            // Example: setState alone gives dirtyFlags 0x2. Since 0x2 & 0x6 = 0x2 the three
            // visibilities are recomputed, and since 0x2 & 0x4 = 0 the listener is left as is.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever has to be handled.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        final org.kp.mdk.kpmario.library.core.ActionClickListener clickHandler = mClickHandler;
        // clickHandler != null
        final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);


        // A click with no handler does nothing; sourceId is not checked because the only callback
        // uses id 1.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onActionClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing under the lock lets a setter that runs mid-pass set its bit for the next
            // pass instead of losing it.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // state
        final org.kp.mdk.kpmario.library.core.StateResourceProvider state = mState;
        // state.actionRes
        int stateActionRes = 0;
        // state.messageRes
        int stateMessageRes = 0;
        // state.helperTextRes
        int stateHelperTextRes = 0;

        if ((dirtyFlags & 0x6L) != 0) {
            // With a null state all three ids stay 0 and are still handed to the adapters.
            if (state != null) {
                // read state.actionRes
                stateActionRes = state.getActionRes();
                // read state.messageRes
                stateMessageRes = state.getMessageRes();
                // read state.helperTextRes
                stateHelperTextRes = state.getHelperTextRes();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on full invalidation; one listener object serves for the life of the
            // binding.
            this.actionButton.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view uses its own id: actionButton uses actionRes, helperTextView uses
            // helperTextRes and messageView uses messageRes.
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibilityIfAvailable(this.actionButton, stateActionRes);
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibilityIfAvailable(this.helperTextView, stateHelperTextRes);
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibilityIfAvailable(this.messageView, stateMessageRes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
