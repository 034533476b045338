/*
 * Binds an area-of-care row in profile settings. The current region from AreaOfCareUiModel is a
 * string resource that becomes the subtitle text and its content description, and the badge flag
 * hides or shows the title. A click anywhere on the row calls onClickRegionSwitcher on
 * ProfileSettingsViewModel. Dirty bits are 1 for the view model, 2 for the UI model and 4 for the
 * initial bind.
 */
package org.kp.m.databinding;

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

import org.kp.app.R;
import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.AreaOfCareUiModel;
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class RegionSwitcherBindingImpl extends ProfileSettingsAreaOfCareBinding implements ClickCallback.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    public final View.OnClickListener onClickListener;
    public long mDirtyFlags;

    static {
        sIncludes = null;
        // Three views without binding tags, the location icon, the area-of-care text and the
        // chevron, are found by ID at slots 3 to 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.location_imageview, 3);
        sViewsWithIds.put(R.id.area_of_care_textview, 4);
        sViewsWithIds.put(R.id.iv_right_chevron, 5);
    }

    public RegionSwitcherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the two tagged TextViews at slots 1 and 2, and the three ID-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RegionSwitcherBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2], (ImageView) bindings[5], (ImageView) bindings[3]);
        this.mDirtyFlags = -1;
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.onClickListener = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Initial-bind bit only; mask 6 in executeBindings includes it, so the first pass
            // fills both texts and attaches the listener.
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setProfileSettingsViewModel(@Nullable ProfileSettingsViewModel profileSettingsViewModel) {
        this.mProfileSettingsViewModel = profileSettingsViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(211);
        super.requestRebind();
    }

    @Override
    public void setUimodel(@Nullable AreaOfCareUiModel uimodel) {
        this.mUimodel = uimodel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AreaOfCareUiModel uiModel = this.mUimodel;
        int region = 0;
        String subTitle = null;
        boolean badgeShown = false;
        // Mask 6 covers the UI model bit 2 and the initial-bind bit 4; a change of the view model
        // alone (flags 1) updates no view.
        if ((dirtyFlags & 6) != 0) {
            if (uiModel != null) {
                // The region is a string resource ID, resolved to text against the root's context
                // below; with a null model it stays 0 and the badge flag stays false.
                region = uiModel.getCurrentRegion();
                badgeShown = uiModel.isBadgeShown();
            }
            subTitle = getRoot().getContext().getString(region);
            // The title is visible only while the badge is not shown.
            badgeShown = !badgeShown;
        }
        if ((dirtyFlags & 6) != 0) {
            ViewBindingsKt.setVisibleOrGone(this.titleText, badgeShown);
            TextViewBindingAdapter.setText(this.subtitleText, subTitle);
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                // The resolved subtitle also serves as its own content description, applied only
                // when the build SDK level is at least 4.
                this.subtitleText.setContentDescription(subTitle);
            }
        }
        if ((dirtyFlags & 4) != 0) {
            // The listener goes on the root layout, so the whole row is clickable; it is attached
            // on the initial bind.
            this.rootLayout.setOnClickListener(this.onClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // A click does nothing while no view model has been set.
        ProfileSettingsViewModel profileSettingsViewModel = this.mProfileSettingsViewModel;
        boolean viewModelNotNull = profileSettingsViewModel != null;
        if (viewModelNotNull) {
            profileSettingsViewModel.onClickRegionSwitcher();
        }
    }

    @Override
    public boolean setVariable(int i, @Nullable Object o) {
        // 211 sets the view model and 277 the UI model; other IDs return false.
        if (211 == i) {
            setProfileSettingsViewModel((ProfileSettingsViewModel) o);
        } else if (277 != i) {
            return false;
        } else {
            setUimodel((AreaOfCareUiModel) o);
        }
        return true;
    }
}
