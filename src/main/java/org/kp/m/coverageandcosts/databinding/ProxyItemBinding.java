/*
 * Binds one row of the proxy picker bottom sheet. The row state supplies the proxy's name, whether
 * the check-mark icon shows, and the container's accessibility label. A click on the container
 * passes the row's proxy to ProxyPickerBottomSheetViewModel.onProxyUserClick. Setters set bits in
 * mDirtyFlags and request a rebind, and executeBindings takes and clears them under the lock. Bit
 * 0x1 means a new view model, 0x2 a new state, and 0x4 a full refresh that also attaches the click
 * listener; the state is kept in the parent's itemViewModel field.
 */
package org.kp.m.coverageandcosts.databinding;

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

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetItemState;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerBottomSheetViewModel;
import org.kp.m.domain.models.proxy.Proxy;

public class ProxyItemBinding extends CoverageCostProxyBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the proxy image is looked up by ID. It takes slot 3, after the root container and
        // the two tagged views.
        sViewsWithIds.put(R.id.proxy_image, 3);
    }

    public long mDirtyFlags = -1L;

    // Listeners
    public final View.OnClickListener mCallback;

    public ProxyItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: container (0), label (1), icon (2), and the image found by ID (3).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProxyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (ImageView) bindings[3]
                , (TextView) bindings[1]
        );
        this.proxyIcon.setTag(null);
        this.proxyContainer.setTag(null);
        this.proxyLabel.setTag(null);
        setRootTag(root);
        // Listeners
        mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts the view model and the row state; any other id returns false.
        if (BindingVariables.VIEW_MODEL == variableId) {
            setViewModel((ProxyPickerBottomSheetViewModel) variable);
        } else if (BindingVariables.STATE == variableId) {
            setState((ProxyPickerBottomSheetItemState) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable ProxyPickerBottomSheetViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 0x1 appears in none of executeBindings' masks, because the view model is read
            // only when the row is clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.VIEW_MODEL);
        super.requestRebind();
    }

    public void setState(@Nullable ProxyPickerBottomSheetItemState state) {
        this.itemViewModel = state;
        synchronized (this) {
            // Bit 0x2 is part of the 0x6 mask, so a new state redraws the label, icon and
            // accessibility text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.STATE);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ProxyPickerBottomSheetViewModel viewModel = this.viewModel;
        // state
        ProxyPickerBottomSheetItemState state = this.itemViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        // state != null
        boolean stateJavaLangObjectNull = (state) != (null);
        // Both must be present, so a click before either is set does nothing. The proxy passed may
        // still be null if the state holds none.
        if (viewModelJavaLangObjectNull && stateJavaLangObjectNull) {
            viewModel.onProxyUserClick((state).getProxy());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the bits under the lock keeps changes made during the pass for a
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean stateShowCheckMark = false;
        java.lang.String proxyAdaTalkbackContent = null;
        // state != null
        boolean stateJavaLangObjectNull = false;
        // state.proxy != null
        boolean statePropertyProxyJavaLangObjectNull = false;
        // state.proxy
        Proxy stateProxy = null;
        // state
        ProxyPickerBottomSheetItemState state = this.itemViewModel;
        java.lang.String stateProxyName = null;

        // The 0x6 mask matches a new state (0x2) or a full refresh (0x4).
        if ((dirtyFlags & 0x6L) != 0) {
            stateJavaLangObjectNull = (state) != (null);
            if (stateJavaLangObjectNull) {
                stateShowCheckMark = (state).getShowCheckMark();
                // The state builds the accessibility label from the root view's context, so it is
                // computed again on each state change rather than kept.
                proxyAdaTalkbackContent = (state).getProxyAdaLabel(getRoot().getContext());
                stateProxy = (state).getProxy();
            }

            // A null state leaves the name null, the check-mark flag false and the accessibility
            // label null; a state with no proxy leaves only the name null.
            statePropertyProxyJavaLangObjectNull = (stateProxy) != (null);
            if (statePropertyProxyJavaLangObjectNull) {
                stateProxyName = stateProxy.getName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The check-mark flag goes to ViewBindingsKt.setVisibleOrGone for the icon view.
            ViewBindingsKt.setVisibleOrGone(this.proxyIcon, stateShowCheckMark);
            TextViewBindingAdapter.setText(this.proxyLabel, stateProxyName);
            // setContentDescription needs API level 4. The talkback label is set on the whole
            // container, which is also the view that receives clicks.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.proxyContainer.setContentDescription(proxyAdaTalkbackContent);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh; the listener reads the current view model and state
            // when clicked.
            this.proxyContainer.setOnClickListener(mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x4, which both update blocks test, so one pass redraws
            // everything.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no field change ever triggers a rebind.
        return false;
    }

}
