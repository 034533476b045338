/*
 * Binds one PopularSearchAEMContent to a button, using its display name as the text and its label
 * as the content description. The content and view model setters each set a dirty bit and request
 * a rebind. executeBindings updates the button only for new content or a full bind, and attaches
 * the single click listener only on a full bind. The click handler reads both fields at the moment
 * of the click, so later setter calls affect clicks without any rebind.
 */
package org.kp.m.finddoctor.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.m.finddoctor.BR;
import org.kp.m.finddoctor.generated.callback.ViewClickListener;
import org.kp.m.finddoctor.model.PopularSearchAEMContent;
import org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel;

/**
 * Binds one PopularSearchAEMContent to a button. A click passes that content to
 * SearchDoctorViewModel.
 */
public class PopularSearchBinding extends PopularSearchItemBinding implements ViewClickListener.ViewClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    @NonNull
    public final android.view.View.OnClickListener mCallback35;

    // State
    public long mDirtyFlags = -1L;

    public PopularSearchBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 views: slot 0 is the root layout and slot 1 is the button handed
        // to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PopularSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            );
        this.popularSearchButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback35 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so the next pass sets the text, the
                // description and the listener.
                mDirtyFlags = 4L;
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
        // Returns false for undeclared ids; a known id with a value of the wrong type fails at the
        // cast.
        boolean variableSet = true;
        if (BR.popularSearchContent == variableId) {
            setPopularSearchContent((PopularSearchAEMContent) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((SearchDoctorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPopularSearchContent(@Nullable PopularSearchAEMContent PopularSearchContent) {
        this.mPopularSearchContent = PopularSearchContent;
        synchronized(this) {
            // 0x1 matches the 0x5 mask, so the next pass re-reads the display name and label.
            // Example: 0x1 & 0x5 = 0x1.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.popularSearchContent);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable SearchDoctorViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // No mask in executeBindings includes 0x2, so a new view model alone changes no view.
            // It takes effect because the click handler reads mViewModel when clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together keeps any bit set by a setter during this pass
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String popularSearchContentGetSearchDisplayName = null;
        java.lang.String popularSearchContentGetAdaLabel = null;
        org.kp.m.finddoctor.model.PopularSearchAEMContent popularSearchContent = this.mPopularSearchContent;

        // A null content leaves both strings null, so the button text and description are cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (popularSearchContent != null) {
                    // read popularSearchContent.getSearchDisplayName()
                    popularSearchContentGetSearchDisplayName = popularSearchContent.getSearchDisplayName();
                    // read popularSearchContent.getAdaLabel()
                    popularSearchContentGetAdaLabel = popularSearchContent.getAdaLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // Only on a full bind (0x4); setting new content or a new view model never re-attaches
            // the listener.
            this.popularSearchButton.setOnClickListener(mCallback35);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // setContentDescription needs platform level 4 or higher; below that, only the
            // description is skipped.
            if(getBuildSdkInt() >= 4) {
                this.popularSearchButton.setContentDescription(popularSearchContentGetAdaLabel);
            }
                TextViewBindingAdapter.setText(this.popularSearchButton, popularSearchContentGetSearchDisplayName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // popularSearchContent
        org.kp.m.finddoctor.model.PopularSearchAEMContent popularSearchContent = this.mPopularSearchContent;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.finddoctor.searchDoctor.viewmodel.SearchDoctorViewModel viewModel = this.mViewModel;



        // A null view model makes the click do nothing, while a null content is still passed
        // through when the view model is set.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onPopularSearchButtonClicked(popularSearchContent);
        }
    }
    /*flag mapping
        flag 0 (0x1L): popularSearchContent
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
