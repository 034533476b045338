/*
 * Keeps the visibility of a progress bar on a toolbar-and-list screen in step with the loading
 * flag of a bound view state. The constructor pulls five views out of the inflated root, passes
 * four of them to the superclass and keeps the root layout itself, then calls invalidateAll so the
 * first rebind refreshes everything. setViewState, reached directly or through setVariable, stores
 * the state, sets a dirty bit and requests a rebind. executeBindings takes the dirty bits under
 * the lock and shows the progress bar only when the state is non-null and reports loading.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;

public class DataSharingAndAuthBinding extends DataSharingAuthBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to their slots in the bindings array. Slots 0 (root layout) and 1
        // (progress bar) have no entry here but are still filled by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_toolbar, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.data_sharing_and_auth_recyclerview, 4);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new viewState and bit 0x2 a full invalidation. The initial -1 sets every bit
     * until the first rebind clears them.
     */
    public long mDirtyFlags = -1L;

    public DataSharingAndAuthBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the length of the bindings array, one slot for each index 0 to 4 read in the next
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public DataSharingAndAuthBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[2], (ProgressBar) bindings[1]
                , (RecyclerView) bindings[4], (Toolbar) bindings[3]
                );
        this.progressBar.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR. It replaces any pending bits with the
                // invalidation bit, which the 0x3 mask in executeBindings still matches, so every
                // bound value is refreshed.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (org.kp.m.settings.SettingsBR.viewState == variableId) {
            setViewState((org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewState) variable);
        }
        else {
            variableSet = false;
        }
            // Any id other than viewState returns false, telling the caller that this layout has
            // no such variable.
            return variableSet;
    }

    @Override
    public void setViewState(@Nullable org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewState ViewState) {
        this.viewState = ViewState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewState);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass gets 0 observed fields, so nothing is registered here and no field change
        // can dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags in one locked step matters when a setter runs during
            // a rebind. Its bits then arrive after the clear and trigger another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewState viewState = this.viewState;
        boolean viewStateIsLoading = false;

        // The mask 0x3 matches a new viewState (0x1) or an invalidation (0x2). A null state leaves
        // loading false, so the progress bar is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
                if (viewState != null) {
                    // read viewState.isLoading()
                    viewStateIsLoading = viewState.isLoading();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.progressBar, viewStateIsLoading);
        }
    }
}
