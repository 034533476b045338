/*
 * Binds one category row: a title text view and an action image button inside a constraint-layout
 * root, filled from a CategoryItemState and wired so that a tap on the root reports the row to a
 * CategoryViewModel. The setters store the item state or the view model, raise a bit in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock and writes only the views whose bits are set. The row click goes through one
 * OnClickCallback built in the constructor, and the handler reads the current item state and view
 * model at tap time, not at bind time.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.app.messages.BR;

public class CategoryItemBinding extends MessageCategoryItemBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    /**
     * Both tables are null: the layout has no included layouts and no views mapped by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback29;

    public CategoryItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped. Slot 0 is the root layout, 1 is the action button and 2 is the
        // title, which matches the casts in the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public CategoryItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageButton) bindings[1]
        );
        // Clearing each view's tag removes the marker the layout placed there and leaves the tag
        // free for app use.
        this.titleTextview.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback29 = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Sets the one-time bit 0x4 so the first executeBindings writes every view and attaches
        // the click listener; this overwrites the all-ones value mDirtyFlags held from its
        // initializer.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock, so a setter called while views are being
        // written marks a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItemState is the field setDataModel writes; when it is null, the default values below
        // are what get applied.
        org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState dataModel = mItemState;

        java.lang.String dataModelCategory = null;
        org.kp.m.core.textresource.TextResource dataModelContentDescription = null;
        int dataModelStateIcon = 0;
        int androidColorDatabindingsKpappmessagesCategoryItemDataModelTextColor = 0;
        java.lang.String dataModelAdaDescription = null;
        boolean dataModelSelected = false;
        int dataModelTextColor = 0;

        // Mask 0x5 is the data-model bit 0x1 plus the one-time bit 0x4. The view-model bit 0x2 is
        // in no mask, so setViewModel alone changes no view. Example: after setDataModel the flags
        // are 0x1, and 0x1 & 0x5 = 0x1, so the row is refreshed, while 0x1 & 0x4 = 0 skips
        // re-attaching the listener.
        if ((dirtyFlags & 0x5L) != 0) {


            // textColor is treated as a color resource id; just after this block it is resolved to
            // a color value through the root view's context.
            if (dataModel != null) {
                // read dataModel.category
                dataModelCategory = dataModel.getCategory();
                // read dataModel.contentDescription
                dataModelContentDescription = dataModel.getContentDescription();
                // read dataModel.selected
                dataModelSelected = dataModel.isSelected();
                // read dataModel.stateIcon
                dataModelStateIcon = dataModel.getStateIcon();
                // read dataModel.adaDescription
                dataModelAdaDescription = dataModel.getAdaDescription();
                // read dataModel.textColor
                dataModelTextColor = dataModel.getTextColor();
            }
            // resolve the color resource of dataModel.textColor
            androidColorDatabindingsKpappmessagesCategoryItemDataModelTextColor = getRoot().getContext().getColor(dataModelTextColor);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // The title's enabled state mirrors isSelected().
            this.titleTextview.setEnabled(dataModelSelected);
            this.titleTextview.setTextColor(androidColorDatabindingsKpappmessagesCategoryItemDataModelTextColor);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.titleTextview, dataModelCategory);
            // The content description is built from the item's TextResource together with its
            // adaDescription string, and the two remaining arguments are passed as null.
            org.kp.mobile.core.ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.titleTextview, dataModelContentDescription, null, dataModelAdaDescription, null);
            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.actionButton, dataModelStateIcon);
        }
        // The listener is attached only on the one-time bit, because the callback object never
        // changes after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback29);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the view-model bit that causes no view
            // work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, which drops any pending 0x1 or 0x2. Nothing is lost,
            // because 0x4 is in the 0x5 mask and the data-model views are rewritten anyway.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns true only for the two ids this layout declares. An object of the wrong type for
        // a known id throws ClassCastException at the cast.
        if (BR.dataModel == variableId) {
            setDataModel((org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState) variable);
        } else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.categories.viewmodel.CategoryViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so every change notification is ignored.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    public void setDataModel(@Nullable org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState DataModel) {
        // The value lands in mItemState, the field that both executeBindings and the click handler
        // read.
        this.mItemState = DataModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
        // requestRebind schedules a pass of executeBindings rather than running one now, so
        // several setter calls in a row can be applied together.
        super.requestRebind();
    }

    public void setViewModel(@Nullable org.kp.m.messages.categories.viewmodel.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings; the view model matters only when a click
            // arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // itemState
        org.kp.m.messages.categories.viewmodel.itemstate.CategoryItemState itemState = this.mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.categories.viewmodel.CategoryViewModel viewModel = this.mViewModel;
        // Both values are read at tap time. sourceId is not checked because this binding creates
        // only one callback, with id 1.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            // A tap with no view model set is dropped. A null item state is passed through
            // unchanged.
            viewModel.onCategoryClicked(itemState);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
