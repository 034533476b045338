/*
 * Binds the feature flag screen, where the only wired view is the reset button; a tap asks the
 * view model to reset all values to production. Bit 0x1 marks a new view model and 0x2 a full
 * refresh. Only a full refresh does view work, by attaching the reset listener, and the view model
 * is read when the button is tapped.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;
import org.kp.m.devtools.featureflagtoggle.viewmodel.FeatureToggleViewModel;
import org.kp.m.devtools.generated.callback.CallbackClickListener;

public class FeatureFlagTogglesFragmentBinding extends FeatureFlagTogglesBinding implements CallbackClickListener.ClickCallback {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        // The recycler has an id but no bound value, so it sits in slot 4 for the base class to
        // expose.
        sViewsWithIds.put(R.id.feature_flag_toggles_recyclerview, 4);
    }

    public final ConstraintLayout mboundView0;
    public final View.OnClickListener mCallback6;
    public long mDirtyFlags = -1L;

    public FeatureFlagTogglesFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the root layout, 1 the reset button, 2 the app bar, 3 the toolbar and 4
        // the recycler.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FeatureFlagTogglesFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means this screen observes no LiveData or observable fields.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (AppCompatButton) bindings[1]
                , (Toolbar) bindings[3]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resetButton.setTag(null);
        setRootTag(root);
        // The reset listener uses source id 1; _internalCallbackOnClick ignores the id because
        // this is the only callback.
        mCallback6 = new CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is the only bit executeBindings tests, so only a full refresh attaches the
            // listener.
            mDirtyFlags = 0x2L;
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
        if (BR.viewModel == variableId) {
            setViewModel((FeatureToggleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable FeatureToggleViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // No view depends on bit 0x1; the next tap on the reset button uses the new model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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

        // The listener never changes, so it is attached only on the constructor's full refresh or
        // a later invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.resetButton.setOnClickListener(mCallback6);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        FeatureToggleViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // With no view model set, a tap on the reset button does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.resetAllValuesToProduction();
        }
    }
}
