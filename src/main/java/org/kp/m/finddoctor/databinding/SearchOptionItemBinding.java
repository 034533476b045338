/*
 * Binds one search option row, putting the bin label of the SearchOption inside a
 * SearchOptionItemState into searchText. A click on searchText reports that option to the
 * SearchOptionViewModel. setViewState sets dirty bit 0x1 and setViewModel sets 0x2, and each
 * requests a rebind, while invalidateAll sets 0x4, which installs the click listener.
 * executeBindings rereads the label only on a view-state change or full refresh. The click handler
 * reads both variables at click time and does nothing unless both are set.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BindingVariables;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.model.SearchOption;
import org.kp.m.finddoctor.model.SearchOptionItemState;
import org.kp.m.finddoctor.searchoption.viewmodel.SearchOptionViewModel;

public class SearchOptionItemBinding extends SearchOptionRowBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit 0x1 marks a view-state change, 0x2 a view model change and 0x4 a full refresh; -1 sets
     * all three for the first pass.
     */
    public long mDirtyFlags = -1L;
    // listeners
    @NonNull
    public final View.OnClickListener mClickCallback;

    public SearchOptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A single slot: the root view is the searchText TextView itself, at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public SearchOptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[0]
        );
        this.searchText.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new ViewClickListener(this, 1);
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
        if (BindingVariables.viewState == variableId) {
            setViewState((SearchOptionItemState) variable);
        } else if (BindingVariables.viewModel == variableId) {
            setViewModel((SearchOptionViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewState(@Nullable SearchOptionItemState ViewState) {
        this.mViewState = ViewState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SearchOptionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 lies outside masks 0x5 and 0x4, so this rebind changes no view; the click
            // handler picks up the new view model when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewState
        SearchOptionItemState viewState = mViewState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SearchOptionViewModel viewModel = mViewModel;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        // Either variable missing means the click is ignored; the option from getSearchOption() is
        // passed on without its own null check.
        if (viewModelJavaLangObjectNull && viewState != null) {



            viewModel.onSearchOptionItemClicked(viewState.getSearchOption());
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewState != null
        boolean viewStateJavaLangObjectNull = false;
        // viewState
        SearchOptionItemState viewState = mViewState;
        // viewState.getSearchOption()
        SearchOption viewStateGetSearchOption = null;
        // viewState.getSearchOption().getBinLabel()
        String viewStateGetSearchOptionBinLabel = null;

        // Mask 0x5 covers a view-state change or full refresh; with flags 0x2, 0x2 & 0x5 = 0 and
        // the label is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

            viewStateJavaLangObjectNull = (viewState) != (null);
            if (viewStateJavaLangObjectNull) {


                viewStateGetSearchOption = viewState.getSearchOption();
            }
            // The option is also null when viewState is null, so this one check covers both cases,
            // leaving the label null and clearing the text.
            if (viewStateGetSearchOption != null) {

                viewStateGetSearchOptionBinLabel = viewStateGetSearchOption.getBinLabel();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.searchText, viewStateGetSearchOptionBinLabel);
        }
        // Set only on a full refresh because mClickCallback never changes and reads both variables
        // when clicked.
        if ((dirtyFlags & 0x4L) != 0) {

            this.searchText.setOnClickListener(mClickCallback);
        }
    }
}
