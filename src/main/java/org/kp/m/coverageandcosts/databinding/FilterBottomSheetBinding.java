/*
 * Binds a filter bottom sheet to a PopularSearchesFiltersViewModel, turning its LiveData view
 * state into the text, background, enabled state and spoken labels of two buttons. The button held
 * in closeButton switches between select-all and clear-all and calls onSelectClearButtonTap. The
 * button held in clearAllButton shows the apply state and calls onApplyFiltersClick. dirtyFlags
 * uses 0x1 for a view-state emission, 0x2 for a new view model and 0x4 for a full invalidation.
 * The setters and the LiveData callback set these bits under a lock, and executeBindings clears
 * them and writes the views.
 */
package org.kp.m.coverageandcosts.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.core.viewmodel.BaseViewModel2;
import org.kp.m.coverageandcosts.BindingVariables;
import org.kp.m.coverageandcosts.R;
import org.kp.m.coverageandcosts.generated.callback.ViewClickListener;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewModel;
import org.kp.m.coverageandcosts.viewmodel.PopularSearchesFiltersViewState;

public class FilterBottomSheetBinding extends PopularSearchFilterBottomSheetBinding implements ViewClickListener.ClickCallback {

    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;

    static {
        includedLayouts = null;
        // Views with no bound values take slots 4 to 7. Slots 0 to 3 are left for the four views
        // whose tags the constructor clears.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.bottom_sheet_fragment, 4);
        viewsWithIds.put(R.id.close_button, 5);
        viewsWithIds.put(R.id.filter_description_textview, 6);
        viewsWithIds.put(R.id.filter_options_recycler_view, 7);
    }

    public long dirtyFlags = -1L;

    //Click handler 1
    @NonNull
    public final View.OnClickListener clearClickListener;
    //Click handler 2
    @NonNull
    public final View.OnClickListener applyClickListener;

    public FilterBottomSheetBinding(@Nullable final androidx.databinding.DataBindingComponent bindingComponent, @NonNull final View root) {
        // 8 is the size of the bindings array, slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }

    public FilterBottomSheetBinding(final androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the view-state LiveData, registered as id 0 in
        // executeBindings.
        super(bindingComponent, root, 1
                , (AppCompatButton) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (AppCompatButton) bindings[5]
                , (TextView) bindings[6]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[1]
                , (NestedScrollView) bindings[0]
                , (AppCompatButton) bindings[2]
        );
        this.clearAllButton.setTag(null);
        this.headerTextView.setTag(null);
        this.scrollView.setTag(null);
        this.closeButton.setTag(null);
        setRootTag(root);
        // listeners
        this.clearClickListener = new ViewClickListener(this, 1);
        this.applyClickListener = new ViewClickListener(this, 2);
        // Replaces the -1 start value with 0x4 and asks for the first pass, which attaches the
        // listeners and marks the header for accessibility.
        invalidateAll();
    }


    /**
     * Checks if any bindings have been changed and updating the UI accordingly
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter or emission wait for the next pass instead of vanishing.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String popularSearchesFiltersViewStateApplyContentDescription = null;
        String popularSearchesFiltersViewStateClearContentDescription = null;
        Drawable applyButtonBackground = null;
        String selectClearAllText = null;
        PopularSearchesFiltersViewState popularSearchesFiltersViewStateValue = null;
        BaseViewModel2 viewModelViewStateGetValue = this.viewModel;
        boolean selectAll = false;
        boolean applyButtonEnable = false;
        boolean applyButtonLabelEnable = false;
        LiveData<PopularSearchesFiltersViewState> viewModelViewState = null;

        // Any of the three triggers recomputes every derived value. With no view model or no
        // current state, selectAll and applyButtonEnable stay false.
        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModelViewStateGetValue != null) {
                // read viewModel.viewState
                viewModelViewState = viewModelViewStateGetValue.getViewState();
            }
            updateLiveDataRegistration(0, viewModelViewState);


            if (viewModelViewState != null) {
                // read viewModel.viewState.getValue()
                popularSearchesFiltersViewStateValue = viewModelViewState.getValue();
            }

            // Both enable flags read isApplyButtonEnable, so the apply button's background and its
            // enabled state follow one value.
            if (popularSearchesFiltersViewStateValue != null) {
                selectAll = popularSearchesFiltersViewStateValue.isSelectAllButton();
                applyButtonEnable = popularSearchesFiltersViewStateValue.isApplyButtonEnable();
                applyButtonLabelEnable = popularSearchesFiltersViewStateValue.isApplyButtonEnable();
            }

            if ((dirtyFlags & 0x7L) != 0) {
                if (selectAll) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (applyButtonEnable) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (applyButtonLabelEnable) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }

            // selectAll ? @string/clear_all_access_label : @string/select_all_access_label
            popularSearchesFiltersViewStateClearContentDescription = closeButton.getResources()
                    .getString(selectAll ? R.string.clear_all_access_label : R.string.select_all_access_label);
            // selectAll ? @string/clear_all : @string/select_all
            selectClearAllText = closeButton.getResources().getString(selectAll ? R.string.clear_all : R.string.select_all);
            // applyButtonEnable ? @drawable/view_blue_round_rect : @drawable/filter_apply_round_button_disable
            applyButtonBackground = AppCompatResources.getDrawable(clearAllButton.getContext(),
                    applyButtonEnable ? R.drawable.view_blue_round_rect : R.drawable.filter_apply_round_button_disable);
            // applyButtonEnable ? @string/apply_access_label : @string/apply_disabled_access_label
            popularSearchesFiltersViewStateApplyContentDescription = clearAllButton.getResources()
                    .getString(applyButtonLabelEnable ? R.string.apply_access_label : R.string.apply_disabled_access_label);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: a state with select-all true and apply enabled gives closeButton the
            // clear_all text and clear_all_access_label. It gives clearAllButton the
            // view_blue_round_rect background, apply_access_label and the enabled state. With no
            // state, the buttons fall back to select_all, the disabled drawable and
            // apply_disabled_access_label.
            ViewBindingAdapter.setBackground(this.clearAllButton, applyButtonBackground);
            this.clearAllButton.setEnabled(applyButtonLabelEnable);
            TextViewBindingAdapter.setText(this.closeButton, selectClearAllText);
            // setContentDescription exists from API level 4, so both spoken labels are set on
            // every device that has the method.
            if (getBuildSdkInt() >= 4) {
                clearAllButton.setContentDescription(popularSearchesFiltersViewStateApplyContentDescription);
                closeButton.setContentDescription(popularSearchesFiltersViewStateClearContentDescription);
            }
        }
        // The listeners and the accessibility header depend on neither the view model nor its
        // state, so only a full invalidation sets them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clearAllButton.setOnClickListener(applyClickListener);
            ViewBindingsKt.enableAccessibilityHeader(this.headerTextView, true);
            this.closeButton.setOnClickListener(clearClickListener);
        }
    }

    /**
     * Detects if any expected bindings have been missed
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any remaining bit, including 0x1 from a LiveData emission, keeps the binding pending
            // until executeBindings clears it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * invalidates all bindings
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 on its own rebinds every view and reattaches the listeners, so the earlier bits
            // need not be kept.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Detects if any additional live data needs registration
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Id 0 is the view-state LiveData registered in executeBindings, and no other
                // local field exists.
                return onViewStateChanged((LiveData<PopularSearchesFiltersViewState>) object, fieldId);
        }
        return false;
    }

    /**
     * view state changed notification and listener manager
     */
    public final boolean onViewStateChanged(LiveData<PopularSearchesFiltersViewState> ViewState, int fieldId) {
        switch (fieldId) {
            // A LiveData change arrives as _all. 0x1 falls inside the 0x7 mask, so the next pass
            // recomputes both buttons, and returning true requests that pass.
            case BindingVariables._all:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            // A value of another type passed under the viewModel id fails this cast with a
            // ClassCastException, and any other id returns false.
            setViewModel((PopularSearchesFiltersViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Forwards clicks of the select/clear all button (1) and the apply button (2) to the view model.
     */
    @Override
    public final void _internalCallbackOnClick(int viewId, View view) {
        // viewId is the id given to each ViewClickListener in the constructor: 1 for closeButton
        // and 2 for clearAllButton. Each case reads the view model into a local once and drops the
        // click when it is null.
        switch (viewId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                PopularSearchesFiltersViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSelectClearButtonTap();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                PopularSearchesFiltersViewModel viewModel = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = (viewModel) != (null);
                // viewModel != null
                if (viewModelJavaLangObjectNull) {


                    viewModel.onApplyFiltersClick();
                }
                break;
            }
        }
    }

    /**
     * Sets PopularSearchesFiltersViewModel
     */
    @Override
    public void setViewModel(@Nullable PopularSearchesFiltersViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x2 makes executeBindings register the new view model's LiveData and recompute both
            // buttons.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

}
