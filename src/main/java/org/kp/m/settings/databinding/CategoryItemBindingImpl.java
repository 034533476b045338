package org.kp.m.settings.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.settings.SettingsBR;
import org.kp.m.settings.SettingsBindingAdaptersKt;
import org.kp.m.settings.generated.callback.ViewClickListener;
import org.kp.m.settings.viewmodel.SettingsViewModel;
import org.kp.m.settings.viewmodel.itemstate.PreferenceCategoryHeaderItemState;

/**
 * Binds a PreferenceCategoryHeaderItemState to a header row and forwards clicks on the card to the
 * SettingsViewModel.
 */
public class CategoryItemBindingImpl extends ItemSmartNotificationsPreferenceHeaderBinding implements ViewClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public CategoryItemBindingImpl(@Nullable DataBindingComponent bindings, @NonNull View root) {
        // Five slots: 0 the root, 1 the card, 2 the title, 3 the image, 4 the subtitle; no view is
        // looked up by id.
        this(bindings, root, mapBindings(bindings, root, 5, sIncludes, sViewsWithIds));
    }

    public CategoryItemBindingImpl(DataBindingComponent bindings, View root, Object[] bindings1) {
        super(bindings, root, 0
                , (android.widget.ImageView) bindings1[3]
                , (android.widget.TextView) bindings1[2]
                , (android.widget.TextView) bindings1[4]
        );
        this.imageView.setTag(null);
        this.titleText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings1[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings1[1];
        this.mboundView1.setTag(null);
        this.descriptionText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ViewClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 marks a full bind, which covers the item-state views and the one-time click
                // listener.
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
        if (SettingsBR.itemState == variableId) {
            setItemState((PreferenceCategoryHeaderItemState) variable);
        }
        else if (SettingsBR.viewModel == variableId) {
            setViewModel((SettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItemState(@Nullable PreferenceCategoryHeaderItemState ItemState) {
        this.itemState = ItemState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(SettingsBR.itemState);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable SettingsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 is outside every mask in executeBindings, so a new view model triggers no
            // view updates; it is read only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(SettingsBR.viewModel);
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
            // Copying and clearing under the lock keeps changes made during binding for the next
            // pass.
            mDirtyFlags = 0;
        }
        PreferenceCategoryHeaderItemState itemState = this.itemState;
        boolean androidXDatabindingViewDataBindingSafeUnboxItemEnabled = false;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemTitleAccessLabel = null;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxItemTitle = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxItemIsCCPEnabled = false;
        boolean ItemIsCCPEnabled1 = false;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null item state every value stays false or null: enabled is passed as
                // false, and the card and subtitle get the flags for isCCPEnabled being false.
                if (itemState != null) {
                    // read itemState.enabled
                    androidXDatabindingViewDataBindingSafeUnboxItemEnabled = itemState.getEnabled();
                    // read itemState.titleAccessLabel
                    androidXDatabindingViewDataBindingSafeUnboxItemTitleAccessLabel = itemState.getTitleAccessLabel();
                    // read itemState.title
                    androidXDatabindingViewDataBindingSafeUnboxItemTitle = itemState.getTitle();
                    // read itemState.isCCPEnabled
                    androidXDatabindingViewDataBindingSafeUnboxItemIsCCPEnabled = itemState.isCCPEnabled();
                }


                // read !itemState.isCCPEnabled
                ItemIsCCPEnabled1 = !androidXDatabindingViewDataBindingSafeUnboxItemIsCCPEnabled;
        }
        // The card and the subtitle receive opposite flags derived from isCCPEnabled. Both the
        // title and the subtitle show the same title string.
        if ((dirtyFlags & 0x5L) != 0) {

            SettingsBindingAdaptersKt.setAlphaBasedOnEnable(this.imageView, androidXDatabindingViewDataBindingSafeUnboxItemEnabled);
            TextViewBindingAdapter.setText(this.titleText, androidXDatabindingViewDataBindingSafeUnboxItemTitle);
            SettingsBindingAdaptersKt.setAlphaBasedOnEnable(this.titleText, androidXDatabindingViewDataBindingSafeUnboxItemEnabled);
            ViewBindingsKt.setVisibleOrGone(this.mboundView1, androidXDatabindingViewDataBindingSafeUnboxItemIsCCPEnabled);
            TextViewBindingAdapter.setText(this.descriptionText, androidXDatabindingViewDataBindingSafeUnboxItemTitle);
            SettingsBindingAdaptersKt.setAlphaBasedOnEnable(this.descriptionText, androidXDatabindingViewDataBindingSafeUnboxItemEnabled);
            ViewBindingsKt.setVisibleOrGone(this.descriptionText, ItemIsCCPEnabled1);
            if (getBuildSdkInt() >= 4) {
                // The title view's content description is its access label, not the displayed
                // title.
                this.titleText.setContentDescription(androidXDatabindingViewDataBindingSafeUnboxItemTitleAccessLabel);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Set only on a full bind, so the same listener stays attached through later
            // item-state changes.
            this.mboundView1.setOnClickListener(mCallback1);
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
        PreferenceCategoryHeaderItemState itemState = this.itemState;
        // Fields are read once into locals so a setter on another thread cannot swap them between
        // the null checks and the call.
        SettingsViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        boolean viewModelJavaLangObjectNull1 = false;



        // viewModel != null
        viewModelJavaLangObjectNull = (viewModel) != (null);
        // A click does nothing unless both the view model and the item state are set; only the
        // title is passed on.
        if (viewModelJavaLangObjectNull) {



            viewModelJavaLangObjectNull1 = (itemState) != (null);
            if (viewModelJavaLangObjectNull1) {


                viewModel.onCategorySelected(itemState.getTitle());
            }
        }
    }
}
