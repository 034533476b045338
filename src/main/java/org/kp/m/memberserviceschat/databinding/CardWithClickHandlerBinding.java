/*
 * Base binding for a card with a thumbnail, title and subtitle text, a primary and a secondary
 * button, and a click handler variable. Subclasses receive the seven views through the constructor
 * and implement the abstract setter for the listener.
 */
package org.kp.m.memberserviceschat.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class CardWithClickHandlerBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView thumbnail;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout cardContainer;
    @NonNull
    public final androidx.cardview.widget.CardView cardView;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final Button secondaryButton;

    /**
     * Public and nullable. It is read back through getClickHandler, and assigning it directly
     * skips whatever the subclass's setClickHandler does beyond storing it.
     */
    public org.kp.app.memberserviceschat.view.MemberServicesChatListener clickHandler;

    /**
     * Each argument is stored in a final field, so the views cannot be swapped after construction.
     */
    public CardWithClickHandlerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView thumbnail
        , TextView titleText
        , Button actionButton
        , androidx.constraintlayout.widget.ConstraintLayout cardContainer
        , androidx.cardview.widget.CardView cardView
        , TextView subtitleText
        , Button secondaryButton
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.cardContainer = cardContainer;
        this.cardView = cardView;
        this.subtitleText = subtitleText;
        this.secondaryButton = secondaryButton;
    }

    public abstract void setClickHandler(@Nullable org.kp.app.memberserviceschat.view.MemberServicesChatListener clickHandler);

    @Nullable
    public org.kp.app.memberserviceschat.view.MemberServicesChatListener getClickHandler() {
        return clickHandler;
    }
}
