/*
 * Binds a wait-time row of the dynamic care-gap list. The item state's title becomes the row text,
 * and its navigate-button access label becomes the button's content description. A tap on the row
 * root, not on the button, asks the list view model to open the wait-time screen with the item
 * state's wait-time card actions. Bits are 0x1 item state, 0x2 view model and 0x4 full rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsListViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsWaitTimeItemState;

public class DynamicCareGapNavigateBinding extends DynamicCareGapWaitTimeBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    /**
     * There are no id-based lookups: the root (0), the text (1) and the button (2) fill the 3
     * slots passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @Nullable
    public final android.view.View.OnClickListener mRootClickCallback;

    public DynamicCareGapNavigateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public DynamicCareGapNavigateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (AppCompatImageButton) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the tags mapBindings used to locate the text and the button.
        this.textView.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mRootClickCallback = new org.kp.m.generated.callback.ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit sets the listener and, through mask 0x5, the title and the
            // description too.
            mDirtyFlags = 0x4L;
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
        // Unknown ids return false, and a wrong type for a known id fails the cast.
        if (136 == variableId) {
            setItemState((DynamicCareGapsWaitTimeItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((DynamicCareGapsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setItemState(@Nullable DynamicCareGapsWaitTimeItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(136);
        // Bit 0x1 is in mask 0x5, so the next pass rereads the title and the access label.
        super.requestRebind();
    }
    public void setViewModel(@Nullable DynamicCareGapsListViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(282);
        // The view model's bit is tested by no mask. It is read only on click, so setting it
        // updates no view.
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
            // Copy-and-clear under the lock keeps a concurrent setter's bit for the following
            // pass.
            mDirtyFlags = 0;
        }
        DynamicCareGapsWaitTimeItemState itemState = this.itemState;
        java.lang.String itemStateNavigateButtonAccessLabel = null;
        java.lang.String itemStateTitle = null;
        // Both strings stay null when there is no item state. They are still applied below, so
        // null reaches both view setters.
        if ((dirtyFlags & 0x5L) != 0) {
            if (itemState != null) {
                // read itemState.navigateButtonAccessLabel
                itemStateNavigateButtonAccessLabel = itemState.getNavigateButtonAccessLabel();
                // read itemState.title
                itemStateTitle = itemState.getTitle();
            }
        }
        // Only the root gets a listener; the action button gets a description but no click
        // handler.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mRootClickCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            ViewBindingsKt.setTextOrEmpty(this.textView, itemStateTitle);
            // The content description is set only when the build SDK level is at least 4.
            if(getBuildSdkInt() >= 4) {
                actionButton.setContentDescription(itemStateNavigateButtonAccessLabel);
            }
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // (boolean) null != viewModel
        boolean viewModelJavaLangObjectNull = false;
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // itemState
        DynamicCareGapsWaitTimeItemState itemState = this.itemState;
        // viewModel
        DynamicCareGapsListViewModel viewModel = this.viewModel;

        // itemState != null
        itemStateJavaLangObjectNull = (itemState) != (null);
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Both checks must pass, because the card actions are read from the item state only at tap
        // time. A row bound without a state or a view model ignores the tap.
        if (viewModelJavaLangObjectNull && itemStateJavaLangObjectNull) {
            viewModel.launchDynamicCareGapsWaitTimeActivity(itemState.getWaitTimeCardActions());
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
