/*
 * Abstract binding for the fragment_gmw_rx_transfer layout: the static inflate methods build a
 * concrete binding from that layout id, and the constructor stores typed references to the card's
 * views. A subclass supplies setGmwTaskViewModel, which decides how the view model reaches those
 * views.
 */
package org.kp.m.gmw.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.gmw.viewmodel.GmwRxTransferViewModel;

public abstract class RxTransferBinding extends ViewDataBinding {
    /**
     * Uses the default binding component from DataBindingUtil and delegates to the four-argument
     * overload.
     */
    @NonNull
    public static RxTransferBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates fragment_gmw_rx_transfer through inflateInternal and returns the binding created
     * for it, attaching to root only when attachToRoot is true.
     */
    @Deprecated
    @NonNull
    public static RxTransferBinding inflate(@NonNull LayoutInflater i, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RxTransferBinding>inflateInternal(i, org.kp.m.gmw.R.layout.fragment_gmw_rx_transfer, root, attachToRoot, component);
    }

    public final androidx.constraintlayout.widget.Barrier rxTransferBarrier;
    public final androidx.cardview.widget.CardView cardView;
    public final android.widget.ImageView iconImage;
    public final androidx.appcompat.widget.AppCompatButton primaryButton;
    public final androidx.appcompat.widget.AppCompatButton secondaryButton;
    public final android.widget.TextView descriptionText;
    public final android.widget.TextView numberText;
    public final android.widget.TextView statusText;
    public final android.widget.TextView headerText;
    /**
     * Holds the view model last set through the subclass setter; it is null until then.
     */
    public GmwRxTransferViewModel mGmwTaskViewModel;

    /**
     * _localFieldCount tells the base class how many observable slots the subclass tracks; the
     * view references are stored exactly as passed.
     */
    public RxTransferBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.constraintlayout.widget.Barrier rxTransferBarrier, androidx.cardview.widget.CardView cardView, android.widget.ImageView iconImage, androidx.appcompat.widget.AppCompatButton primaryButton, androidx.appcompat.widget.AppCompatButton secondaryButton, android.widget.TextView descriptionText, android.widget.TextView numberText, android.widget.TextView statusText, android.widget.TextView headerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rxTransferBarrier = rxTransferBarrier;
        this.cardView = cardView;
        this.iconImage = iconImage;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.descriptionText = descriptionText;
        this.numberText = numberText;
        this.statusText = statusText;
        this.headerText = headerText;
    }
    public abstract void setGmwTaskViewModel(@Nullable GmwRxTransferViewModel gmwTaskViewModel);
}
