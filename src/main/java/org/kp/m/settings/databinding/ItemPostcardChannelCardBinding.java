/*
 * Gives typed access to a postcard channel card's CardView, icon, title and subtitle, and declares
 * one PostcardPreferenceItemState variable. The constructor only stores the four views it
 * receives. setItemState is abstract, so how the state fills the icon and texts is left to the
 * concrete subclass. ActivityPostcardChannelBinding exposes an instance of this type as its
 * channelCardItem field.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState;

public abstract class ItemPostcardChannelCardBinding extends ViewDataBinding {
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView titleTextView;

    @NonNull
    public final TextView subtitleTextView;

    /**
     * Stays null until a subclass setter assigns a state. Views read through it must therefore
     * handle null.
     */
    public PostcardPreferenceItemState mItemState;

    public ItemPostcardChannelCardBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardView, ImageView iconImage, TextView titleTextView, TextView subtitleTextView) {
        // The superclass is initialised first, then the four view references are kept unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.titleTextView = titleTextView;
        this.subtitleTextView = subtitleTextView;
    }

    public abstract void setItemState(@Nullable PostcardPreferenceItemState itemState);
}
