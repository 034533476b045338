/*
 * Binds a state-page layout of a button and two text views to a StateResourceProvider and an
 * ActionClickListener. Each setter stores its variable, sets a bit in dirtyFlags and requests a
 * rebind. executeBindings later copies and clears those bits and touches only the views whose
 * inputs changed. Each view's visibility is driven by a resource id read from the state. Button
 * clicks go through one CallbackOnClickListener that looks up the current click handler at click
 * time. The constructor ends with invalidateAll so that the first pass wires the listener and
 * applies the state.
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

public class ItemStateActionBindingImpl extends GenericPageStateBinding implements CallbackOnClickListener.OnClickCallbackTarget {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final IncludedLayouts INCLUDES = null;
    /**
     * Null because no view here is looked up by id alone; mapBindings fills the array from tagged
     * views.
     */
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

    public ItemStateActionBindingImpl(
            @Nullable androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root) {
        // mapBindings fills four slots: index 0 is the root ConstraintLayout, and slots 1 to 3
        // hold the two text views and the button, cast in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, INCLUDES,
                VIEW_ID_MAP));
    }

    public ItemStateActionBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull View root,
            @NonNull Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // initialize properties
        this.button.setTag(null);
        // Tags are cleared once the views are held in fields, and setRootTag then marks the root
        // as belonging to this binding.
        this.titleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new CallbackOnClickListener(this, 1);
        // Replaces the -1L start value with 0x4, so the first executeBindings both attaches
        // clickCallback and reads the state.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts, including the 0x4 left by the constructor, so a new binding
            // reports pending work until its first pass runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x4 alone already passes both the 0x4 and 0x6 masks
            // in executeBindings.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so callers can tell this layout does not use that variable.
        if (BR.clickHandler == variableId) {
            setClickHandler((ActionClickListener) variable);
        } else if (BR.state == variableId) {
            setState((StateResourceProvider) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable ActionClickListener ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized (this) {
            // Bit 0x1 is not tested in executeBindings, so this rebind changes no view; the click
            // callback reads mClickHandler only when a click arrives.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setState(@Nullable StateResourceProvider State) {
        this.mState = State;
        synchronized (this) {
            // Example: setState alone leaves dirtyFlags at 0x2. Visibility is recomputed because
            // 0x2 & 0x6 = 0x2, but the listener is not reattached because 0x2 & 0x4 = 0.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.state);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no observable is registered, so there is no change to
        // react to.
        return false;
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // clickHandler
        final org.kp.mdk.kpmario.library.core.ActionClickListener clickHandler = mClickHandler;
        // clickHandler != null
        final boolean clickHandlerJavaLangObjectNull = (clickHandler) != (null);


        // A click with no handler set does nothing; sourceId is not checked because only the one
        // callback, with id 1, is created.
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onActionClicked();
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // its bit on the cleared field, and that bit is handled next pass instead of being
            // lost.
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
            // With a null state all three ids stay 0 and are still passed to the adapters.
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

            // Done only on full invalidation; the same listener object serves the binding for its
            // whole life.
            this.button.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Each view uses its own id: the button uses actionRes, titleText uses helperTextRes
            // and subtitleText uses messageRes.
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibilityIfAvailable(this.button, stateActionRes);
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibilityIfAvailable(this.titleText, stateHelperTextRes);
            org.kp.mdk.kpmario.library.core.views.BindingAdapters.setVisibilityIfAvailable(this.subtitleText, stateMessageRes);
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): state
        flag 2 (0x4L): null
    flag mapping end*/
}
