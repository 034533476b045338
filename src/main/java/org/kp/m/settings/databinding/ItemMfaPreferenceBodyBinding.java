/*
 * Binds the item_mfa_preference_body layout: two radio options, each paired with a label, inside a
 * radio group, followed by footer text and a continue button. It also holds slots for an
 * MfaPreferenceBodyItemState and an MfaPreferenceViewModel. Callers create it through inflate and
 * pass in the item state and view model through the two abstract setters that a subclass
 * implements.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.mfa.view.itemstate.MfaPreferenceBodyItemState;
import org.kp.m.settings.mfapreference.viewmodel.MfaPreferenceViewModel;

public abstract class ItemMfaPreferenceBodyBinding extends ViewDataBinding {


    public final RadioButton optionOneButton;
    public final TextView optionOneLabel;

    public final RadioButton optionTwoButton;
    public final TextView optionTwoLabel;

    public final RadioGroup optionGroup;
    public final TextView footerText;
    public final Button continueButton;
    /**
     * Plain public fields with no change notification of their own; only the abstract setters let
     * a subclass respond to new values.
     */
    public MfaPreferenceBodyItemState itemState;
    public MfaPreferenceViewModel viewModel;

    /**
     * Views are stored in the order given; a subclass must keep this order exactly, since several
     * parameters share the TextView and RadioButton types and a swapped pair would still compile.
     */
    public ItemMfaPreferenceBodyBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RadioButton optionOneButton

            , TextView optionOneLabel

            , RadioButton optionTwoButton

            , TextView optionTwoLabel

            , RadioGroup optionGroup

            , TextView footerText

            , Button continueButton

    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.optionOneButton = optionOneButton;
        this.optionOneLabel = optionOneLabel;
        this.optionTwoButton = optionTwoButton;
        this.optionTwoLabel = optionTwoLabel;
        this.optionGroup = optionGroup;
        this.footerText = footerText;
        this.continueButton = continueButton;
    }

    public abstract void setItemState(@Nullable MfaPreferenceBodyItemState itemState);

    @NonNull
    public static ItemMfaPreferenceBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemMfaPreferenceBodyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates item_mfa_preference_body through ViewDataBinding.inflateInternal, treating root
        // and attachToRoot as LayoutInflater does.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_mfa_preference_body, root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable MfaPreferenceViewModel viewModel);
}
