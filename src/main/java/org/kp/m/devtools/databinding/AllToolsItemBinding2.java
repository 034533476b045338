/*
 * Binds one entry of the dev tools list: it shows the item state's title in a single text view and
 * sends taps on that view to the view model. The setters record each change as a bit in
 * mDirtyFlags and ask for a rebind. executeBindings later takes and clears those bits under the
 * object lock, then updates only the views whose inputs changed. Bit 0x1 marks the item state, 0x2
 * the view model and 0x4 a full refresh.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.alltools.viewmodel.DevToolsItemState;
import org.kp.m.devtools.alltools.viewmodel.DevToolsViewModel;
import org.kp.m.devtools.generated.callback.CallbackClickListener;

/**
 * Implementing the click callback lets the one listener made in the constructor call back into
 * this binding with source id 1.
 */
public class AllToolsItemBinding2 extends AllToolsItemBinding implements CallbackClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    /**
     * There are no id-only views, so mapBindings fills just one slot, index 0, which holds the
     * root text view itself.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public final View.OnClickListener mCallback3;
    /**
     * Every bit starts set, but the constructor's invalidateAll narrows the flags to 0x4 before
     * any binding pass.
     */
    public long mDirtyFlags = -1L;

    public AllToolsItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The mapped array has one slot, and bindings[0] becomes toolTextView in the next
        // constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public AllToolsItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        // The tag only served to find this view during mapBindings, so it is reset to null once
        // the view is mapped.
        this.toolTextView.setTag(null);
        setRootTag(root);
        // One listener is created once and reused; it reads itemState and viewModel at tap time,
        // so later setter calls need no new listener.
        mCallback3 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because a full refresh covers the single-variable
            // bits; 0x4 is also the only bit that attaches the click listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 for a view model change that updates no
            // view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((DevToolsItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((DevToolsViewModel) variable);
        } else {
            // An unknown id returns false so the caller can tell this layout has no such variable.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItemState(@Nullable DevToolsItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DevToolsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 0x2 is in neither mask that executeBindings tests, so setting only the view
            // model changes no view; the new model is used at the next tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given zero observed fields, so no change reports arrive here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a setter call during the pass sets fresh
            // bits for the next pass instead of being lost.
            mDirtyFlags = 0;
        }
        String itemStateTitle = null;
        DevToolsItemState itemState = this.itemState;

        // Mask 0x5 means the item state (0x1) or a full refresh (0x4). For example, setItemState
        // alone leaves 0x1; 0x1 & 0x5 is nonzero, so the title is refreshed, while 0x1 & 0x4 is
        // zero, so the listener is left alone.
        if ((dirtyFlags & 0x5L) != 0) {


            // A null item state leaves the title null, so the text view is set to no text.
            if (itemState != null) {
                // read itemState.getTitle()
                itemStateTitle = itemState.getTitle();
            }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener never changes, so it is attached only on a full refresh.
            this.toolTextView.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.toolTextView, itemStateTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        DevToolsItemState itemState = this.itemState;
        DevToolsViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Only a missing view model skips the call; a null item state is still passed to
        // handleItemClick.
        if (viewModelJavaLangObjectNull) {
            viewModel.handleItemClick(itemState);
        }
    }
}
