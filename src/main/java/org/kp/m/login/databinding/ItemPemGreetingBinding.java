/*
 * Declares the greeting layout's single view, a PEMGreetingTextView, and its GreetingItemState
 * variable, and inflates item_pem_greeting; ItemPemGreetingBindingImpl does the binding.
 */
package org.kp.m.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.login.R;
import org.kp.m.login.pemdashboard.view.PEMGreetingTextView;
import org.kp.m.login.pemdashboard.viewmodel.GreetingItemState;

public abstract class ItemPemGreetingBinding extends ViewDataBinding {

    public final PEMGreetingTextView greetingView;
    /**
     * Written by setGreetingItem in the implementation; assigning it directly skips the dirty bit
     * and the rebind.
     */
    public GreetingItemState greetingItem;

    public ItemPemGreetingBinding(Object _bindingComponent, View _root,
                                  int _localFieldCount, @NonNull PEMGreetingTextView greeting) {
        super(_bindingComponent, _root, _localFieldCount);
        this.greetingView = greeting;
    }

    @NonNull
    public static ItemPemGreetingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        // Delegates to the four-argument overload, passing the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemPemGreetingBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root,
                                                 boolean attachToRoot,
                                                 @Nullable Object component) {
        // Returns the generated binding for item_pem_greeting; when attachToRoot is false, the
        // inflated view is not added to root.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.item_pem_greeting, root, attachToRoot, component);
    }
}
