/*
 * Declares the view references and variables for the "what to expect" card on the transfer
 * confirmation screen. The card has a title, three numbered steps that each have a header and a
 * message, three bullet images and a divider. The confirmation view model and the card's item
 * state are held as fields and filled in by a concrete subclass, which decides how their values
 * reach the views. Instances come from the inflate methods, which hand layout
 * item_rx_confirmation_what_to_expect to the data-binding library.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.RxConfirmationViewModel;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.WhatToExpectItemState;

public abstract class ItemRxWhatToExpectBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView bullet1Image;

    @NonNull
    public final AppCompatImageView bullet2Image;

    @NonNull
    public final AppCompatImageView bullet3Image;

    @NonNull
    public final View dividerView;

    @NonNull
    public final AppCompatTextView stepTwoHeaderText;

    @NonNull
    public final AppCompatTextView stepThreeHeaderText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView stepOneMessageText;

    @NonNull
    public final AppCompatTextView stepOneHeaderText;

    @NonNull
    public final AppCompatTextView stepTwoMessageText;

    @NonNull
    public final AppCompatTextView stepThreeMessageText;

    /**
     * The subclass reads this when a span is clicked, so it may be set or replaced at any time
     * after inflation.
     */
    public RxConfirmationViewModel mViewModel;

    /**
     * Source of every string shown in the card; when it is null, the subclass passes null for each
     * text.
     */
    public WhatToExpectItemState mItemState;

    /**
     * Only stores views that are already inflated and does no lookup, so the caller must supply
     * them in this parameter order.
     */
    public ItemRxWhatToExpectBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView bullet1Image, AppCompatImageView bullet2Image, AppCompatImageView bullet3Image, View dividerView, AppCompatTextView stepTwoHeaderText, AppCompatTextView stepThreeHeaderText, AppCompatTextView titleText, AppCompatTextView stepOneMessageText, AppCompatTextView stepOneHeaderText, AppCompatTextView stepTwoMessageText, AppCompatTextView stepThreeMessageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bullet1Image = bullet1Image;
        this.bullet2Image = bullet2Image;
        this.bullet3Image = bullet3Image;
        this.dividerView = dividerView;
        this.stepTwoHeaderText = stepTwoHeaderText;
        this.stepThreeHeaderText = stepThreeHeaderText;
        this.titleText = titleText;
        this.stepOneMessageText = stepOneMessageText;
        this.stepOneHeaderText = stepOneHeaderText;
        this.stepTwoMessageText = stepTwoMessageText;
        this.stepThreeMessageText = stepThreeMessageText;
    }

    /**
     * Abstract so that code can set the view model through a typed setter; itemState has no
     * abstract setter at this level.
     */
    public abstract void setViewModel(@Nullable RxConfirmationViewModel viewModel);

    @NonNull
    public static ItemRxWhatToExpectBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRxWhatToExpectBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When non-null, the component supplies binding adapters for this one inflation instead of
        // the default component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_rx_confirmation_what_to_expect, root, attachToRoot, component);
    }

}
