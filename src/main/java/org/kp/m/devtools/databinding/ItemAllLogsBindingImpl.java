/*
 * Binds a single logs-list row: the row's LogsItemState supplies the title text, and tapping the
 * title calls the LogsViewModel with the item's navigation key. The setters record bits in
 * dirtyFlags and request a rebind, and executeBindings uses those bits to decide whether to
 * refresh the title, the click listener or both. The click handler reads both variables at tap
 * time, so it sees the current item and model.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.generated.callback.CallbackClickListener;
import org.kp.m.devtools.logs.viewmodel.LogsItemState;
import org.kp.m.devtools.logs.viewmodel.LogsViewModel;

public class ItemAllLogsBindingImpl extends ItemAllLogsBinding implements CallbackClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * With no id map, the single title view, which is also the root, fills slot 0 of a one-slot
     * array.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * One listener, created with id 1, shared by every bind and attached only on a full
     * invalidation.
     */
    public final View.OnClickListener clickCallback;

    /**
     * Bit 1 is the item state, bit 2 the view model and bit 4 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public ItemAllLogsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
    }

    public ItemAllLogsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatTextView) bindings[0]);
        this.titleTextview.setTag(null);
        setRootTag(root);

        clickCallback = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.itemState == variableId) {
            setItemState((LogsItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((LogsViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Neither variable is observable, so no field change requests a rebind; updates arrive
        // only through the setters.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        LogsItemState item = this.item;

        String title = null;

        // Bit 0: item state changed, bit 2: full invalidation.
        if ((dirtyFlags & 5L) != 0) {

            if (item != null) {
                title = item.getTitle();
            }
        }
        // Example: after construction flags are 4, so the listener is attached; a later
        // setItemState alone gives 1, so 1 & 4 is 0 and the listener is not reattached, while 1 &
        // 5 still refreshes the title.
        if ((dirtyFlags & 4L) != 0) {

            this.titleTextview.setOnClickListener(clickCallback);
        }

        if ((dirtyFlags & 5L) != 0) {

            TextViewBindingAdapter.setText(this.titleTextview, title);
        }
    }

    @Override
    public void setViewModel(@Nullable LogsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 is outside both masks executeBindings tests, so a new view model alone changes
            // no view; the click handler picks it up when tapped.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setItemState(@Nullable LogsItemState item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }

        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        LogsItemState item = this.item;
        LogsViewModel viewModel = this.viewModel;

        // The tap is dropped unless both the view model and the item are set; otherwise
        // handleItemClick gets the item's navigation key.
        boolean itemNotNull = false;

        if (viewModel != null) {
            if (item != null) {
                itemNotNull = true;
            }

            if (itemNotNull) {
                viewModel.handleItemClick(item.getNavigationKey());
            }
        }
    }
}
