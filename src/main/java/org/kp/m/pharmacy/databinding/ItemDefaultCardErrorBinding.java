/*
 * Binds a default-card error row in the auto-refill setup flow: an icon, a title and a message.
 * The row is inflated from item_default_card_error through two inflate overloads; the shorter one
 * passes the default binding component to the longer one. A DefaultCardErrorItemState and a
 * SetUpAutoRefillViewModel are held in public fields, and this class declares no setters for them.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.setupautorefill.viewmodel.SetUpAutoRefillViewModel;
import org.kp.m.pharmacy.setupautorefill.viewmodel.itemstate.DefaultCardErrorItemState;

public abstract class ItemDefaultCardErrorBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView iconImage;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView messageText;

    /**
     * No setter is declared in this class for either variable; callers assign these fields
     * directly.
     */
    public DefaultCardErrorItemState itemState;

    public SetUpAutoRefillViewModel viewModel;

    public ItemDefaultCardErrorBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView messageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public static ItemDefaultCardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root may be null; with attachToRoot false the caller adds the returned root view to its
        // container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemDefaultCardErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if this class is the binding type mapped to
        // R.layout.item_default_card_error.
        return (ItemDefaultCardErrorBinding)ViewDataBinding.inflateInternal(inflater, R.layout.item_default_card_error, root, attachToRoot, component);
    }
}
