/*
 * Shows the selected proxy's name in the proxy picker header and forwards taps on it to a
 * CoverageAndCostsViewModel. setProxyPickerInfo sets 0x1 and setViewModel sets 0x2, each
 * requesting a rebind. executeBindings redraws the header text and its spoken label only for 0x1
 * or a full refresh (0x4), because the view model is read only when the header is tapped. The
 * click listener is attached once, on the full refresh the constructor triggers.
 */
package org.kp.m.coverageandcosts.databinding;

import org.kp.m.coverageandcosts.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CoverageAndCostsViewModel;
import org.kp.m.coverageandcosts.viewmodel.ProxyPickerInfo;
import org.kp.m.domain.models.proxy.Proxy;

public class IncludeProxyPickerBinding extends ProxyPickerInfoBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Click listener with source id 1, attached to the header text view.
     */
    @NonNull
    public final android.view.View.OnClickListener mCallback9;

    /**
     * Pending-change bits, read and written under this binding's lock; the constructor's
     * invalidateAll replaces the -1 start with 0x4.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only view_info_textview, slot 2, is mapped by id; slot 1, the bound header view, is not
        // in this map and has its tag cleared in the constructor.
        sViewsWithIds.put(R.id.view_info_textview, 2);
    }

    public IncludeProxyPickerBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IncludeProxyPickerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root0, Object[] inf) {
        // The 0 means no observed fields: changes arrive only through the two setters, and
        // onFieldChange returns false.
        super(bindingComponent, root0, 0
                , (android.widget.TextView) inf[1]
                , (android.widget.TextView) inf[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) inf[0];
        this.mboundView0.setTag(null);
        this.viewInfoHeaderTextView.setTag(null);
        setRootTag(root0);
        // listeners
        this.mCallback9 = new org.kp.m.coverageandcosts.generated.callback.ViewClickListener(this, 1);
        // Runs after the listener exists, since the first bind attaches it under the 0x4 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Accepts proxyPickerInfo and viewModel; any other id returns false and changes nothing.
        if (BindingVariables.proxyPickerInfo == variableId) {
            setProxyPickerInfo((ProxyPickerInfo) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CoverageAndCostsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CoverageAndCostsViewModel viewModel) {
        // Sets 0x2, which no block in executeBindings tests, so a new view model only matters at
        // the next tap.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setProxyPickerInfo(@Nullable ProxyPickerInfo proxyPickerInfo) {
        // Sets 0x1, which falls inside the 0x5 mask, so the next pass redraws the name and spoken
        // label.
        this.mProxyPickerInfo = proxyPickerInfo;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.proxyPickerInfo);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ProxyPickerInfo proxyPickerInfo = mProxyPickerInfo;
        String proxyPickerAccessLabel = null;
        Proxy selectedProxy = null;
        String selectedProxyName = null;

        // Mask 0x5 means new picker info or a full refresh; with no info or no selected proxy the
        // name stays null, and the header text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            // read proxyPickerInfo.selectedProxy
            selectedProxy = proxyPickerInfo != null ? proxyPickerInfo.getSelectedProxy() : null;

            if (selectedProxy != null) {
                // read proxyPickerInfo.selectedProxy.name
                selectedProxyName = selectedProxy.getName();
            }

            // The spoken label fills proxy_picker_access_label with the name, null included.
            proxyPickerAccessLabel = String.format(viewInfoHeaderTextView.getResources().getString(R.string.proxy_picker_access_label), selectedProxyName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh; the listener never changes, so later passes skip
            // it.
            this.viewInfoHeaderTextView.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.viewInfoHeaderTextView, selectedProxyName);
            // setContentDescription exists from API level 4, hence the check.
            if (getBuildSdkInt() >= 4) {
                this.viewInfoHeaderTextView.setContentDescription(proxyPickerAccessLabel);
            }
        }
    }

    // callback impls for mCallback9
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        ProxyPickerInfo proxyPickerInfo = mProxyPickerInfo;
        CoverageAndCostsViewModel viewModel = mViewModel;
        // The tap is ignored unless both the view model and the picker info are set; the selected
        // proxy is read at tap time and may be null.
        if (viewModel != null && proxyPickerInfo != null) {
            viewModel.onProxyPickerClick(proxyPickerInfo.getSelectedProxy());
        }
    }
}
