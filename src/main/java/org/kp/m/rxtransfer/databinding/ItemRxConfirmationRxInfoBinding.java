/*
 * Abstract data-binding base for one prescription-info row of the confirmation list. It exposes
 * five text views (two title and subtitle pairs plus a footer) and an RxInfoItemState field. It
 * inflates R.layout.item_rx_confirmation_rx_info through ViewDataBinding.inflateInternal.
 */
package org.kp.m.rxtransfer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.rxtransfer.R;
import org.kp.m.rxtransfer.rxconfirmation.viewmodel.itemstate.RxInfoItemState;

public abstract class ItemRxConfirmationRxInfoBinding extends ViewDataBinding {

    public final AppCompatTextView firstSubtitleView;
    public final AppCompatTextView firstTitleView;
    public final AppCompatTextView footerView;
    public final AppCompatTextView secondSubtitleView;
    public final AppCompatTextView secondTitleView;
    /**
     * This field is not final and is never assigned in this class, so it stays null until
     * something outside sets it.
     */
    public RxInfoItemState viewModel;

    /**
     * The first three parameters go to ViewDataBinding. The other five are assigned by position to
     * the first subtitle, first title, footer, second subtitle and second title views, so the
     * order of the arguments, not the parameter names, decides which field each view lands in.
     */
    public ItemRxConfirmationRxInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView bindingComponent, AppCompatTextView root, AppCompatTextView view, AppCompatTextView localFieldCount,
                                              AppCompatTextView localFieldId) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSubtitleView = bindingComponent;
        this.firstTitleView = root;
        this.footerView = view;
        this.secondSubtitleView = localFieldCount;
        this.secondTitleView = localFieldId;
    }

    @NonNull
    public static ItemRxConfirmationRxInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                          boolean attachToParent) {
        // Delegates to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemRxConfirmationRxInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup,
                                                          boolean attachToParent, @Nullable Object component) {
        // Throws ClassCastException if inflateInternal produces a binding that is not this type or
        // a subclass of it.
        return ((ItemRxConfirmationRxInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_rx_confirmation_rx_info,
                viewGroup, attachToParent, component));
    }
}
