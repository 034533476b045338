/*
 * Holds the text view and the two bound variables of the back-card web URL item layout, and
 * inflates that layout into a typed binding. Callers get it from either inflate overload and then
 * set cardViewModel and webUrlViewModel for the concrete binding to read.
 */
package org.kp.m.dmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.R;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardItemState;
import org.kp.m.dmc.memberidcard.details.viewmodel.BackCardViewModel;

public abstract class BackCardWebUrlBinding extends ViewDataBinding {

    public BackCardViewModel cardViewModel;

    public BackCardItemState webUrlViewModel;

    public final TextView webUrlText;

    /**
     * Passes the binding component, the root view and the count of observed local fields on to
     * ViewDataBinding, then keeps the layout's one text view.
     */
    public BackCardWebUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView webUrlText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.webUrlText = webUrlText;
    }

    @NonNull
    public static BackCardWebUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which is null unless one has been
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BackCardWebUrlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (BackCardWebUrlBinding) inflateInternal(inflater, R.layout.item_dmc_back_card_web_url, root, attachToRoot, component);
    }
}
