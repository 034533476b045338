/*
 * Abstract data binding base for the activity_update_mobile_number layout, holding final
 * references to its views and a slot for a PhoneNumberViewModel. Callers get an instance from
 * inflate, which has the data binding library inflate that layout and return its concrete binding
 * cast to this type. The constructor fills the view fields once, and a concrete subclass must
 * implement setViewModel to receive the model.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.R;
import org.kp.m.settings.contactinfo.viewmodel.PhoneNumberViewModel;

public abstract class ActivityUpdateMobileNumberBinding extends ViewDataBinding {
    public final Barrier emailBarrier;
    public final TextView emailDisclaimerText;
    public final ImageView emailAddressText;
    public final Button updateEmailButton;
    public final Barrier emailAddressBarrier;
    public final ImageView clearEmailIcon;
    public final TextView headerText;
    public final Guideline startGuideline;
    public final Guideline endGuideline;
    public final ConstraintLayout rootLayout;
    public final TextView errorText;
    public final EditText emailEditText;
    public final TextView emailLabelText;
    public final CheckBox termsCheckBox;
    public final TextView subtitleText;
    public final Barrier bottomBarrier;
    public final Button submitButton;
    public final TextView titleText;
    /**
     * Nothing in this class assigns it; the abstract setViewModel is the only declared way to
     * supply it.
     */
    public PhoneNumberViewModel viewModel;

    /**
     * Called by the generated subclass after it has located the views. _localFieldCount tells
     * ViewDataBinding how many observable fields the subclass will register. Each view argument is
     * stored in the field of the same position, so the subclass must pass them in exactly this
     * order.
     */
    public ActivityUpdateMobileNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier emailBarrier, TextView emailDisclaimerText,
                                                ImageView emailAddressText, Button updateEmailButton, Barrier emailAddressBarrier,
                                                ImageView clearEmailIcon, TextView headerText, Guideline startGuideline,
                                                Guideline endGuideline, ConstraintLayout rootLayout, TextView errorText, EditText emailEditText,
                                                TextView emailLabelText, CheckBox termsCheckBox, TextView subtitleText, Barrier bottomBarrier,
                                                Button submitButton, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emailBarrier = emailBarrier;
        this.emailDisclaimerText = emailDisclaimerText;
        this.emailAddressText = emailAddressText;
        this.updateEmailButton = updateEmailButton;
        this.emailAddressBarrier = emailAddressBarrier;
        this.clearEmailIcon = clearEmailIcon;
        this.headerText = headerText;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.rootLayout = rootLayout;
        this.errorText = errorText;
        this.emailEditText = emailEditText;
        this.emailLabelText = emailLabelText;
        this.termsCheckBox = termsCheckBox;
        this.subtitleText = subtitleText;
        this.bottomBarrier = bottomBarrier;
        this.submitButton = submitButton;
        this.titleText = titleText;
    }

    /**
     * Uses the global default DataBindingComponent from DataBindingUtil, which is null unless one
     * has been set, so this is the overload for ordinary callers.
     */
    @NonNull
    public static ActivityUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUpdateMobileNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal returns a plain ViewDataBinding; the cast succeeds because the binding
        // generated for this layout extends this class. With attachToRoot true the inflated view
        // is added to root; otherwise root only supplies layout parameters.
        return (ActivityUpdateMobileNumberBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_update_mobile_number,
                root, attachToRoot, component);
    }

    public abstract void setViewModel(@Nullable PhoneNumberViewModel viewModel);
}
