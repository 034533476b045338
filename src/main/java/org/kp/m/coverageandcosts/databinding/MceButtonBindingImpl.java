/*
 * Binds a search-list row whose only live behaviour is a click. executeBindings attaches one
 * listener to the container, and a click calls the view model's onMceButtonClicked. The icon,
 * header, description and chevron are found by id and are never written here. Setting the view
 * model sets a dirty bit and requests a rebind; the item is only stored.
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

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.SearchItemState;

public class MceButtonBindingImpl extends McePopularSearchesItemBinding implements ViewClickListener.ClickCallback {

    // Views
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // All four child views are mapped by id into slots 1 to 4, and slot 0 is the root
        // container, which gives the array size of 5 passed to mapBindings.
        sViewsWithIds.put(R.id.item_icon_imageview, 1);
        sViewsWithIds.put(R.id.header_textview, 2);
        sViewsWithIds.put(R.id.description_textview, 3);
        sViewsWithIds.put(R.id.chevron_imageview, 4);
    }

    // Listener Stuff
    @Nullable
    public final android.view.View.OnClickListener mCallback;

    // Property holders
    public long mDirtyFlags;

    public MceButtonBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MceButtonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3], (ImageView) bindings[4], (ConstraintLayout) bindings[0]);
        // invalidateAll below replaces -1 with 4, so the first pass attaches the listener.
        this.mDirtyFlags = -1;
        // Only the container's tag is cleared; the other four views were found by id.
        this.containerLayout.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, android.view.View view) {
        // The view model is read at click time, so one set after the last binding pass is still
        // used. If none is set, the click does nothing.
        CostForCareServicesViewModel viewModel = this.mViewModel;

        boolean viewModelHasValue = viewModel != null;
        if (viewModelHasValue) {
            viewModel.onMceButtonClicked();
        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and clearing under the lock means a bit set by a setter after this point
            // waits for the next pass.
            this.mDirtyFlags = 0;
        }

        // Only bit 4, set by invalidateAll, attaches the listener. setViewModel's bit 1 gives 1 &
        // 4 = 0, so a new view model runs this method without touching any view.
        long dirtyFlags_4 = dirtyFlags & 4;
        if (dirtyFlags_4 != 0) {
            {
                this.containerLayout.setOnClickListener(mCallback);
            }
        }

    }

    @Override
    public boolean onFieldChange(int idx, Object object, int fieldId) {
        // No observable fields are tracked, so no field change needs a rebind.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites pending bits rather than adding to them; bit 4 is the only bit that
            // executeBindings acts on.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for unknown ids; a value of the wrong type throws ClassCastException.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
        } else if (BindingVariables.infoItem == variableId) {
            setInfoItem((SearchItemState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    /**
     * Stores the item only: no dirty bit, property notice or rebind follows.
     */
    public void setInfoItem(@Nullable SearchItemState arrayListInfoItem) {
        this.mInfoItem = arrayListInfoItem;
    }

}
