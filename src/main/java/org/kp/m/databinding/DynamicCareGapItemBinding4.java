/*
 * Shows an about item's name on an action button and its text in a description view, and passes
 * taps on the button to DynamicCareGapsDetailViewModel.onAboutClick with the current item state.
 * Setters store a variable, OR a bit into mDirtyFlags and request a rebind; executeBindings takes
 * and clears the bits under the object lock. Bit 1 marks the item state, bit 2 the view model and
 * bit 4 a full invalidation. The view model and the state are both read at tap time, so the
 * listener is attached once and never replaced.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel;
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.itemstates.DynamicCareGapsDetailAboutItemState;
import org.kp.m.generated.callback.ClickCallback;

public class DynamicCareGapItemBinding4 extends DynamicCareGapsDetailAboutStateBinding implements ClickCallback.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long mDirtyFlags;

    public final View.OnClickListener mCallback3;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public DynamicCareGapItemBinding4(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    public DynamicCareGapItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 of the mapped array is the button and slot 1 is the description view; the super
        // constructor takes them in that order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[2], (TextView) bindings[1]);
        // The -1 is overwritten by invalidateAll below, which leaves 4, so the first pass attaches
        // the listener and sets both texts (4 & 5 = 4).
        this.mDirtyFlags = -1;
        this.actionButton.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.mCallback3 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false; a wrong-typed value for 136 or 282 throws ClassCastException.
        if (136 == variableId) {
            setItemState((DynamicCareGapsDetailAboutItemState) variable);
        }
        else if (282 == variableId) {
            setViewModel((DynamicCareGapsDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable DynamicCareGapsDetailAboutItemState ItemState) {
        // The value is stored in the inherited field state, which both executeBindings and the
        // click handler read.
        this.state = ItemState;
        synchronized(this) {
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }
    public void setViewModel(@Nullable DynamicCareGapsDetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DynamicCareGapsDetailAboutItemState state = this.state;
        String textState = null;
        String nameState = null;

        // Example: setViewModel alone gives flags 2, and 2 & 5 = 0, so no text is read or written;
        // setItemState alone gives 1, and 1 & 5 = 1.
        if ((dirtyFlags & 5) != 0) {



                if (state != null) {
                    // read state.text
                    textState = state.getText();
                    // read state.name
                    nameState = state.getName();
                }
        }
        if ((dirtyFlags & 4) != 0) {

            this.actionButton.setOnClickListener(mCallback3);
        }
        if ((dirtyFlags & 5) != 0) {

                // Each view gets the same string for its text and for its visibility helper; a
                // null state passes null to all four calls.
                ViewBindingsKt.setTextOrEmpty(this.actionButton, nameState);
                ViewBindingsKt.setVisibleWithTextOrGone(this.actionButton, nameState);
                ViewBindingsKt.setTextOrEmpty(this.descriptionText, textState);
                ViewBindingsKt.setVisibleWithTextOrGone(this.descriptionText, textState);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // state
        DynamicCareGapsDetailAboutItemState state = this.state;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        DynamicCareGapsDetailViewModel viewModel = this.viewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            // The state may be null here and is passed on as it is; only a null viewModel stops
            // the call.
            viewModel.onAboutClick(state);
        }
    }
}
