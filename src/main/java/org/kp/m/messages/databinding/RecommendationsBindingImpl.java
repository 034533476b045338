/*
 * Connects the recommendations close button to a RecommendationsViewModel. No LiveData is
 * observed, so only two flag bits exist: 0x1 when setViewModel runs and 0x2 from invalidateAll.
 * executeBindings attaches the close listener on the 0x2 bit alone. Clicks come back through
 * _internalCallbackOnClick, which reads the view model current at click time.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;

public class RecommendationsBindingImpl extends RecommendationsBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the RecyclerView is found by id, into slot 2; slots 0 and 1 are the root and the close
     * button.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.recommendation_links_recyclerview, 2);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final android.view.View.OnClickListener closeClickListener;
    public long mDirtyFlags = -1L;

    public RecommendationsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecommendationsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange never has work to route.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.closeClickListener = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings acts on.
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
            setViewModel((RecommendationsViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable RecommendationsViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: starting from zero this gives 0x1, and 0x1 & 0x2 is zero, so
            // executeBindings changes nothing. The listener reads the view model itself at click
            // time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No LiveData or observable is registered, so every field change is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.closeButton.setOnClickListener(this.closeClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;



        // A click before any view model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.onCloseRecommendationsClicked();
        }
    }
}
