/*
 * Binds one button to an on-premises care gap item and a home view model. The button text comes
 * from the item, and a click is forwarded to the view model with the item's button type. Each
 * setter records its input as a bit in dirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock and updates only the views that depend on them. The
 * click listener is attached only on a full rebind, which the constructor starts through
 * invalidateAll.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public class OnPremButtonBinding extends OnPremCareGapButtonBinding implements org.kp.m.generated.callback.ClickCallback.ClickHandler {

    // listeners
    public final View.OnClickListener clickListener;
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds = null;

    // bit 0: viewModel, bit 1: onPremCareGapItem, bit 2: rebind all
    public long dirtyFlags = -1;
    public OnPremButtonBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps a single view, the button at index 0, into the bindings array that the other
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIds));
    }
    public OnPremButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[0]
            );
        this.actionButton.setTag(null);
        setRootTag(root);
        // A single listener with source id 1 is created here and reused on every full rebind; its
        // clicks come back through _internalCallbackOnClick.
        clickListener = new org.kp.m.generated.callback.ClickCallback(this, 1);
        // Sets the rebind-all bit, so the first pass attaches the listener and sets the text even
        // before any variable is supplied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: bit 2 alone already passes every check in
                // executeBindings, because both masks, 0x4 and 0x6, include it.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending work, including the rebind-all bit set by the
            // constructor.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (282 == variableId) {
            setViewModel((HomeViewModel) variable);
        }
        else if (184 == variableId) {
            setOnPremCareGapItem((OnPremCareGapUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnPremCareGapItem(@Nullable OnPremCareGapUiModel OnPremCareGapItem) {
        // Bit 1 then marks the item as changed; executeBindings reads mOnPremCareGapItem only when
        // bit 1 or bit 2 is set.
        this.mOnPremCareGapItem = OnPremCareGapItem;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(184);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable HomeViewModel ViewModel) {
        // Bit 0 is not in either mask used by executeBindings, so a new view model triggers a pass
        // that changes no view; the click handler reads mViewModel when the click happens.
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel onPremCareGapItem = this.mOnPremCareGapItem;
        // Stays null when the item is null, so setText receives null instead of keeping the
        // previous item's text.
        java.lang.String onPremCareGapItemButtonOneText = null;

        // Mask 0x6 covers bit 1 (item changed) and bit 2 (full rebind). Example: after only
        // setOnPremCareGapItem, flags are 0x2; 0x2 & 0x6 = 0x2, so the text is read, while 0x2 &
        // 0x4 = 0, so the listener is left alone.
        if ((dirtyFlags & 0x6L) != 0) {


            if (onPremCareGapItem != null) {
                // read onPremCareGapItem.buttonOneText
                onPremCareGapItemButtonOneText = onPremCareGapItem.getButtonOneText();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Done only on a full rebind, because the listener object never changes and
            // reattaching it on each item change would have no effect.
            this.actionButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.actionButton, onPremCareGapItemButtonOneText);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // onPremCareGapItem != null
        boolean onPremCareGapItemJavaLangObjectNull = false;
        // onPremCareGapItem
        org.kp.m.dashboard.viewmodel.DashboardUiModel.OnPremCareGapUiModel onPremCareGapItem = this.mOnPremCareGapItem;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        HomeViewModel viewModel = this.mViewModel;



        // Both references are read at click time, so the click uses the view model and item set
        // now, not those from the last rebind. Without a view model the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            onPremCareGapItemJavaLangObjectNull = (onPremCareGapItem) != (null);
            // A null item also drops the click, because its button type is the argument passed to
            // the view model.
            if (onPremCareGapItemJavaLangObjectNull) {


                viewModel.onOnPremButtonClicked(onPremCareGapItem.getButtonOneType());
            }
        }
    }
}
