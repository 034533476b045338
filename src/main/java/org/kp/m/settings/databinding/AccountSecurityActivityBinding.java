/*
 * Abstract data binding for the account security screen layout, holding its RecyclerView and the
 * bound view model. The three-argument inflate delegates to the four-argument form with the
 * default binding component. That form inflates R.layout.activity_account_security through
 * inflateInternal, while the concrete subclass supplies the view references to the constructor.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.settings.R;
import org.kp.m.settings.accountsecurity.viewmodel.AccountSecurityViewModel;

public abstract class AccountSecurityActivityBinding extends ViewDataBinding {
    /**
     * Assigned by the subclass's setViewmodel and null until a view model is bound.
     */
    public AccountSecurityViewModel accountSecurityViewModel;

    public final RecyclerView recyclerView;

    /**
     * The local field count goes to the base class. The subclass passes zero, so no observable
     * fields are tracked.
     */
    public AccountSecurityActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static AccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AccountSecurityActivityBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup root, boolean attachToRoot,
                                                         @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root, and root may be null.
        return ViewDataBinding.<AccountSecurityActivityBinding>inflateInternal(inflater,
                R.layout.activity_account_security, root, attachToRoot, component);
    }
}
