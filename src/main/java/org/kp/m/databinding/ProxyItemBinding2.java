/*
 * Binds a preventive care proxy picker row: the proxy's name as the title, an icon visible only
 * when the item is checked, and an accessibility description on the row; clicking the row reports
 * the proxy to the view model. Setters set dirty bits and request a rebind, and executeBindings
 * snapshots the bits and refreshes the views. A single ClickCallback forwards clicks to
 * _internalCallbackOnClick, which reads the current variables at click time.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareProxyPickerItemState;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.generated.callback.ClickCallback;

public class ProxyItemBinding2 extends ItemPreventiveCareProxyBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only proxy_imageview is looked up by id, into slot 3; the other three views are found by
     * mapBindings without an id entry.
     */
    @Nullable
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        ProxyItemBinding2.VIEWS_WITH_IDS.put(R.id.proxy_imageview, 3);
    }

    /**
     * One click listener kept for the row's lifetime; source id 1 is passed back to
     * _internalCallbackOnClick, which does not branch on it.
     */
    public final View.OnClickListener mCallback;
    /**
     * Dirty bits: 0x1 item state, 0x2 view model, 0x4 full rebind; accessed only inside
     * synchronized blocks.
     */
    public long mDirtyFlags = -1L;

    public ProxyItemBinding2(@Nullable final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, ProxyItemBinding2.INCLUDES,
            ProxyItemBinding2.VIEWS_WITH_IDS));
    }

    public ProxyItemBinding2(final DataBindingComponent bindingComponent, final View root,
                              final Object[] array) {
        // Slots are 0 root layout, 1 title, 2 icon, 3 the id-mapped image; tags are cleared only
        // on the three views mapped without an id.
        super(bindingComponent, root, 0, (ImageView) array[2], (ConstraintLayout) array[0], (ImageView) array[3],
        (TextView) array[1]);
        this.iconView.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Created before invalidateAll so the listener exists when the first full rebind attaches
        // it.
        this.mCallback = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int sourceId, final View view) {
        // Uses whatever state and view model are set when the click happens; if either is null the
        // click does nothing.
        final PreventiveCareProxyPickerItemState itemState = this.itemState;
        final PreventiveCareViewModel viewModel = this.viewModel;
        final boolean hasViewModel = viewModel != null;
        final boolean hasItemState = itemState != null;
        if (hasViewModel && hasItemState) {
            viewModel.onProxySelection(itemState.getProxy());
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final PreventiveCareProxyPickerItemState itemState = this.itemState;
        String adAonClickOfProxy;
        String name = null;
        boolean checked = false;
        // 0x1: item state changed, 0x4: full rebind
        final long changedFlags = mDirtyFlags & 0x5L;
        // A view-model-only change is outside this mask and refreshes nothing, since the view
        // model is used only in the click handler. Example: setViewModel gives bits 0x2, and 0x2 &
        // 0x5 = 0, so no view changes.
        if (changedFlags != 0L) {
            Proxy proxy = null;
            if (itemState != null) {
                proxy = itemState.getProxy();
                // The description needs a Context, taken from the root view.
                adAonClickOfProxy = itemState.getADAonClickOfProxy(this.getRoot().getContext());
                checked = itemState.isChecked();
            } else {
                adAonClickOfProxy = null;
            }
            if (proxy != null) {
                name = proxy.getName();
            }
        } else {
            adAonClickOfProxy = null;
        }
        if (changedFlags != 0L) {
            ViewBindingsKt.setVisibleOrGone(this.iconView, checked);
            TextViewBindingAdapter.setText(this.titleText, name);
            if (getBuildSdkInt() >= 4) {
                this.rootLayout.setContentDescription(adAonClickOfProxy);
            }
        }
        // The listener object never changes, so it is attached only on a full rebind.
        if ((mDirtyFlags & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    public void setItemState(@Nullable final PreventiveCareProxyPickerItemState itemState) {
        this.itemState = itemState;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(136);
        super.requestRebind();
    }

    /**
     * Handles two ids by routing them to their setters; any other id returns false without storing
     * anything.
     */
    @Override
    public boolean setVariable(final int variableId, @Nullable final Object value) {
        if (136 == variableId) {
            this.setItemState((PreventiveCareProxyPickerItemState) value);
        } else {
            if (282 != variableId) {
                return false;
            }
            this.setViewModel((PreventiveCareViewModel) value);
        }
        return true;
    }

    public void setViewModel(@Nullable final PreventiveCareViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(282);
        super.requestRebind();
    }
}
