/*
 * Binds the popular-searches screen header: a filter button (titleView) whose label, spoken
 * description and visibility follow the view model's PopularSearchesViewState, and a header text
 * chosen by whether the search category is the MRI one. The view state is LiveData observed as
 * local field 0. Each new value comes back through onFieldChange and onViewStateChanged, sets bit
 * 1 and leads to a pass that re-reads the current value. Setting the view model (bit 4) or
 * invalidateAll (bit 8) also recomputes everything, and only bit 8 also attaches the click
 * listener and the collapsing toolbar title. Tapping the button calls onFilterButtonClick.
 */
package org.kp.m.coverageandcosts.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.ArrayList;

import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.view.FilterTag;
import org.kp.m.coverageandcosts.view.viewholder.SearchCategory;
import org.kp.m.coverageandcosts.viewmodel.CostForCareServicesViewModel;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesViewState;
import org.kp.m.core.view.CollapsingToolbarBindings;
import org.kp.m.core.viewmodel.BaseViewModel2;

public class PopularSearchesFilterBinding extends CoverageFragmentBinding implements ViewClickListener.ClickCallback {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Views with ids go to slots 4 to 7; slots 0 to 3 hold the root, the collapsing toolbar
        // and the two text views, found by tag.
        sViewsWithIds.put(R.id.popular_searches_appBar_Layout, 4);
        sViewsWithIds.put(R.id.toolbar_popular_searches, 5);
        sViewsWithIds.put(R.id.scrollView, 6);
        sViewsWithIds.put(R.id.popular_searches_recycler_view, 7);
    }

    public final CoordinatorLayout coordinatorLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;

    public final View.OnClickListener mCallback;
    /**
     * executeBindings ORs higher bits into its local copy only to steer its own branches within
     * one pass; they never reach this field.
     */
    public long mDirtyFlags = -1L;

    public PopularSearchesFilterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PopularSearchesFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the view-state LiveData.
        super(bindingComponent, root, 1, (TextView) bindings[3], (AppBarLayout) bindings[4], (RecyclerView) bindings[7], (TextView) bindings[2], (NestedScrollView) bindings[6], (Toolbar) bindings[5]);
        this.titleView.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[1];
        this.collapsingToolbarLayout.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        this.mCallback = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onViewStateChanged((LiveData) object, fieldId);
        }
        return false;
    }

    public final boolean onViewStateChanged(LiveData viewState, int fieldId) {
        // LiveData reports a value change with the all-fields id, which marks the state dirty. Any
        // other field id returns false, so no rebind is scheduled.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    public void setFilters(@Nullable FilterTag filters) {
        this.coverageView = filters;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.filters == variableId) {
            setFilters((FilterTag) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((CostForCareServicesViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BaseViewModel2 viewModel = this.viewModel;
        // 13 = 1|4|8, so the state is re-read for a new value, a new view model or a full rebind.
        long viewStateDirty = dirtyFlags & 13L;
        int tagsSize = 0;
        boolean hasSelectedTags;
        String headerTitleString;
        int filterButtonVisibility;
        if (viewStateDirty != 0L) {
            // Re-registers observation on whatever LiveData the current view model returns, so
            // replacing the view model moves the observer to the new state.
            LiveData<?> viewState = viewModel != null ? viewModel.getViewState() : null;
            updateLiveDataRegistration(0, viewState);
            PopularSearchesViewState popularSearchesViewState = viewState != null ? (PopularSearchesViewState) viewState.getValue() : null;
            ArrayList<String> selectedTags;
            Boolean showFilters;
            SearchCategory searchCategory;
            if (popularSearchesViewState != null) {
                selectedTags = popularSearchesViewState.getSelectedTags();
                showFilters = popularSearchesViewState.isShowFilters();
                searchCategory = popularSearchesViewState.getSearchCategory();
            } else {
                selectedTags = null;
                showFilters = null;
                searchCategory = null;
            }
            // A missing state or tag list counts as zero tags, and a null showFilters unboxes to
            // false, which hides the button.
            int size = selectedTags != null ? selectedTags.size() : 0;
            boolean showFilter = ViewDataBinding.safeUnbox(showFilters);
            if (viewStateDirty != 0L) {
                dirtyFlags |= showFilter ? 128L : 64L;
            }
            String searchTitle;
            if (searchCategory != null) {
                searchTitle = searchCategory.getSearchTitle();
            } else {
                searchTitle = null;
            }
            hasSelectedTags = size > 0;
            // 0 and 8 are View.VISIBLE and View.GONE.
            filterButtonVisibility = showFilter ? 0 : 8;
            // Bit 32 requests the count label and bit 2048 the count toolbar text; both are set
            // only when at least one tag is selected.
            if ((dirtyFlags & 13L) != 0L) {
                if (hasSelectedTags) {
                    dirtyFlags = dirtyFlags | 32L | 2048L;
                } else {
                    dirtyFlags = dirtyFlags | 16L | 1024L;
                }
            }
            boolean isMriCategory = false;
            // The title is compared with the mri_category string; a null category or any other
            // title selects the emergency_care header.
            if (searchTitle != null) {
                isMriCategory = searchTitle.equals(this.headerText.getResources().getString(R.string.mri_category));
            }
            if ((dirtyFlags & 13L) != 0L) {
                dirtyFlags |= isMriCategory ? 512L : 256L;
            }
            headerTitleString = this.headerText.getResources().getString(isMriCategory ? R.string.mri_title : R.string.emergency_care);
            tagsSize = size;
        } else {
            // Without a state change these defaults are never applied, since the view updates
            // below run under the same 13 mask.
            hasSelectedTags = false;
            filterButtonVisibility = 0;
            headerTitleString = null;
        }
        String numericAccessLabel;
        // Example: two selected tags set bits 32 and 2048, so both format strings receive 2; with
        // no tags, the fixed filter_button_access_label and filter_heading strings are used
        // instead.
        if ((dirtyFlags & 32L) != 0L) {
            numericAccessLabel = String.format(this.titleView.getResources().getString(R.string.filter_numeric_access_label), new Object[]{Integer.valueOf(tagsSize)});
        } else {
            numericAccessLabel = null;
        }
        String toolbarText;
        if ((dirtyFlags & 2048L) != 0L) {
            toolbarText = String.format(this.titleView.getResources().getString(R.string.filter_toolbar_text), new Object[]{Integer.valueOf(tagsSize)});
        } else {
            toolbarText = null;
        }
        long bindingDirty = 13L & dirtyFlags;
        String filterButtonDescription;
        String filterButtonLabel;
        if (bindingDirty != 0L) {
            if (hasSelectedTags) {
                filterButtonDescription = numericAccessLabel;
            } else {
                filterButtonDescription = this.titleView.getResources().getString(R.string.filter_button_access_label);
            }
            if (hasSelectedTags) {
                filterButtonLabel = toolbarText;
            } else {
                filterButtonLabel = this.titleView.getResources().getString(R.string.filter_heading);
            }
        } else {
            filterButtonDescription = null;
            filterButtonLabel = null;
        }
        if (bindingDirty != 0L) {
            // The spoken description and the label can differ: with tags selected, one comes from
            // filter_numeric_access_label and the other from filter_toolbar_text.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.titleView.setContentDescription(filterButtonDescription);
            }
            TextViewBindingAdapter.setText(this.titleView, filterButtonLabel);
            this.titleView.setVisibility(filterButtonVisibility);
            TextViewBindingAdapter.setText(this.headerText, headerTitleString);
        }
        // Bit 8 is set only by invalidateAll, so the listener and the collapsing title hookup run
        // on the first pass after construction and on later full rebinds, not on state changes.
        if ((dirtyFlags & 8L) != 0L) {
            this.titleView.setOnClickListener(this.mCallback);
            CollapsingToolbarBindings.setCollapsingToolbarTitleText(this.collapsingToolbarLayout, this.headerText, this.appBar);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Nothing happens when no view model is set.
        CostForCareServicesViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onFilterButtonClick();
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 8, which also satisfies the 13 mask, so a full pass
            // recomputes every value.
            this.mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void setViewModel(@Nullable CostForCareServicesViewModel variable) {
        this.viewModel = variable;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }
}
