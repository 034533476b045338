/*
 * Binds one medical-record row from two variables: a MedicalRecordItemState supplies the
 * background, icon, badge count, titles, content description and separator visibility, and a
 * MedicalRecordItemsListViewModel receives clicks. Each setter stores its variable, raises a bit
 * in mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under
 * the lock and writes only the values the bits call for. Two CallbackClickListener instances, with
 * source ids 1 and 2, route taps on the whole row and on the expand button into
 * _internalCallbackOnClick, which reads the current view model and item state at the moment of the
 * tap.
 */
package org.kp.mmr.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.medicalrecords.BR;
import org.kp.m.medicalrecords.MmrBindingAdapters;
import org.kp.m.mmr.generated.callback.CallbackClickListener;
import org.kp.m.mmr.recordlist.viewmodel.MedicalRecordItemsListViewModel;
import org.kp.m.mmr.recordlist.viewmodel.itemstates.MedicalRecordItemState;

/**
 * Implements CallbackClickHandler so the listeners built in the constructor can call back into
 * this binding with their source id.
 */
public class MedicalRecordInfoItemBindingImpl extends MyMedicalRecordInfoItemBinding implements CallbackClickListener.CallbackClickHandler {

    /**
     * Null because the layout includes no other layouts; mapBindings receives it unchanged.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null because no view is mapped by id alone; every bound view is found through its tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener actionClickListener;
    /**
     * The row root gets this listener, the expand button gets actionClickListener; both end in the
     * same view-model call.
     */
    @Nullable
    public final android.view.View.OnClickListener rootClickListener;

    /**
     * mapBindings collects 6 views into the array the next constructor casts, so the count must be
     * the highest index used (5) plus one.
     */
    public MedicalRecordInfoItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public MedicalRecordInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are watched, which is why onFieldChange
        // returns false. Array order must match the cast types: bindings[3] title, [1] icon, [4]
        // expand button, [2] summary, [5] line.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to locate views are cleared once the views are captured, and setRootTag
        // records this binding on the root.
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.icon.setTag(null);
        this.expandButton.setTag(null);
        this.summary.setTag(null);
        this.line.setTag(null);
        setRootTag(root);
        // listeners
        actionClickListener = new CallbackClickListener(this, 2);
        // Source ids 1 and 2 are the keys the switch in _internalCallbackOnClick branches on.
        rootClickListener = new CallbackClickListener(this, 1);
        // Leaves only bit 0x4 set, replacing the all-ones field initializer; 0x4 passes both the
        // 0x5 state mask and the 0x4 listener mask, so the first pass binds everything.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both masks in executeBindings, so a full invalidate rebinds state
                // and listeners alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; read under the same lock the setters and
        // executeBindings use.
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
        if (BR.medicalRecordInfoItemState == variableId) {
            setMedicalRecordInfoItemState((MedicalRecordItemState) variable);
        }
        else if (BR.medicalRecordItemsListViewModel == variableId) {
            setMedicalRecordItemsListViewModel((MedicalRecordItemsListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMedicalRecordInfoItemState(@Nullable MedicalRecordItemState MedicalRecordInfoItemState) {
        this.mItemState = MedicalRecordInfoItemState;
        synchronized(this) {
            // Bit 0x1 falls inside the 0x5 mask, so a new item state refreshes every state-driven
            // view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.medicalRecordInfoItemState);
        super.requestRebind();
    }
    public void setMedicalRecordItemsListViewModel(@Nullable MedicalRecordItemsListViewModel MedicalRecordItemsListViewModel) {
        this.mViewmodel = MedicalRecordItemsListViewModel;
        synchronized(this) {
            // Bit 0x2 is tested by no mask in executeBindings; the view model is only read when a
            // tap arrives, so replacing it changes nothing on screen.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.medicalRecordItemsListViewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setter that runs during this
        // pass raises fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults kept when the item state is null: 0 for resource ids, false for the separator,
        // null for strings.
        int medicalRecordInfoItemStateTitle = 0;
        boolean medicalRecordInfoItemStateSeparatorVisible = false;
        int medicalRecordInfoItemStateIcon = 0;
        int medicalRecordInfoItemStateBackground = 0;
        MedicalRecordItemState medicalRecordInfoItemState = mItemState;
        java.lang.String medicalRecordInfoItemStateAlertCount = null;
        int medicalRecordInfoItemStateContentDescription = 0;
        java.lang.String medicalRecordInfoItemStateRemoteTitle = null;
        android.graphics.drawable.Drawable rootLayoutAndroidDrawableItemBackgroundRootLayoutAndroidContextGetContext = null;

        // Passes for bit 0x1 or 0x4; for example flags 0x2 alone (only the view model set) gives
        // 0x2 & 0x5 = 0 and skips all state reads.
        if ((dirtyFlags & 0x5L) != 0) {

                if (medicalRecordInfoItemState != null) {
                    // read medicalRecordInfoItemState.title
                    medicalRecordInfoItemStateTitle = medicalRecordInfoItemState.getTitle();
                    // read medicalRecordInfoItemState.separatorVisible
                    medicalRecordInfoItemStateSeparatorVisible = medicalRecordInfoItemState.isSeparatorVisible();
                    // read medicalRecordInfoItemState.icon
                    medicalRecordInfoItemStateIcon = medicalRecordInfoItemState.getIcon();
                    // read medicalRecordInfoItemState.background
                    medicalRecordInfoItemStateBackground = medicalRecordInfoItemState.getBackground();
                    // read medicalRecordInfoItemState.alertCount
                    medicalRecordInfoItemStateAlertCount = medicalRecordInfoItemState.getAlertCount();
                    // read medicalRecordInfoItemState.contentDescription
                    medicalRecordInfoItemStateContentDescription = medicalRecordInfoItemState.getContentDescription();
                    // read medicalRecordInfoItemState.remoteTitle
                    medicalRecordInfoItemStateRemoteTitle = medicalRecordInfoItemState.getRemoteTitle();
                }

                // read androidx.core.content.ContextCompat.getDrawable(rootLayout.getContext(), medicalRecordInfoItemStateBackground)
                rootLayoutAndroidDrawableItemBackgroundRootLayoutAndroidContextGetContext = androidx.core.content.ContextCompat.getDrawable(rootLayout.getContext(), medicalRecordInfoItemStateBackground);
        }
        // All values are read from the state before any view is written.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutAndroidDrawableItemBackgroundRootLayoutAndroidContextGetContext);
            // The title view receives the alert count string, not the title; the title resource
            // and remote title go into its content description here and into the summary view
            // below.
            ViewBindingsKt.setVisibleWithTextOrGone(this.title, medicalRecordInfoItemStateAlertCount);
            MmrBindingAdapters.setContentDescriptionForBadge(this.title, medicalRecordInfoItemStateAlertCount, medicalRecordInfoItemStateTitle, medicalRecordInfoItemStateRemoteTitle);
            ViewBindingsKt.setImageSrc(this.icon, medicalRecordInfoItemStateIcon);
            ViewBindingsKt.setContentDescriptionOrEmpty(this.expandButton, medicalRecordInfoItemStateContentDescription);
            // Both the title resource id and the remote title string are passed; which one is
            // shown is decided inside setTextOrDefault.
            ViewBindingsKt.setTextOrDefault(this.summary, medicalRecordInfoItemStateTitle, medicalRecordInfoItemStateRemoteTitle);
            ViewBindingsKt.setVisibleOrGone(this.line, medicalRecordInfoItemStateSeparatorVisible);
        }
        // Listeners are attached only on a full invalidate; they are final and look up state at
        // tap time, so variable changes never need to reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.rootLayout.setOnClickListener(rootClickListener);
            this.expandButton.setOnClickListener(actionClickListener);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Local copies make the null check and the call below see the same references.
        MedicalRecordItemsListViewModel viewmodel = this.mViewmodel;
        MedicalRecordItemState itemState = this.mItemState;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Both branches make the same call, so a row tap and an expand tap behave alike; a null
        // view model drops the tap, itemState is passed even when null, and an unknown id does
        // nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewmodel.onMedicalRecordItemClick(itemState);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewmodel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewmodel.onMedicalRecordItemClick(itemState);
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): medicalRecordInfoItemState
        flag 1 (0x2L): medicalRecordItemsListViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
