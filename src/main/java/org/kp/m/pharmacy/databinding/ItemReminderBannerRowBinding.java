/*
 * Binds a landing-screen banner row: an action button, a leading icon, a title, a subtitle and an
 * end icon. The row is inflated from item_get_reminders_to_take_banner_row. The three-argument
 * inflate passes the default binding component to the four-argument form. An
 * AvailableToRemindersToTakeBannerItemState and a LandingScreenViewModel are supplied afterwards
 * through two abstract setters.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.landingscreen.viewmodel.LandingScreenViewModel;
import org.kp.m.pharmacy.landingscreen.viewmodel.itemState.AvailableToRemindersToTakeBannerItemState;

public abstract class ItemReminderBannerRowBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton actionButton;

    /**
     * iconImage and endIcon are both AppCompatImageView, so only constructor parameter position
     * tells them apart.
     */
    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatImageView endIcon;

    /**
     * Public and mutable; setItemState and setViewModel are the declared ways to supply these
     * variables.
     */
    public AvailableToRemindersToTakeBannerItemState itemState;

    public LandingScreenViewModel viewModel;

    public ItemReminderBannerRowBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton actionButton, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatImageView endIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.endIcon = endIcon;
    }

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setItemState(@Nullable AvailableToRemindersToTakeBannerItemState availableToRemindersToTakeBannerItemState);

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable LandingScreenViewModel landingScreenViewModel);

    @NonNull
    public static ItemReminderBannerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the returned root view is not added to root and the caller
        // attaches it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemReminderBannerRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this class is the binding type mapped to
        // R.layout.item_get_reminders_to_take_banner_row.
        return (ItemReminderBannerRowBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_get_reminders_to_take_banner_row, root, attachToRoot, component);
    }
}
