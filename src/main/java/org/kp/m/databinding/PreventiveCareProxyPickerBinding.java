/*
 * Binds a proxy picker title: it observes the view model's view-state LiveData, shows the selected
 * proxy's name plus a formatted accessibility label in titleText, and forwards taps to the view
 * model. Setters and LiveData changes only raise bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object's lock. Bit 0x1 is the view
 * state, 0x2 the view model and 0x4 a full rebind.
 */
package org.kp.m.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import org.kp.m.coverageandcosts.R;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.dashboard.preventivecare.viewmodel.PreventiveCareViewModel;
import org.kp.m.dashboard.preventivecare.viewmodel.itemstate.PreventiveCareSectionViewState;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.m.generated.callback.ClickCallback;

public class PreventiveCareProxyPickerBinding extends PreventiveCarePromoBinding
        implements ClickCallback.ClickHandler {

    /**
    * ViewDataBinding for the PreventiveCareProxyPickerBinding, to be used for the initial inflation
    * @param parent nullable DataBindingComponent object
    * @param root root view object
    */
    public PreventiveCareProxyPickerBinding(@Nullable DataBindingComponent parent, @NonNull View root) {
        // mapBindings scans root for the two bound views and returns them in the array the
        // three-argument constructor indexes.
        this(parent, root,
                ViewDataBinding.mapBindings(parent, root, 2, sIncludes, sViewsWithIds));
    }

    /**
    * ViewDataBinding for the PreventiveCareProxyPickerBinding, to be used for the initial inflation
    * @param parent DataBindingComponent object
    * @param root root view object
    * @param bindings array of the mapped views
    */
    public PreventiveCareProxyPickerBinding(DataBindingComponent parent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the single view-state LiveData, watched as
        // field 0.
        super(parent, root, 1
        , (TextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clearing the tags used by mapBindings and setting the root tag lets DataBindingUtil find
        // this binding from its root view.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickCallback(this, 1);
        // Replaces the -1 field initializer with 0x4, so the first pass binds everything,
        // including the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * @return `true` if this data-binding has pending binding requests and `false` otherwise.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public long mDirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = null;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener mCallback1;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change arriving mid-bind sets
        // fresh bits and gets its own pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseViewModel2 viewModelObj = mViewModel;
        LiveData<Object> viewModelViewState = null;
        Proxy proxy2TitleV = null;
        String stringFormatProxyPickerAccessLabel = null;
        String proxy2TitleName = null;
        PreventiveCareSectionViewState viewModelViewStateGetValue = null;

        if ((dirtyFlags & 0x7L) != 0) {

            if (viewModelObj != null) {
                // read viewModel.getViewState()
                viewModelViewState = viewModelObj.getViewState();
            }
            // Registers on each pass so a replaced view model's LiveData, or null, becomes field
            // 0.
            updateLiveDataRegistration(0, viewModelViewState);

            // Every link is null-checked, so a missing view model, state or proxy leaves
            // proxy2TitleName null, and it is still formatted into the label.
            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                viewModelViewStateGetValue = (PreventiveCareSectionViewState) viewModelViewState.getValue();
            }

            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState.getValue().selectedProxy
                proxy2TitleV = viewModelViewStateGetValue.getSelectedProxy();
            }
            if (proxy2TitleV != null) {
                // read viewModel.viewState.getValue().selectedProxy.name
                proxy2TitleName = proxy2TitleV.getName();
            }

            stringFormatProxyPickerAccessLabel = String.format(this.titleText.getResources().getString(R.string.proxy_picker_access_label_preventive), proxy2TitleName);
        }
        // The listener is set only on a full rebind; after setViewModel the flags are 0x2, and 0x2
        // & 0x4 is 0, so the earlier listener stays.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, proxy2TitleName);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(stringFormatProxyPickerAccessLabel);
            }
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelViewState((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelViewState(LiveData ViewModelViewState, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 282 is the binding id of the viewModel variable
        if (282 == variableId) {
            setViewModel((PreventiveCareViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable PreventiveCareViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property observers under the same id, then schedules a pass that runs with 0x2
        // set.
        notifyPropertyChanged(282);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        PreventiveCareViewModel viewModel = this.mViewModel;
        // The state is read at click time, not from the last bind, and the call is skipped when
        // the view model, its LiveData or its current value is null.
        if (viewModel != null) {
            // viewModel.viewState
            LiveData<Object> viewModelViewState = viewModel.getViewState();
            if (viewModelViewState != null) {
                // viewModel.viewState.getValue()
                PreventiveCareSectionViewState viewModelViewStateGetValue = (PreventiveCareSectionViewState) viewModelViewState.getValue();
                if (viewModelViewStateGetValue != null) {
                    viewModel.onProxyPickerClick(viewModelViewStateGetValue.getSelectedProxy());
                }
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.viewState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
