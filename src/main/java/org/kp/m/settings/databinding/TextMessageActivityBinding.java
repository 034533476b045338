/*
 * Typed access to the text message preference screen layout. It exposes the layout's RecyclerView
 * and a TextChannelViewModel2 variable, which a screen passes in through setViewModel after
 * calling inflate.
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
import org.kp.m.settings.textchannel.viewmodel.TextChannelViewModel2;

public abstract class TextMessageActivityBinding extends ViewDataBinding {
    /**
     * Found at construction through the id preference_recyclerview and never reassigned.
     */
    public final RecyclerView recyclerView;

    /**
     * Set through setViewModel. Binding passes never read it to update views.
     */
    public TextChannelViewModel2 viewModel;


    public TextMessageActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static TextMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the library's default binding component so globally registered adapters apply.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    
    @Deprecated
    @NonNull
    public static TextMessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_text_message. root may be null when the view is attached later.
        return ViewDataBinding.<TextMessageActivityBinding>inflateInternal(inflater, R.layout.activity_text_message, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable TextChannelViewModel2 viewModel);

}
