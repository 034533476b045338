/*
 * Data-binding base for the home footer that points to the app store. It holds a
 * DrawableCenterButton action, a title and a description, bound to a GoToPlayStoreUiModel and a
 * HomeViewModel. The static inflate methods build it from item_home_got_to_play_store_footer.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;
import org.kp.m.widget.DrawableCenterButton;

public abstract class ItemHomeGotToPlayStoreFooterBinding extends ViewDataBinding {
    @NonNull
    public final DrawableCenterButton actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView descriptionText;

    /**
     * Footer state and the home view model; both are plain public fields that stay null until set.
     */
    public DashboardUiModel.GoToPlayStoreUiModel mItemState;
    public HomeViewModel mViewModel;

    /**
     * Arguments run button, title, description; the two TextViews share a type, so swapping them
     * would compile but bind the wrong text.
     */
    public ItemHomeGotToPlayStoreFooterBinding(Object _bindingComponent, View _root, int _localFieldCount, DrawableCenterButton actionButton, TextView titleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public static ItemHomeGotToPlayStoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component so the caller need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemHomeGotToPlayStoreFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed footer layout and returns it typed as this binding.
        return ViewDataBinding.<ItemHomeGotToPlayStoreFooterBinding>inflateInternal(inflater, R.layout.item_home_got_to_play_store_footer, root, attachToRoot, component);
    }
}
