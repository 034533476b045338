/*
 * Groups the postcard channel screen's app bar and toolbar with three nested bindings: a card, a
 * footer and a switch item. It declares three variables: a preference item state, a switch item
 * state and a PostcardPreferenceViewModel. The nested fields are bindings rather than views, so
 * each section's views are reached through that binding's own fields. All three setters are
 * abstract; a concrete subclass decides how each variable flows into the nested bindings.
 */
package org.kp.m.settings.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState;
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel;
import org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState;

public abstract class ActivityPostcardChannelBinding extends ViewDataBinding {
    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ItemPostcardChannelCardBinding channelCardItem;

    @NonNull
    public final ItemPostcardChannelBinding channelFooterItem;

    @NonNull
    public final PostcardChannelBaseBinding channelSwitchItem;

    @NonNull
    public final Toolbar toolbar;

    /**
     * The three variable fields stay null until a subclass setter stores them. They are public and
     * mutable, unlike the final view and binding fields.
     */
    public PostcardPreferenceItemState mItemState;

    public PostcardSwitchItemState mSwitchItemState;

    public PostcardPreferenceViewModel mViewModel;

    public ActivityPostcardChannelBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ItemPostcardChannelCardBinding channelCardItem, ItemPostcardChannelBinding channelFooterItem, PostcardChannelBaseBinding channelSwitchItem, Toolbar toolbar) {
        // Stores the nested bindings as given. Their own variables are not set here, so each
        // section shows nothing bound until something assigns them.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.channelCardItem = channelCardItem;
        this.channelFooterItem = channelFooterItem;
        this.channelSwitchItem = channelSwitchItem;
        this.toolbar = toolbar;
    }

    public abstract void setItemState(@Nullable PostcardPreferenceItemState itemState);

    public abstract void setSwitchItemState(@Nullable PostcardSwitchItemState switchItemState);

    public abstract void setViewModel(@Nullable PostcardPreferenceViewModel viewModel);
}
