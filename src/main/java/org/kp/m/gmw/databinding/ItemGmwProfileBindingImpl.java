/*
 * Binds one profile row to its GmwHubViewState. executeBindings copies the title, a text style
 * chosen by the status flag, the icon and the icon's content description into the views, and
 * attaches one click listener to the row container. That listener is a ClickCallbackListener whose
 * target is this object. _internalCallbackOnClick reads the current view model and item state when
 * the row is clicked, so the listener never has to be replaced when either one changes. The
 * setters mark dirty bits under the lock and request a rebind.
 */
package org.kp.m.gmw.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.gmw.BR;
import org.kp.m.gmw.R;
import org.kp.m.gmw.generated.callback.ClickCallbackListener;
import org.kp.m.gmw.viewmodel.GmwHubViewModel;
import org.kp.m.gmw.viewmodel.itemstate.GmwHubViewState;

public class ItemGmwProfileBindingImpl extends ItemGmwProfileBinding implements ClickCallbackListener.ClickTarget {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow is located by id, in slot 3. Slots 0 to 2 hold the container, the icon
        // and the title as bound views.
        sViewsWithIds.put(R.id.profile_right_arrow_imageview, 3);
    }

    /**
     * Built once in the constructor, with this object as its target and source id 1.
     */
    public final View.OnClickListener mCallback2;

    // OnClickListener for Item click callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // gmwViewModel != null
        boolean gmwViewModelJavaLangObjectNull = false;
        // itemState
        GmwHubViewState itemState = mItemState;
        // gmwViewModel
        GmwHubViewModel gmwViewModel = mGmwViewModel;
        // gmwViewModel.onGMWItemClicked(itemState)

        gmwViewModelJavaLangObjectNull = (gmwViewModel) != (null);
        // Without a view model the click is dropped. Otherwise the item state is passed on as it
        // is, null included.
        if (gmwViewModelJavaLangObjectNull) {

            gmwViewModel.onGMWItemClicked(itemState);
        }
    }

    /**
     * Bit 0x1 marks a new view model, 0x2 a new item state and 0x4 a full refresh. The
     * constructor's invalidateAll replaces the initial -1 with 0x4.
     */
    public long mDirtyFlags = -1L;

    public ItemGmwProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public ItemGmwProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            );
        this.itemLayout.setTag(null);
        this.profileIcon.setTag(null);
        this.profileTitleText.setTag(null);
        setRootTag(root);
        mCallback2 = new ClickCallbackListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 passes both the 0x4 listener test and the 0x6 state test, so the first pass
                // both wires the click and fills the views.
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
        if (BR.gmwViewModel == variableId) {
            setGmwViewModel((GmwHubViewModel) variable);
        }
        else if (BR.itemState == variableId) {
            setItemState((GmwHubViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGmwViewModel(@Nullable GmwHubViewModel GmwViewModel) {
        this.mGmwViewModel = GmwViewModel;
        synchronized(this) {
            // 0x1 lies outside both tests in executeBindings, so a new view model redraws nothing
            // and is only read at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gmwViewModel);
        super.requestRebind();
    }
    @Override
    public void setItemState(@Nullable GmwHubViewState ItemState) {
        this.mItemState = ItemState;
        synchronized(this) {
            // 0x2 falls inside 0x6, so the next pass rewrites the title, style, icon and
            // description from the new state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.itemState);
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
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemState != null
        boolean itemStateJavaLangObjectNull = false;
        // access
        String access = null;
        // itemState.title
        String itemStateTitle = null;
        // itemState.icon
        int itemStateIcon = 0;
        // itemState.status
        boolean itemStateStatus = false;
        // itemState
        GmwHubViewState itemState = mItemState;

        if ((dirtyFlags & 0x6L) != 0) {

                // itemState != null
                itemStateJavaLangObjectNull = (itemState) != (null);
            // With a null state, title and access stay null, the icon stays 0 and the status stays
            // false, and these defaults are still written below.
            if (itemStateJavaLangObjectNull) {

                access = itemState.getAccess();
                itemStateTitle = itemState.getTitle();
                itemStateIcon = itemState.getIcon();
                itemStateStatus = itemState.getStatus();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full refresh, because the listener reads the variables when
            // clicked rather than when attached.
            this.itemLayout.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.profileTitleText, itemStateTitle);
            // The status flag selects the title's text style, and the title text is set just
            // before it.
            ViewBindingsKt.setStyleText(this.profileTitleText, itemStateStatus);
            ViewBindingsKt.setImageSrc(this.profileIcon, itemStateIcon);
            if (getBuildSdkInt() >= 4) {
                this.profileIcon.setContentDescription(access);
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): gmwViewModel
        flag 1 (0x2L): itemState
        flag 2 (0x4L): null
    flag mapping end*/
}
