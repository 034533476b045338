/*
 * Concrete binding for the environment details layout. The constructor maps views from the
 * inflated root, creates one click listener for the floating action button and marks everything
 * dirty. dirtyFlags records what changed: flag 1 when a view model is bound, flag 2 from
 * invalidateAll. executeBindings takes and clears them under a lock and, when flag 2 is present,
 * attaches the listener. A tap reaches _internalCallbackOnClick, which reads the bound model's
 * current view state and passes it to selectEnvironment.
 */
package org.kp.mdk.kpmario.library.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.kp.mdk.kpmario.library.BR;
import org.kp.mdk.kpmario.library.R;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewModel;
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsViewState;
import org.kp.mdk.kpmario.library.generated.callback.CallbackOnClickListener;

public class EnvironmentDetailsBindingImpl extends EnvironmentDetailsBinding implements CallbackOnClickListener.OnClickCallbackTarget {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public final FloatingActionButton fab;

    public final ConstraintLayout rootLayout;

    public final android.view.View.OnClickListener onClickListener;

    /**
     * -1 sets every bit, so any pending check before the constructor's invalidateAll sees work to
     * do.
     */
    public long dirtyFlags = -1L;

    static {
        // Maps layout ids to slots of the bindings array: appbar 2, toolbar 3, recycler view 4;
        // slots 0 and 1 hold the root layout and the button.
        VIEW_ID_MAP.put(R.id.appbar, 2);
        VIEW_ID_MAP.put(R.id.toolbar, 3);
        VIEW_ID_MAP.put(R.id.environment_details_recycler_view, 4);
    }

    public EnvironmentDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEW_ID_MAP));
    }

    public EnvironmentDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (RecyclerView) bindings[4], (Toolbar) bindings[3]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fab = (FloatingActionButton) bindings[1];
        this.fab.setTag(null);
        setRootTag(root);
        // Source id 1 comes back to _internalCallbackOnClick, which ignores it since this is the
        // only listener.
        this.onClickListener = new CallbackOnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object boundValue) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((EnvironmentDetailsViewModel) boundValue);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable EnvironmentDetailsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        // executeBindings tests only flag 2, so binding a new model updates no views; the tap
        // handler simply reads the new model from mViewModel.
        super.requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning drops flag 1, which is harmless because executeBindings never checks it.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing inside the lock means flags set during this pass survive for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Example: after the constructor the flags are 2, 2 & 2 is nonzero and the listener is
        // attached; after only setViewModel they are 1, 1 & 2 is 0 and the button is left alone.
        if ((dirtyFlags & 2L) != 0L) {
            this.fab.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Inlined OnClickListener.
        EnvironmentDetailsViewModel viewModel = this.mViewModel;
        if ((viewModel != null ? true : false)) {
            // viewModel::selectEnvironment
            LiveData<EnvironmentDetailsViewState> viewStateLiveData = viewModel.getViewState();
            // A null LiveData makes the tap do nothing, but a LiveData holding null still passes
            // null to selectEnvironment.
            if ((viewStateLiveData == null ? false : true)) {
                viewModel.selectEnvironment(viewStateLiveData.getValue());
            }
        }
    }

}
