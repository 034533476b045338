/*
 * Abstract data binding for the MFA screen layout that holds only its RecyclerView and declares no
 * bound variables. The three-argument inflate passes the default binding component to the
 * four-argument form, which inflates R.layout.activity_mfa through inflateInternal.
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

public abstract class MfaActivityBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    /**
     * The subclass supplies the RecyclerView found in the layout, and the reference is final.
     */
    public MfaActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static MfaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MfaActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true and a non-null root, the inflated layout is added to root before
        // the binding is returned.
        return ViewDataBinding.<MfaActivityBinding>inflateInternal(inflater, R.layout.activity_mfa,
                root, attachToRoot, component);
    }
}
