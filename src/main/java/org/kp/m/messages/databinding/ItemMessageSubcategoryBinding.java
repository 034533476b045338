/*
 * Binds one subcategory row to a SubCategoryItemState and a SubCategoryViewModel. The item state
 * supplies the icon, enabled state, colour, label and accessibility text, which executeBindings
 * writes into the image button and the label. A tap anywhere on the row calls the view model's
 * onSubCategoryClicked with the item state held at the moment of the tap. Setting the item state
 * marks bit 0x1 and setting the view model marks 0x2, but only 0x1 and the initial 0x4 reach the
 * views, because only the click callback reads the view model.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;

public class ItemMessageSubcategoryBinding extends org.kp.m.messages.databinding.MessageSubcategoryItemBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ItemMessageSubcategoryBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemMessageSubcategoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing is observed, so changes arrive only through setDataModel and
        // setViewModel, and onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.deleteImageButton.setTag(null);
        this.subCatLabelTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Sets only 0x4, which passes both the 0x4 and the 0x5 checks, so the first pass attaches
        // the click listener and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // Two variables are recognised and any other id returns false; a value of the wrong type
        // fails its cast.
        if (BR.dataModel == variableId) {
            setDataModel((org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.messages.categories.viewmodel.SubCategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataModel(@Nullable org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState DataModel) {
        this.mItemState = DataModel;
        synchronized(this) {
            // 0x1 lies in the 0x5 mask, so the next pass rewrites every row view from the new
            // state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }
    public void setViewModel(@Nullable org.kp.m.messages.categories.viewmodel.SubCategoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x2 lies outside both masks that executeBindings tests, so a new view model redraws
            // nothing; it takes effect on the next tap, when the callback reads mViewModel.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing under the lock keeps a bit set concurrently for the following
            // pass.
            mDirtyFlags = 0;
        }
        int dataModelStateIcon = 0;
        boolean dataModelSelected = false;
        int dataModelTextColor = 0;
        java.lang.String dataModelAdaDescription = null;
        java.lang.String dataModelSubcategory = null;
        org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState dataModelSubcategoryItemState = mItemState;
        org.kp.m.core.textresource.TextResource dataModelContentDescription = null;

        // 0x5 is 0x1 or 0x4, meaning a new item state or a full invalidation; with a null item
        // state every value keeps its default of zero, false or null.
        if ((dirtyFlags & 0x5L) != 0) {

                // The state holds a colour resource id, which is turned into a colour int through
                // the root view's context before it reaches setTextColor.
                if (dataModelSubcategoryItemState != null) {
                    // read dataModel.stateIcon
                    dataModelStateIcon = dataModelSubcategoryItemState.getStateIcon();
                    // read dataModel.selected
                    dataModelSelected = dataModelSubcategoryItemState.isSelected();
                    // read dataModel.textColor
                    dataModelTextColor = dataModelSubcategoryItemState.getTextColor();
                    // read dataModel.adaDescription
                    dataModelAdaDescription = dataModelSubcategoryItemState.getAdaDescription();
                    // read dataModel.subcategory
                    dataModelSubcategory = dataModelSubcategoryItemState.getSubcategory();
                    // read dataModel.contentDescription
                    dataModelContentDescription = dataModelSubcategoryItemState.getContentDescription();
                }


                // read dataModel.getTextColor()
                dataModelTextColor = getRoot().getContext().getColor(dataModelTextColor);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached once: the callback reads both variables only when it fires, so later
            // setters need no reattachment.
            this.rootLayout.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            org.kp.mobile.core.ViewBindingsKt.setImageResource(this.deleteImageButton, dataModelStateIcon);
            // The label's enabled state follows isSelected.
            this.subCatLabelTextView.setEnabled(dataModelSelected);
            this.subCatLabelTextView.setTextColor(dataModelTextColor);
            org.kp.mobile.core.ViewBindingsKt.setTextOrEmpty(this.subCatLabelTextView, dataModelSubcategory);
            // Both the content-description text resource and the plain ADA description string are
            // passed to setFormattedContentDescriptionOrEmpty, which decides how they are
            // combined.
            org.kp.mobile.core.ViewBindingsKt.setFormattedContentDescriptionOrEmpty(this.subCatLabelTextView, dataModelContentDescription, null, dataModelAdaDescription, null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // dataModel
        org.kp.m.messages.categories.viewmodel.itemstate.SubCategoryItemState dataModel = mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        org.kp.m.messages.categories.viewmodel.SubCategoryViewModel viewModel = this.mViewModel;



        // Both fields are copied into locals first, so one tap uses a consistent pair. With no
        // view model the tap is ignored, but if a view model exists, a null item state is still
        // passed on to it.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onSubCategoryClicked(dataModel);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): dataModel
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
