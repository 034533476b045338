/*
 * Binds one subscriber proxy row from a SubscriberProxyItemModel: alert count badge, name,
 * initial, backgrounds, text colours, divider visibility and content descriptions. Two listeners,
 * one on the root layout and one on the action image, send clicks to the list view model with the
 * item's proxy relationship id. Bit 0x1 marks the view model, 0x2 the item model and 0x4 a full
 * invalidation. View properties are rewritten when the item model changes, and listeners are
 * attached only on full invalidation. The view model is read only when a click arrives.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.MmrBindingAdapters;

public class SubscriberProxyItemBindingImpl extends SubscriberProxyItemBinding implements org.kp.m.mmr.generated.callback.CallbackClickListener.CallbackClickHandler  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no id table, all six views are found by their binding tags.
        sViewsWithIds = null;
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * The divider view is kept only in this subclass, and its visibility follows the model's
     * divider flag.
     */
    public final android.view.View dividerView;
    /**
     * Source id 1 is used for clicks on the root layout.
     */
    public final android.view.View.OnClickListener rootClickListener;
    /**
     * Source id 2 is used for clicks on the action image.
     */
    public final android.view.View.OnClickListener actionClickListener;
    /**
     * Starts at -1 until the constructor's invalidateAll sets it. It is guarded by this object's
     * lock.
     */
    public long mDirtyFlags = -1;

    public SubscriberProxyItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root in slot 0, the four base views in slots 1 to 4, and the divider in
        // slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public SubscriberProxyItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot-to-field order is: slot 3 alert count, slot 4 action image, slot 2 name, slot 1
        // initial. The superclass stores each view under its parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags that mapBindings used to locate each view.
        this.alertCountText.setTag(null);
        this.actionImage.setTag(null);
        this.nameText.setTag(null);
        this.initialText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.dividerView = (android.view.View) bindings[5];
        this.dividerView.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 given here are the values that _internalCallbackOnClick switches on.
        this.rootClickListener = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 1);
        this.actionClickListener = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-invalidation bit outright, so the first pass attaches the
                // listeners and fills every view.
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
        // Handles two BR ids and returns false for any other id. A value of the wrong type makes
        // the cast throw.
        if (BR.viewModel == variableId) {
            setViewModel((org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel) variable);
        }
        else if (BR.subscriberProxyModel == variableId) {
            setSubscriberProxyModel((org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 is outside both bind masks, so a view-model change alone rewrites no view.
            // The new value only reaches clicks.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setSubscriberProxyModel(@Nullable org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel SubscriberProxyModel) {
        this.mSubscriberProxyModel = SubscriberProxyModel;
        synchronized(this) {
            // Bit 0x2 is inside the 0x6 mask, so the next pass rewrites every model-driven view
            // property.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.subscriberProxyModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no field change is ever reported.
        return false;
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing the bits together under the lock means a setter that runs
            // mid-pass marks the next pass rather than being lost.
            mDirtyFlags = 0;
        }
        java.lang.String subscriberProxyModelAlertCount = null;
        java.lang.String subscriberProxyModelNameText = null;
        boolean subscriberProxyModelDividerVisible = false;
        // Locals start at null, 0, false and char 0. A null model leaves them that way for the
        // writes below.
        int subscriberProxyModelTextColorRes = 0;
        org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel subscriberProxyModel = mSubscriberProxyModel;
        int subscriberProxyModelLayoutBackground = 0;
        java.lang.String subscriberProxyModelContentDescription = null;
        java.lang.String subscriberProxyModelContentDescriptionForNav = null;
        android.graphics.drawable.Drawable androidCoreContentContextCompatGetDrawableActionImageGetContextSubscriberProxyModelInitialBackground = null;
        java.lang.String androidxDatabindingAdaptersStringUtilValueOfSubscriberProxyModelInitialText = null;
        int subscriberProxyModelInitialTextColorRes = 0;
        android.graphics.drawable.Drawable androidCoreContentContextCompatGetDrawableDividerViewGetContextSubscriberProxyModelLayoutBackground = null;
        int subscriberProxyModelInitialBackground = 0;
        char subscriberProxyModelInitialText = 0;

        // 0x6 covers the item-model bit and the full-invalidation bit. Example:
        // setSubscriberProxyModel gives 0x2, so the values are read and written. setViewModel
        // alone gives 0x1, so this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // After the model is read, both background resource ids are turned into drawables
                // with the root's context. The initial char goes through String.valueOf, so even
                // char 0 gives a one-character string, not an empty one.
                if (subscriberProxyModel != null) {
                    // read subscriberProxyModel.alertCount
                    subscriberProxyModelAlertCount = subscriberProxyModel.getAlertCount();
                    // read subscriberProxyModel.nameText
                    subscriberProxyModelNameText = subscriberProxyModel.getNameText();
                    // read subscriberProxyModel.dividerVisible
                    subscriberProxyModelDividerVisible = subscriberProxyModel.isDividerVisible();
                    // read subscriberProxyModel.textColorRes
                    subscriberProxyModelTextColorRes = subscriberProxyModel.getTextColorRes();
                    // read subscriberProxyModel.layoutBackground
                    subscriberProxyModelLayoutBackground = subscriberProxyModel.getLayoutBackground();
                    // read subscriberProxyModel.contentDescription
                    subscriberProxyModelContentDescription = subscriberProxyModel.getContentDescription();
                    // read subscriberProxyModel.getContentDescriptionForNav(getRoot().getContext())
                    subscriberProxyModelContentDescriptionForNav = subscriberProxyModel.getContentDescriptionForNav(getRoot().getContext());
                    // read subscriberProxyModel.initialBackground
                    subscriberProxyModelInitialBackground = subscriberProxyModel.getInitialBackground();
                    // read subscriberProxyModel.initialText
                    subscriberProxyModelInitialText = subscriberProxyModel.getInitialText();
                    // read subscriberProxyModel.initialTextColorRes
                    subscriberProxyModelInitialTextColorRes = subscriberProxyModel.getInitialTextColorRes();
                }

                // read ContextCompat.getDrawable(getRoot().getContext(), subscriberProxyModelInitialBackground)
                androidCoreContentContextCompatGetDrawableActionImageGetContextSubscriberProxyModelInitialBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), subscriberProxyModelInitialBackground);
                // read String.valueOf(subscriberProxyModelInitialText)
                androidxDatabindingAdaptersStringUtilValueOfSubscriberProxyModelInitialText = String.valueOf(subscriberProxyModelInitialText);
                // read ContextCompat.getDrawable(getRoot().getContext(), subscriberProxyModelLayoutBackground)
                androidCoreContentContextCompatGetDrawableDividerViewGetContextSubscriberProxyModelLayoutBackground = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), subscriberProxyModelLayoutBackground);
        }
        // Same mask as the read block, so all values are computed before any view is written in
        // the pass.
        if ((dirtyFlags & 0x6L) != 0) {
            // The alert count string is used three times: for visibility, for the text and for the
            // badge content description.
            ViewBindingsKt.setVisibleOrGone(this.alertCountText, subscriberProxyModelAlertCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.alertCountText, subscriberProxyModelAlertCount);
            // MmrBindingAdapters.setContentDescriptionForProxyBadge builds the badge's
            // accessibility text from the same count string.
            MmrBindingAdapters.setContentDescriptionForProxyBadge(this.alertCountText, subscriberProxyModelAlertCount);
            // The root layout's background comes from layoutBackground and the initial text's
            // background from initialBackground, whatever the local variable names say.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, androidCoreContentContextCompatGetDrawableDividerViewGetContextSubscriberProxyModelLayoutBackground);
            ViewBindingsKt.setVisibleOrGone(this.dividerView, subscriberProxyModelDividerVisible);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, subscriberProxyModelNameText);
            // The model's colour values are handed to setTextColor for the name and, below, for
            // the initial.
            ViewBindingsKt.setTextColor(this.nameText, subscriberProxyModelTextColorRes);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.initialText, androidCoreContentContextCompatGetDrawableActionImageGetContextSubscriberProxyModelInitialBackground);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.initialText, androidxDatabindingAdaptersStringUtilValueOfSubscriberProxyModelInitialText);
            ViewBindingsKt.setTextColor(this.initialText, subscriberProxyModelInitialTextColorRes);
            // View.setContentDescription exists from API 4, so the guard skips both descriptions
            // on older builds.
            if(getBuildSdkInt() >= 4) {
                // The action image's description comes from getContentDescriptionForNav, which is
                // given the root's context. The name's description comes from the model's plain
                // contentDescription.
                this.actionImage.setContentDescription(subscriberProxyModelContentDescriptionForNav);
                this.nameText.setContentDescription(subscriberProxyModelContentDescription);
            }
        }
        // Listeners are final, so they are attached only on full invalidation and stay in place
        // for later passes.
        if ((dirtyFlags & 0x4L) != 0) {
            this.actionImage.setOnClickListener(actionClickListener);
            this.rootLayout.setOnClickListener(rootClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        // Routes by the source id given when each listener was created: 1 is the root layout and 2
        // is the action image.
        switch(sourceId) {
            case 1: {
                org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel viewModel = mViewModel;
                org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel subscriberProxyModel = mSubscriberProxyModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // subscriberProxyModel != null
                boolean subscriberProxyModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                subscriberProxyModelJavaLangObjectNull = (subscriberProxyModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (subscriberProxyModelJavaLangObjectNull) {
                        // Both variables are read at click time. The call happens only when the
                        // view model and the item model are both non-null, and it passes the
                        // item's proxy relationship id.
                        viewModel.onItemClick(subscriberProxyModel.getProxyRelationshipId());
                    }
                }
                break;
            }
            case 2: {
                org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel viewModel = mViewModel;
                org.kp.m.mmr.proxylist.viewmodel.itemstates.SubscriberProxyItemModel subscriberProxyModel = mSubscriberProxyModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // subscriberProxyModel != null
                boolean subscriberProxyModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                subscriberProxyModelJavaLangObjectNull = (subscriberProxyModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    if (subscriberProxyModelJavaLangObjectNull) {
                        // The action image click makes the same onItemClick call, under the same
                        // null checks, as the root click.
                        viewModel.onItemClick(subscriberProxyModel.getProxyRelationshipId());
                    }
                }
                break;
            }
        }
    }
}
