/*
 * Exposes the views of the activity_update_email_notification layout, built around a KPEditText
 * for the email address, the text views around it and a submit button, together with a slot for an
 * UpdateEmailViewModel. The three-argument inflate passes through to the four-argument form with
 * DataBindingUtil's default component, which inflates that layout via
 * ViewDataBinding.inflateInternal. A subclass supplies setViewModel, which is how the view model
 * reaches the binding.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.emailchannel.viewmodel.UpdateEmailViewModel;
import org.kp.m.widget.KPEditText;

public abstract class ActivityUpdateEmailNotificationBinding extends ViewDataBinding {


    public final TextView titleView;
    public final TextView subtitleView;
    public final KPEditText emailEditText;
    public final TextView errorView;
    public final RelativeLayout emailContainer;
    public final TextView helperView;
    public final TextView infoView;
    public final Button submitButton;
    /**
     * Public and mutable, and null until something sets it, so code reading it must allow for no
     * view model being bound yet.
     */
    public UpdateEmailViewModel viewModel;

    /**
     * Each view argument is stored unchanged in its final field, and _localFieldCount goes to
     * ViewDataBinding as the number of observed local fields.
     */
    public ActivityUpdateEmailNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView titleView

            , TextView subtitleView

            , KPEditText emailEditText

            , TextView errorView

            , RelativeLayout emailContainer

            , TextView helperView

            , TextView infoView

            , Button submitButton

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.emailEditText = emailEditText;
        this.errorView = errorView;
        this.emailContainer = emailContainer;
        this.helperView = helperView;
        this.infoView = infoView;
        this.submitButton = submitButton;
    }

    @NonNull
    public static ActivityUpdateEmailNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component in place of a caller-supplied one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateEmailNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_update_email_notification; root and attachToRoot follow
        // LayoutInflater's usual meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_email_notification, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable UpdateEmailViewModel viewModel);
}
