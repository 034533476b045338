/*
 * Abstract binding for one email-card row, holding the checked text view and the view model and
 * item state that a concrete subclass applies to it. The inflate methods create it from layout
 * item_email_card, and the abstract setters let callers assign variables through this type.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.emailcard.viewmodel.EmailCardViewModel;
import org.kp.m.dmc.emailcard.viewmodel.itemstates.EmailCardItemState;

public abstract class EmailCardItemBinding extends ViewDataBinding {

    /**
     * Assigned through the setters declared below; in the concrete binding only itemState feeds
     * the view.
     */
    public EmailCardViewModel viewModel;
    public EmailCardItemState itemState;
    @NonNull
    public final AppCompatCheckedTextView emailCard;

    @NonNull
    public static EmailCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static EmailCardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (EmailCardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_email_card, root, attachToRoot, bindingComponent);
    }

    public EmailCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatCheckedTextView emailCard
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailCard = emailCard;
    }
    /**
     * Implementations store the state and schedule a rebind that refreshes emailCard from it.
     */
    public abstract void setItemState(@Nullable EmailCardItemState ItemState);
    public abstract void setViewModel(@Nullable EmailCardViewModel ViewModel);
}
