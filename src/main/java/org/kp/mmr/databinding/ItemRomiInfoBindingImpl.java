/*
 * Binds one info row from a RomiItemState2 and routes its taps to a RomiItemsListViewModel. Each
 * setter stores its variable, marks bit 0 or bit 1 and schedules a rebind. executeBindings
 * refreshes the background, texts, info button description and separator from the item state only.
 * On a full pass it also attaches two click listeners, one for the whole row and one for the info
 * button. Both listeners end in _internalCallbackOnClick, which hands the current item state to
 * the view model's onMedicalRequestInfoItemClick.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BR;

public class ItemRomiInfoBindingImpl extends ItemRomiInfoBinding implements org.kp.m.mmr.generated.callback.CallbackClickListener.CallbackClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludedLayouts =
            null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    /**
     * The root is kept here rather than in the base class; it receives the row background and the
     * row click listener.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The two listeners are created with ids 2 and 1; _internalCallbackOnClick switches on these
     * ids.
     */
    public final View.OnClickListener mMedicalInfoCallback;
    public final View.OnClickListener mItemClickCallback;

    public ItemRomiInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots with the root at 0. Because sViewsWithIds is null, every view is found
        // through its view tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludedLayouts, sViewsWithIds));
    }
    public ItemRomiInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        // Slot 0, the root, is read here because the base constructor takes only the four child
        // views.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.infoButton.setTag(null);
        this.titleView.setTag(null);
        this.remoteDescriptionView.setTag(null);
        this.separatorView.setTag(null);
        setRootTag(root);
        // Both listeners must exist before invalidateAll schedules the first pass, because that
        // pass attaches them.
        mMedicalInfoCallback = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 2);
        mItemClickCallback = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 alone is a full pass. It falls inside the 0x6 mask, so every item-state
                // view refreshes, and the 0x4 test attaches both listeners.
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
            // Only these two ids are accepted; any other id returns false.
            if (BR.romiItemsListViewModel == variableId) {
                setRomiItemsListViewModel((org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel) variable);
            }
            else if (BR.romiInfoItemState == variableId) {
                setRomiInfoItemState((org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * Marks bit 0 only. executeBindings never acts on 0x1 by itself, so a view model change
     * updates no view; taps pick up the new view model from the field.
     */
    public void setRomiItemsListViewModel(@Nullable org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel RomiItemsListViewModel) {
        this.mViewModel = RomiItemsListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.romiItemsListViewModel);
        super.requestRebind();
    }
    /**
     * Marks bit 1, which the 0x6 mask turns into a refresh of every item-state view.
     */
    public void setRomiInfoItemState(@Nullable org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 RomiInfoItemState) {
        this.mItemState = RomiInfoItemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.romiInfoItemState);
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
            // Flags are read and cleared under the lock, so a setter racing with this pass sets
            // fresh bits for a later pass.
            mDirtyFlags = 0;
        }
        org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 itemState = mItemState;
        int itemStateContentDescription = 0;
        boolean itemStateIsSeparatorVisible = false;
        java.lang.String itemStateRemoteTitle = null;
        java.lang.String itemStateRemoteDescription = null;
        int itemStateBackground = 0;
        android.graphics.drawable.Drawable dRomiInfoItemStateGetRootContextDrawableItemStateBackg = null;

        // Worked case: flags 0x1 from a view model change give 0x1 & 0x6 = 0, so this block and
        // the view updates below are skipped. Flags 0x2 give 0x2, so all five values are read
        // again and the background drawable is resolved from the root's context.
        if ((dirtyFlags & 0x6L) != 0) {
                if (itemState != null) {
                    // read itemState.contentDescription
                    itemStateContentDescription = itemState.getContentDescription();
                    // read itemState.isSeparatorVisible
                    itemStateIsSeparatorVisible = itemState.isSeparatorVisible();
                    // read itemState.remoteTitle
                    itemStateRemoteTitle = itemState.getRemoteTitle();
                    // read itemState.remoteDescription
                    itemStateRemoteDescription = itemState.getRemoteDescription();
                    // read itemState.background
                    itemStateBackground = itemState.getBackground();
                }

                // read ContextCompat.getDrawable(getRoot().getContext(), itemState.background)
                dRomiInfoItemStateGetRootContextDrawableItemStateBackg = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(),itemStateBackground);
        }
        // Runs only on a full pass, so the listeners are not reassigned on each item state change.
        if ((dirtyFlags & 0x4L) != 0) {
                this.rootLayout.setOnClickListener(mItemClickCallback);
                this.infoButton.setOnClickListener(mMedicalInfoCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, dRomiInfoItemStateGetRootContextDrawableItemStateBackg);
                org.kp.mobile.core.ViewBindingsKt.setContentDescriptionOrEmpty(this.infoButton, itemStateContentDescription);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, itemStateRemoteTitle);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remoteDescriptionView, itemStateRemoteDescription);
                org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.separatorView, itemStateIsSeparatorVisible);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Case 2 comes from the info button's listener and case 1 from the row's listener, and
        // both do the same thing. With a non-null view model they pass the current item state,
        // which may be null, to onMedicalRequestInfoItemClick. A null view model drops the tap.
        switch(sourceId) {
            case 2: {
                // The fields are read into locals at tap time, so the call uses whichever view
                // model and state were last set.
                org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel viewModel = mViewModel;
                org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 itemState = mItemState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMedicalRequestInfoItemClick(itemState);
                }
                break;
            }
            case 1: {
                org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel viewModel = mViewModel;
                org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 itemState = mItemState;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    viewModel.onMedicalRequestInfoItemClick(itemState);
                }
                break;
            }
        }
    }
    // bit 0: viewModel changed, bit 1: itemState changed, bit 2: click listeners not yet set
    public long mDirtyFlags = 0xffffffffffffffffL;
}
