/*
 * Binds one row of an info list to an item state and forwards taps on the row to a view model. Two
 * variables, the item state and the view model, each have their own dirty bit, and a third bit
 * marks full invalidation. executeBindings copies the item's texts, accessibility labels, image
 * URL and separator flag into the row's views. It attaches the row click listener only on
 * invalidation. A click reaches _internalCallbackOnClick, which reads both variables at that
 * moment and passes the item's id to the view model.
 */
package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.R;
import org.kp.m.settings.generated.callback.ViewClickListener;

public class DataSharingAndAuthItemBinding extends DataSharingAuthInfoBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the arrow button needs an id entry. The other slots, 0 to 4, are filled by
        // mapBindings without one.
        sViewsWithIds.put(R.id.data_sharing_and_auth_arrow_imagebutton, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    // listeners
    public final View.OnClickListener itemClickListener;

    /**
     * Bit 0x1 is itemState, 0x2 is viewModel and 0x4 is full invalidation. The initial -1 sets
     * them all.
     */
    public long mDirtyFlags = -1L;

    public DataSharingAndAuthItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public DataSharingAndAuthItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5], (TextView) bindings[3]
                , (ImageView) bindings[1], (TextView) bindings[2]
                , (View) bindings[4]);
        this.titleText.setTag(null);
        this.infoIcon.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        itemClickListener = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with the invalidation bit only. Both masks in
                // executeBindings include 0x4, so the texts and the click listener are both
                // refreshed.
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
        if (org.kp.m.settings.SettingsBR.itemState == variableId) {
            setItemState((org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState) variable);
        }
        else if (org.kp.m.settings.SettingsBR.viewModel == variableId) {
            setViewModel((org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Returns true for itemState and viewModel and false for any other id.
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(org.kp.m.settings.SettingsBR.viewModel);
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
        String itemStateDescription = null;
        String itemStateTitle = null;
        String itemStateTitleADA = null;
        boolean itemStateSeparatorVisible = false;
        String itemStateImageADA = null;
        org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState itemState = this.itemState;
        String itemStateImageURL = null;
        String itemStateDescriptionADA = null;

        // 0x5 is the itemState bit plus invalidation. A viewModel change alone (0x2) skips this
        // block, because the view model is read only at click time.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null itemState leaves every text, label and URL null and the separator flag
                // false, so the divider is hidden.
                if (itemState != null) {
                    // read itemState.getDescription()
                    itemStateDescription = itemState.getDescription();
                    // read itemState.getSeparatorVisible()
                    itemStateSeparatorVisible = itemState.getSeparatorVisible();
                    // read itemState.getImageADA()
                    itemStateImageADA = itemState.getImageADA();
                    // read itemState.getDescriptionADA()
                    itemStateDescriptionADA = itemState.getDescriptionADA();
                    // read itemState.getTitle()
                    itemStateTitle = itemState.getTitle();
                    // read itemState.getImageURL()
                    itemStateImageURL = itemState.getImageURL();
                    // read itemState.getTitleADA()
                    itemStateTitleADA = itemState.getTitleADA();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Content descriptions are set only when the build SDK value is at least 4. The text,
            // image and divider updates below run either way.
            if (getBuildSdkInt() >= 4) {
                this.titleText.setContentDescription(itemStateDescriptionADA);
                this.infoIcon.setContentDescription(itemStateImageADA);
                this.descriptionText.setContentDescription(itemStateTitleADA);
            }

            TextViewBindingAdapter.setText(this.titleText, itemStateDescription);
            // The image URL goes to the list's own adapter, which loads it into the icon. It is
            // passed as null when itemState is null.
            org.kp.m.settings.datasharingandauth.view.DataSharingAndAuthBindingAdapters.loadDataSharingAndAuthImage(this.infoIcon, itemStateImageURL);
            TextViewBindingAdapter.setText(this.descriptionText, itemStateTitle);
            ViewBindingsKt.setVisibleOrGone(this.divider, itemStateSeparatorVisible);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener reads itemState and viewModel when clicked rather than capturing them.
            // Attaching it once per invalidation is therefore enough.
            this.rootLayout.setOnClickListener(itemClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        org.kp.m.settings.datasharingandauth.viewmodel.itemstate.DataSharingAndAuthInfoItemState itemState = this.itemState;
        // Both fields are copied to locals so that a setter on another thread can't swap one
        // between the null check and the call.
        org.kp.m.settings.datasharingandauth.viewmodel.DataSharingAndAuthViewModel viewModel = this.viewModel;

        // The click does nothing unless both viewModel and itemState are set. Only then is the
        // item's id passed to onListItemClicked.
        if (viewModel != null) {
            if (itemState != null) {
                // read viewModel.onListItemClicked(itemState.getId())
                viewModel.onListItemClicked(itemState.getId());
            }
        }
    }
}
