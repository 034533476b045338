/*
 * Holds the accept and decline buttons and the web view of the appts_activity_legal_consent
 * layout, together with its LegalConsentViewModel. The inflate methods load that layout, and a
 * subclass provides the abstract setter.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.presentation.viewmodel.LegalConsentViewModel;

public abstract class LegalConsentBinding extends ViewDataBinding {

    public final Button acceptButton;
    public final WebView webView;
    public final Button declineButton;

    public LegalConsentViewModel legalConsentViewModel;

    /**
     * The view references are final and set once here, so only the view model field can change
     * later.
     */
    public LegalConsentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button acceptButton, WebView webView, Button declineButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.webView = webView;
        this.declineButton = declineButton;
    }

    @NonNull
    public static LegalConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Passes the default binding component, so both overloads inflate the same layout the same
        // way.
        return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LegalConsentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LegalConsentBinding>inflateInternal(inflater, R.layout.appts_activity_legal_consent, viewGroup, attachToRoot, component);
    }

    /**
     * A subclass decides how a new view model reaches the buttons and web view; the parameter may
     * be null.
     */
    public abstract void setLegalConsentViewModel(@Nullable LegalConsentViewModel legalConsentViewModel);
}
