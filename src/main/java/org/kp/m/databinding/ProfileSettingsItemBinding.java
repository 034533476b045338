/*
 * Binds one row of the profile settings landing list: a clickable root, a badge text (titleText),
 * a title text (subtitleText) and a chevron. executeBindings takes the badge text, a title
 * resource id and a notification type from the bound ProfileSettingsItemUiModel. It resolves the
 * title string through the root's Context, and the notification type supplies the badge
 * background. A click calls ProfileSettingsViewModel.onClick with the current item. Bit 0x1 is set
 * by the view-model setter, 0x4 by the item setter and 0x8 by the initial bind. Bits 0x10 and 0x20
 * are set only inside executeBindings to choose the badge-visibility branch.
 */
package org.kp.m.databinding;

import org.kp.app.R;
import android.content.Context;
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
import org.kp.m.dashboard.profilesettings.landingpage.SettingsBindingAdapters;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.SettingsUiModel.ProfileSettingsItemUiModel;
import org.kp.m.dashboard.profilesettings.landingpage.uimodels.UiNotificationType;
import org.kp.m.dashboard.profilesettings.landingpage.viewmodel.ProfileSettingsViewModel;
import org.kp.m.generated.callback.ClickCallback;

public class ProfileSettingsItemBinding extends ItemProfileSettingsCommonBinding implements ClickCallback.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The chevron has an id but no expressions, so it sits in slot 3.
        sViewsWithIds.put(R.id.iv_right_chevron, 3);
    }

    public final ConstraintLayout mboundView0;
    @Nullable
    public final View.OnClickListener mCallback0;
    public long mDirtyFlags = -1L;

    public ProfileSettingsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProfileSettingsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[2], (ImageView) bindings[3], (TextView) bindings[1]);
        this.titleText.setTag(null);
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        subtitleText.setTag(null);
        setRootTag(root);
        mCallback0 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reads both fields when the click happens. With a null view model the click does nothing,
        // but a null item is still passed to onClick.
        ProfileSettingsItemUiModel uiModel = mItemModel;
        ProfileSettingsViewModel viewModel = this.mViewModel;

        boolean viewModelNotNull = viewModel != null;
        if (viewModelNotNull) {
            viewModel.onClick(uiModel);
        }
    }

    @Override
    public void executeBindings() {
        long flags = 0;
        synchronized (this) {
            flags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        UiNotificationType notificationType = null;
        String title = null;
        boolean itemModelBadgeTextNotNullEmpty = false;
        int title1 = 0;
        int bindingBackGroundDrawable = 0;
        ProfileSettingsItemUiModel itemModel = this.mItemModel;
        String stringBindingTextF = null;

        // Mask 0xc covers the item bit 0x4 and the initial bit 0x8.
        if ((flags & 0xcL) != 0) {
            if (itemModel != null) {
                title = itemModel.getBadgeText();
                notificationType = itemModel.getUiNotificationType();
                title1 = itemModel.getTitle();
            }
            // Despite its name, this is true only when the badge text is an empty string. Both a
            // null and a non-empty badge give false.
            itemModelBadgeTextNotNullEmpty = title != null ? title.isEmpty() : false;

            View root = this.getRoot();
            Context context = root.getContext();
            // The title is a string resource id from the item, resolved with the root view's
            // Context.
            stringBindingTextF = context.getString(title1);

            if (notificationType != null) {
                int backGroundDrawable = notificationType.getBackGroundDrawable();
                bindingBackGroundDrawable = backGroundDrawable;
            }
            // Example: badge "3" gives false and sets 0x20, so the badge is shown. Badge "" gives
            // true and sets 0x10, so the notification type decides. A null badge also takes the
            // 0x20 path.
            if ((flags & 0xcL) != 0) {
                if (!itemModelBadgeTextNotNullEmpty) {
                    flags |= 0x20L;
                } else {
                    flags |= 0x10L;
                }
            }
        }

        boolean descriptionItemModelUiNotificationTypeNOTIFICATION = false;
        if ((flags & 0x10L) != 0) {
            // Compares the item's own notification type, not the mNotificationType stored by
            // setUiNotificationType.
            if (notificationType == UiNotificationType.NOTIFICATION) {
                descriptionItemModelUiNotificationTypeNOTIFICATION = true;
            }
        }
        boolean visibilityUiNotificationTypeNua = false;
        if ((flags & 0xcL) != 0) {
            // Outcome: the badge is visible unless its text is empty, and an empty badge is still
            // visible when the type is NOTIFICATION.
            if (!itemModelBadgeTextNotNullEmpty) {
                visibilityUiNotificationTypeNua = true;
            } else {
                visibilityUiNotificationTypeNua = descriptionItemModelUiNotificationTypeNOTIFICATION;
            }
        }

        if ((flags & 0xcL) != 0) {
            // Visibility, text, background and content description of the badge all come from the
            // same item in this pass, so they change together.
            ViewBindingsKt.setVisibleOrGone(titleText, visibilityUiNotificationTypeNua);
            TextViewBindingAdapter.setText(titleText, title);
            ViewBindingsKt.setImageBackground(titleText, bindingBackGroundDrawable);
            SettingsBindingAdapters.setBadgeContentDescription(titleText, itemModel);
            TextViewBindingAdapter.setText(subtitleText, stringBindingTextF);
            // The title view's content description repeats its text, but only when the build SDK
            // level reported is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                subtitleText.setContentDescription(stringBindingTextF);
            }
        }
        // The listener is attached only on the initial-bind pass. This is enough because
        // mCallback0 never changes and reads the current fields at click time.
        if ((flags & 0x8L) != 0) {
            mboundView0.setOnClickListener(mCallback0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 210 selects the view model, 276 the notification type and 277 the item. Any other id
        // returns false.
        if (210 == variableId) {
            setProfileSettingViewModel((ProfileSettingsViewModel) variable);
        } else if (276 == variableId) {
            setUiNotificationType((UiNotificationType) variable);
        } else if (277 == variableId) {
            setUimodel((ProfileSettingsItemUiModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setProfileSettingViewModel(@Nullable ProfileSettingsViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(210);
        super.requestRebind();
    }

    /**
     * Only stores the value. It sets no dirty bit, and executeBindings uses the item's own type
     * instead.
     */
    public void setUiNotificationType(@Nullable UiNotificationType uiNotificationType) {
        this.mNotificationType = uiNotificationType;
    }

    /**
     * Bit 0x4 falls inside the 0xc mask, so a new item rebinds the badge, the title and the
     * description on the next pass.
     */
    public void setUimodel(@Nullable ProfileSettingsItemUiModel uimodel) {
        this.mItemModel = uimodel;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(277);
        super.requestRebind();
    }
}
