/*
 * Fills a wayfinding permission prompt from a WayfindingPermissionUIModel and sends its two button
 * clicks to a WayfindingEntryViewModel. Setting the data model, setting the view model and
 * invalidating each set a different dirty bit and request a rebind. executeBindings copies texts,
 * content descriptions, icon, background and text style from the data model, and attaches the
 * click listeners only after a full invalidate. Clicks reach _internalCallbackOnClick, which reads
 * both models at click time, so a view model set later is used without any rebinding.
 */
package org.kp.m.locator.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import org.kp.mobile.core.ViewBindingsKt;
import org.kp.m.locator.BR;
import org.kp.m.locator.generated.callback.ClickCallback;
import org.kp.m.wayfinding.viewmodel.WayfindingEntryViewModel;
import org.kp.m.wayfinding.viewmodel.WayfindingPermissionType;
import org.kp.m.wayfinding.viewmodel.WayfindingPermissionUIModel;

public class WayfindingPermissionBindingImpl extends WayfindingPermissionBinding implements ClickCallback.ClickHandler {
    /**
     * No layouts are included and no view is looked up by id.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = null;
    /**
     * The ids 1 and 2 given to each ClickCallback match the cases in _internalCallbackOnClick that
     * tell the primary action from the secondary one.
     */
    public final View.OnClickListener primaryClickListener;
    public final View.OnClickListener secondaryClickListener;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // value = -1L
    public long dirtyFlags;

    public WayfindingPermissionBindingImpl(@Nullable final DataBindingComponent dataBindingComponent, @NonNull final View view) {
        // Six view slots: 0 root, 1 icon, 2 header, 3 note, 4 primary button, 5 secondary text.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 6, WayfindingPermissionBindingImpl.INCLUDES, WayfindingPermissionBindingImpl.VIEWS_WITH_IDS));
    }

    public WayfindingPermissionBindingImpl(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (Button)array[4], (ImageView)array[1], (TextView)array[3], (TextView)array[2], (TextView)array[5]);
        this.dirtyFlags = -1L;
        this.primaryButton.setTag((Object)null);
        this.iconImage.setTag((Object)null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout)array[0];
        this.rootLayout.setTag((Object)null);
        this.noteText.setTag((Object)null);
        this.headerText.setTag((Object)null);
        this.secondaryButtonText.setTag((Object)null);
        this.setRootTag(view);
        // The listeners are created before invalidateAll, so the first executeBindings pass has
        // them ready to attach.
        this.secondaryClickListener = new ClickCallback(this, 2);
        this.primaryClickListener = new ClickCallback(this, 1);
        this.invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(final int n, final View view) {
        final boolean defaultHasDataModel = false;
        switch (n) {
            default: {
                break;
            }
            case 2: {
                // Both models are read when the click happens, so a click before either model is
                // set is ignored rather than failing.
                final WayfindingPermissionUIModel mDataModel = this.mDataModel;
                final WayfindingEntryViewModel mViewModel = this.mViewModel;
                int hasViewModel;
                if (mViewModel != null) {
                    hasViewModel = 1;
                }
                else {
                    hasViewModel = 0;
                }
                if (hasViewModel != 0) {
                    boolean hasDataModel = defaultHasDataModel;
                    if (mDataModel != null) {
                        hasDataModel = true;
                    }
                    if (hasDataModel) {
                        // Passes the data model's current permission type so the view model knows
                        // which permission the secondary action refers to.
                        mViewModel.onPermissionSecondaryActionClicked(mDataModel.getPermissionType());
                    }
                }
                break;
            }
            case 1: {
                final WayfindingPermissionUIModel mDataModel2 = this.mDataModel;
                final WayfindingEntryViewModel mViewModel2 = this.mViewModel;
                int hasViewModel2;
                if (mViewModel2 != null) {
                    hasViewModel2 = 1;
                }
                else {
                    hasViewModel2 = 0;
                }
                if (hasViewModel2 != 0) {
                    boolean hasDataModel2 = defaultHasDataModel;
                    if (mDataModel2 != null) {
                        hasDataModel2 = true;
                    }
                    if (hasDataModel2) {
                        // Same checks as the secondary case, but this one calls the primary action
                        // handler with the current permission type.
                        mViewModel2.onPermissionPrimaryActionClicked(mDataModel2.getPermissionType());
                    }
                }
                break;
            }
        }
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        String headerText = null;
        String secondaryButtonContentDesc = null;
        String primaryButtonText = null;
        String noteText = null;
        String secondaryButtonText = null;
        String primaryButtonContentDesc = null;
        WayfindingPermissionType permissionType = null;
        final WayfindingPermissionUIModel mDataModel = this.mDataModel;
        int backgroundRes = 0;
        int styleRes = 0;
        int drawableRes = 0;
        // 0x5 covers a new data model or a full invalidate. Example: after only setViewModel,
        // dirtyFlags is 2, and both 2 & 5 and 2 & 4 are 0, so this pass writes nothing.
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // A null data model leaves every string null and every resource id at 0.
            if (mDataModel != null) {
                secondaryButtonContentDesc = mDataModel.getSecondaryButtonContentDesc();
                primaryButtonText = mDataModel.getPrimaryButtonText();
                styleRes = mDataModel.getStyleRes();
                backgroundRes = mDataModel.getBackgroundRes();
                headerText = mDataModel.getHeader();
                noteText = mDataModel.getNote();
                secondaryButtonText = mDataModel.getSecondaryButtonText();
                primaryButtonContentDesc = mDataModel.getPrimaryButtonContentDesc();
                permissionType = mDataModel.getPermissionType();
            }
            if (permissionType != null) {
                // The icon comes from the permission type rather than from the data model itself.
                // With no type, it stays 0.
                drawableRes = permissionType.getDrawableRes();
            }
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            // View.setContentDescription exists from API level 4, and getBuildSdkInt reports the
            // running device's SDK level.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.primaryButton.setContentDescription(primaryButtonContentDesc);
                this.secondaryButtonText.setContentDescription(secondaryButtonContentDesc);
            }
            TextViewBindingAdapter.setText(this.primaryButton, primaryButtonText);
            ViewBindingsKt.setImageSrc(this.iconImage, drawableRes);
            ViewBindingsKt.setBackgroundDrawable(this.noteText, backgroundRes);
            ViewBindingsKt.setClickEventOnText(this.noteText, noteText, null, null, false, false);
            TextViewBindingAdapter.setText(this.headerText, headerText);
            TextViewBindingAdapter.setText(this.secondaryButtonText, (CharSequence)secondaryButtonText);
            // setTextAppearance(int) needs API 23, so on older devices the note keeps its existing
            // text style.
            if (ViewDataBinding.getBuildSdkInt() >= 23) {
                this.noteText.setTextAppearance(styleRes);
            }
        }
        // The listeners never change, so they are attached only after invalidateAll. Later model
        // changes do not need to reattach them.
        if ((dirtyFlags & 0x4L) != 0x0L) {
            this.primaryButton.setOnClickListener(this.primaryClickListener);
            this.secondaryButtonText.setOnClickListener(this.secondaryClickListener);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 4, which passes both the 0x5 and the 0x4 masks, so the next pass
            // rebinds content and listeners.
            this.dirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        // No observable fields are watched. Updates arrive only through the setters.
        return false;
    }

    public void setDataModel(@Nullable final WayfindingPermissionUIModel mDataModel) {
        this.mDataModel = mDataModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(BR.dataModel);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(final int n, @Nullable final Object o) {
        // Returns false for any id other than dataModel or viewModel, telling the caller the
        // variable was not handled.
        boolean b = true;
        if (BR.dataModel == n) {
            this.setDataModel((WayfindingPermissionUIModel)o);
        }
        else if (BR.viewModel == n) {
            this.setViewModel((WayfindingEntryViewModel)o);
        }
        else {
            b = false;
        }
        return b;
    }

    public void setViewModel(@Nullable final WayfindingEntryViewModel mViewModel) {
        // Stored for click handling. The 0x2 bit it sets matches no mask in executeBindings, so no
        // view is redrawn because of it.
        this.mViewModel = mViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
}
