/*
 * Binds one list row to a RomiItemState2 and routes taps on three of its text views to a
 * RomiItemsListViewModel. Setters store the state or the view model, set a dirty bit and request a
 * rebind. executeBindings later takes the bits under a lock, reads every state getter once, and
 * pushes texts, images, visibility and background to the views. Taps read the fields at the moment
 * they happen, so a view model set after binding still receives clicks.
 */
package org.kp.mmr.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.medicalrecords.BR;

public class RomiItemBinding extends MyChartItemsInfoBinding implements org.kp.m.mmr.generated.callback.CallbackClickListener.CallbackClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so every view comes through the bindings array that mapBindings builds from the layout
     * itself, with no extra id lookup.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener remoteDescriptionClickListener;
    public final View.OnClickListener remoteTitleClickListener;
    public final View.OnClickListener linkClickListener;
    // dirty flags: 0x1 view model, 0x2 item state, 0x4 initial bind
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Inflation entry point: mapBindings collects the layout's ten views into an array indexed the
     * way the second constructor expects.
     */
    public RomiItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    /**
     * Index order matters. Slot 0 is the root ConstraintLayout, and slots 1 to 9 feed the
     * superclass view fields in the order its constructor declares them, so changing the layout or
     * the argument order hands views to the wrong fields.
     */
    public RomiItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Tags are cleared once the views are mapped, so the lookup markers are not left on the
        // views.
        this.featureImageView.setTag(null);
        this.groupDescriptionText.setTag(null);
        this.groupTitleText.setTag(null);
        this.infoImageView.setTag(null);
        this.groupInfoText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linkText.setTag(null);
        this.remoteTitleText.setTag(null);
        this.remoteDescriptionText.setTag(null);
        this.separatorView.setTag(null);
        // Ties this binding to the root view so the binding can be found from that view later.
        setRootTag(root);
        // listeners
        remoteDescriptionClickListener = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 2);
        // The ids 1, 2 and 3 (title, description, link) come back as the sourceId that
        // _internalCallbackOnClick switches on. This binding is the handler each listener calls,
        // and the listeners are built once and reused on every bind.
        remoteTitleClickListener = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 1);
        linkClickListener = new org.kp.m.mmr.generated.callback.CallbackClickListener(this, 3);
        // Replaces the all-ones starting value with only the initial-bind bit, which
        // executeBindings treats as a full bind.
        invalidateAll();
    }

    /**
     * Assigns instead of ORing. That is enough because bit 0x4 alone makes executeBindings refresh
     * every view and attach the listeners, and the view model bit has no view to refresh.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Any set bit, including the initial one, counts as pending. This lock pairs with the one in
     * executeBindings that clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches by BR id to the typed setter. Ids this layout does not declare return false, so
     * the caller can tell the value was ignored. A value of the wrong type makes the cast throw
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
     * Sets bit 0x1, which no view reads in executeBindings. The view model is used only when a tap
     * happens, so storing it is what matters here.
     */
    public void setRomiItemsListViewModel(@Nullable org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel RomiItemsListViewModel) {
        this.mRomiItemsListViewModel = RomiItemsListViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.romiItemsListViewModel);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, so the next executeBindings rereads every state getter and refreshes the
     * views. Null is accepted, and the views then receive null texts and image urls.
     */
    public void setRomiInfoItemState(@Nullable org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 RomiInfoItemState) {
        this.mRomiInfoItemState = RomiInfoItemState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.romiInfoItemState);
        super.requestRebind();
    }

    /**
     * Returns false because no observable field is tracked, so a change inside the state never
     * triggers a rebind. Only calling a setter does.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and zeroed under the lock, so a setter that runs during this bind sets
        // a fresh bit and gets its own later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String RomiInfoItemStateGroupDescription = null;
        android.graphics.drawable.Drawable romiInfoItemStateBackgroundDrawable = null;
        java.lang.String RomiInfoItemStateFeatureImageUrl = null;
        java.lang.String RomiInfoItemStateGroupInfo = null;
        java.lang.String RomiInfoItemStateRemoteDescription = null;
        org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 romiInfoItemState = mRomiInfoItemState;
        int RomiInfoItemStateBackground = 0;
        java.lang.String RomiInfoItemStateInfoImageUrl = null;
        boolean RomiInfoItemStateSeparatorVisible = false;
        java.lang.String RomiInfoItemStateRemoteTitle = null;
        java.lang.String RomiInfoItemStateGroupTitle = null;

        // The mask 0x6 covers the state bit and the initial bit. A new item state or a full
        // invalidate rereads all nine getters, while a view model change alone skips this work.
        if ((dirtyFlags & 0x6L) != 0) {
            if (romiInfoItemState != null) {
                // read romiInfoItemState.groupDescription
                RomiInfoItemStateGroupDescription = romiInfoItemState.getGroupDescription();
                // read romiInfoItemState.featureImageUrl
                RomiInfoItemStateFeatureImageUrl = romiInfoItemState.getFeatureImageUrl();
                // read romiInfoItemState.groupInfo
                RomiInfoItemStateGroupInfo = romiInfoItemState.getGroupInfo();
                // read romiInfoItemState.remoteDescription
                RomiInfoItemStateRemoteDescription = romiInfoItemState.getRemoteDescription();
                // read romiInfoItemState.infoImageUrl
                RomiInfoItemStateInfoImageUrl = romiInfoItemState.getInfoImageUrl();
                // read romiInfoItemState.isSeparatorVisible()
                RomiInfoItemStateSeparatorVisible = romiInfoItemState.isSeparatorVisible();
                // read romiInfoItemState.background
                RomiInfoItemStateBackground = romiInfoItemState.getBackground();
                // read romiInfoItemState.groupTitle
                RomiInfoItemStateGroupTitle = romiInfoItemState.getGroupTitle();
                // read romiInfoItemState.remoteTitle
                RomiInfoItemStateRemoteTitle = romiInfoItemState.getRemoteTitle();
            }

            // the background is a drawable resource id
            romiInfoItemStateBackgroundDrawable = androidx.core.content.ContextCompat.getDrawable(getRoot().getContext(), RomiInfoItemStateBackground);
        }
        // This second block uses the same mask, so all values are read before any view changes.
        // Group description, title and info get setVisibleWithTextOrGone alongside setText, the
        // two remote texts are only set, and the separator follows its boolean.
        if ((dirtyFlags & 0x6L) != 0) {
            org.kp.m.mmr.romilist.view.viewholders.ImageBindingAdaptersKt.loadImage(this.featureImageView, RomiInfoItemStateFeatureImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupDescriptionText, RomiInfoItemStateGroupDescription);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.groupDescriptionText, RomiInfoItemStateGroupDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupTitleText, RomiInfoItemStateGroupTitle);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.groupTitleText, RomiInfoItemStateGroupTitle);
            org.kp.m.mmr.romilist.view.viewholders.ImageBindingAdaptersKt.loadImage(this.infoImageView, RomiInfoItemStateInfoImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.groupInfoText, RomiInfoItemStateGroupInfo);
            org.kp.mobile.core.ViewBindingsKt.setVisibleWithTextOrGone(this.groupInfoText, RomiInfoItemStateGroupInfo);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, romiInfoItemStateBackgroundDrawable);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remoteTitleText, RomiInfoItemStateRemoteTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remoteDescriptionText, RomiInfoItemStateRemoteDescription);
            org.kp.mobile.core.ViewBindingsKt.setVisibleOrGone(this.separatorView, RomiInfoItemStateSeparatorVisible);
        }
        // The listener objects never change, so they are attached only on a full bind (0x4) and
        // not on each state update.
        if ((dirtyFlags & 0x4L) != 0) {
            this.linkText.setOnClickListener(linkClickListener);
            this.remoteTitleText.setOnClickListener(remoteTitleClickListener);
            this.remoteDescriptionText.setOnClickListener(remoteDescriptionClickListener);
        }
    }

    /**
     * Both fields are copied to locals first, so a setter on another thread cannot swap them
     * between the null check and the call.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // romiItemsListViewModel
        org.kp.m.mmr.romilist.viewmodel.RomiItemsListViewModel romiItemsListViewModel = mRomiItemsListViewModel;
        // romiInfoItemState
        org.kp.m.mmr.romilist.viewmodel.itemstates.RomiItemState2 romiInfoItemState = mRomiInfoItemState;
        // romiItemsListViewModel != null
        boolean romiItemsListViewModelJavaLangObjectNull = false;



        // Each case checks only the view model and passes the item state through as it is, so the
        // state may be null if none was set. Ids 1, 2 and 3 all end in
        // onMedicalRequestInfoItemClick with the same state, and a tap with no view model is
        // dropped.
        switch(sourceId) {
            case 2: {
                // romiItemsListViewModel != null
                romiItemsListViewModelJavaLangObjectNull = (romiItemsListViewModel) != (null);
                // romiItemsListViewModel != null
                if (romiItemsListViewModelJavaLangObjectNull) {


                    romiItemsListViewModel.onMedicalRequestInfoItemClick(romiInfoItemState);
                }
                break;
            }
            case 1: {
                // romiItemsListViewModel != null
                romiItemsListViewModelJavaLangObjectNull = (romiItemsListViewModel) != (null);
                // romiItemsListViewModel != null
                if (romiItemsListViewModelJavaLangObjectNull) {


                    romiItemsListViewModel.onMedicalRequestInfoItemClick(romiInfoItemState);
                }
                break;
            }
            case 3: {
                // romiItemsListViewModel != null
                romiItemsListViewModelJavaLangObjectNull = (romiItemsListViewModel) != (null);
                // romiItemsListViewModel != null
                if (romiItemsListViewModelJavaLangObjectNull) {


                    romiItemsListViewModel.onMedicalRequestInfoItemClick(romiInfoItemState);
                }
                break;
            }
        }
    }
}
