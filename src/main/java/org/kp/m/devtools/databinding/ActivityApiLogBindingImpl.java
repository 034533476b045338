/*
 * Binds the API log screen to an ApiLogViewModel through its LiveData view state. Setting the
 * model, a view-state change and a full invalidation each set one bit in dirtyFlags and request a
 * rebind. executeBindings then reads the current ApiLogViewState, builds the empty-state message
 * from its string resource and filter text, and toggles the list and that message. The LiveData is
 * observed as local field 0, which routes its changes back through onFieldChange.
 */
package org.kp.m.devtools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.devtools.BR;
import org.kp.m.devtools.R;
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel;
import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewState;

public class ActivityApiLogBindingImpl extends ActivityApiLogBinding  {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    /**
     * Only the app bar and toolbar are found by id, at slots 3 and 4; the root (0), empty-state
     * text (1) and list (2) are filled from view tags that the constructor clears afterwards.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.app_toolbar, 3);
        VIEWS_WITH_IDS.put(R.id.toolbar, 4);
    }

    public final ConstraintLayout rootLayout;

    /**
     * Bit 1 means the view-state LiveData changed, bit 2 a new view model and bit 4 a full
     * invalidation; 0 means nothing is pending.
     */
    public long dirtyFlags = -1L;

    public ActivityApiLogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    public ActivityApiLogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets exactly one observable, the view-state LiveData, be
        // tracked at index 0.
        super(bindingComponent, root, 1, (RecyclerView) bindings[2], (TextView) bindings[1], (AppBarLayout) bindings[3], (Toolbar) bindings[4]);
        this.apiLogRecyclerview.setTag(null);
        this.noLogsTextview.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, dropping earlier bits; since executeBindings tests the mask 7, any
            // one of the three bits triggers the whole update.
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
        // Only BR.viewModel is accepted; any other id returns false to tell the caller the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((ApiLogViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ApiLogViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Example: if the constructor's rebind has not run yet, dirtyFlags is 4, so setting a
            // model makes it 6, and executeBindings sees 6 & 7 != 0 and rebinds.
            dirtyFlags |= 2L;
        }

        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean callbackResponse = false;
        // Local field 0 is the view-state LiveData; any other id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 : {
                boolean callbackResponse0 = onChangeViewState((LiveData<ApiLogViewState>) object, fieldId);
                callbackResponse = callbackResponse0;
                break;
            }
        }
        return callbackResponse;
    }

    public final boolean onChangeViewState(LiveData<ApiLogViewState> viewState, int fieldId) {
        // A LiveData update arrives as BR._all; returning true makes the base class request a
        // rebind, while other field ids are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Flags are copied and reset under the lock so a change arriving during this bind sets
            // fresh bits and causes another pass instead of being lost.
            this.dirtyFlags = 0L;
        }

        boolean viewStateHasNoLogs = false;

        BaseViewModel2 viewModel = this.viewModel;

        @Nullable ApiLogViewState apiLogViewState = null;

        @Nullable LiveData<ApiLogViewState> viewState = null;
        String roleViewGroupGetContext = null;

        if ((dirtyFlags & 7L) != 0) {

            if (viewModel != null) {
                viewState = viewModel.getViewState();
            }
            // Registration is renewed on every bind so a replaced model's LiveData is observed
            // instead of the old one; a null value stops observing.
            updateLiveDataRegistration(0, viewState);

            if (viewState != null) {
                apiLogViewState = viewState.getValue();
            }

            String filterTexts = null;
            int noApiText = 0;

            // Without a view state, hasNoLogs stays false, which keeps the list visible and the
            // empty-state text hidden.
            if (apiLogViewState != null) {
                viewStateHasNoLogs = apiLogViewState.getHasNoLogs();
                noApiText = apiLogViewState.getNoApiText();
                filterTexts = apiLogViewState.getFilterTexts();
            }


            // noApiText is a string resource id, formatted with filterTexts as its argument.
            roleViewGroupGetContext = getRoot().getContext().getString(noApiText, filterTexts);
        }
        if ((dirtyFlags & 7L) != 0) {

            // The list and the empty-state text are shown alternately.
            ViewBindingsKt.setVisibleOrGone(this.apiLogRecyclerview, !viewStateHasNoLogs);

            TextViewBindingAdapter.setText(this.noLogsTextview, roleViewGroupGetContext);


            ViewBindingsKt.setVisibleOrGone(this.noLogsTextview, viewStateHasNoLogs);
        }
    }
}
