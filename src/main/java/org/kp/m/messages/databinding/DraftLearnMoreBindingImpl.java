/*
 * Binds a learn-more info row: it fills a header, a title and an action button from a
 * MyChartTransitionInfoItemState and forwards button clicks to a NewDraftMessageViewModel. Setters
 * record which input changed as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * copies and clears those bits under a lock and updates only the views that depend on them. The
 * item state drives the texts, while the view model is read only when the button is clicked, so
 * replacing it updates no view.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.app.messages.BR;
import org.kp.app.messages.R;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;
import org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.MyChartTransitionInfoItemState;

public class DraftLearnMoreBindingImpl extends ItemMyChartTransitionInfoBinding implements org.kp.m.messages.generated.callback.OnClickCallback.ClickHandler {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the info icon is located by id rather than by a binding tag, and it lands in slot 4
        // of the bindings array.
        sViewsWithIds.put(R.id.info_icon_imageview, 4);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback20;

    /**
     * mapBindings walks the inflated tree and fills a five-slot array, indexes 0 to 4, which the
     * next constructor unpacks by position.
     */
    public DraftLearnMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public DraftLearnMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clearing the tags removes the markers used to locate these views while mapping.
        this.headerText.setTag(null);
        this.actionButton.setTag(null);
        // Slot 0 holds the root ConstraintLayout, which this subclass keeps itself rather than
        // passing to the parent constructor.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback20 = new org.kp.m.messages.generated.callback.OnClickCallback(this, 1);
        // Marks a full refresh so the first executeBindings sets the header description, the click
        // listener and the texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces every bit with 0x4, the full-refresh bit;
                // because 0x4 also matches the 0x5 mask in executeBindings, a full refresh
                // rewrites the item-state texts too.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed; this binding has no nested bindings to
            // ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false so the caller learns this layout has no such variable; a known
        // id given an object of the wrong type fails on the cast.
        if (BR.itemState == variableId) {
            setItemState((MyChartTransitionInfoItemState) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((NewDraftMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemState(@Nullable MyChartTransitionInfoItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            // Bit 0x1 marks the item state; OR keeps the bits of other pending changes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.itemState);
        super.requestRebind();
    }
    public void setViewModel(@Nullable NewDraftMessageViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model; no mask in executeBindings tests it, because the model
            // is read only at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, matching the zero local-field count passed to the
        // parent constructor, so no field change triggers a rebind.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running during binding sets fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStateGetLearnMoreButtonAccessibiltyLabel = null;
        org.kp.m.messages.newDraftMessageFlow.viewmodel.itemstates.MyChartTransitionInfoItemState itemState = this.itemState;
        java.lang.String itemStateGetLearnMoreButtonTitle = null;
        java.lang.String itemStateGetExpiryHeaderMessage = null;

        // 0x5 tests the item-state bit or the full-refresh bit: flags 0x1 give 0x1 & 0x5 = 0x1, so
        // the texts are re-read, while flags 0x2 give 0 and this block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {

                // With a null item state the three strings stay null and are still written to the
                // views below.
                if (itemState != null) {
                    // read itemState.getLearnMoreButtonAccessibiltyLabel()
                    itemStateGetLearnMoreButtonAccessibiltyLabel = itemState.getLearnMoreButtonAccessibiltyLabel();
                    // read itemState.getLearnMoreButtonTitle()
                    itemStateGetLearnMoreButtonTitle = itemState.getLearnMoreButtonTitle();
                    // read itemState.getExpiryHeaderMessage()
                    itemStateGetExpiryHeaderMessage = itemState.getExpiryHeaderMessage();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Content descriptions exist from API level 4, so the check guards older platforms.
            if (getBuildSdkInt() >= 4) {
                    // The description is the heading pattern resource filled with the drafts
                    // label. It depends on no variable, so it is set only on a full refresh.
                    this.headerText.setContentDescription(java.lang.String.format(headerText.getResources().getString(org.kp.app.messages.R.string.regular_heading_access_label), headerText.getResources().getString(org.kp.app.messages.R.string.text_drafts)));
            }
            // The listener object never changes, so it needs wiring only on a full refresh.
            this.actionButton.setOnClickListener(mCallback20);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, itemStateGetLearnMoreButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, itemStateGetExpiryHeaderMessage);
            if (getBuildSdkInt() >= 4) {
                    this.actionButton.setContentDescription(itemStateGetLearnMoreButtonAccessibiltyLabel);
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): itemState
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is copied to a local first so a concurrent change cannot null it between the
        // check and the call; with no model the click is dropped.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            // sourceId is not consulted, since mCallback20, created with id 1, is the only
            // callback.
            viewModel.onLearnMoreClick();
        }
    }
}
