/*
 * Gives typed access to the views of an address entry form: name, street and phone inputs, each
 * beside a TextInputLayout field, a state spinner, many text views, toolbar controls and a
 * checkbox. The constructor receives views that a subclass has already resolved and stores each
 * one in a final field, so the references never change after construction. Two bound variables, a
 * DeliveryAddressViewState and an AddUpdateAddressViewModel, go through abstract setters. A
 * nullable UserAddressItem field sits alongside them with no setter in this class. No inflate
 * method is declared here, so instances come from a subclass or from the data binding library.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.addupdateaddress.viewmodel.AddUpdateAddressViewModel;
import org.kp.m.pharmacy.addupdateaddress.viewmodel.DeliveryAddressViewState;
import org.kp.m.pharmacy.data.model.UserAddressItem;

public abstract class AddressFormBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appBarLayout;

    /**
     * A ConstraintLayout Barrier, a helper that positions other views rather than showing content.
     */
    @NonNull
    public final Barrier barrier;

    /**
     * An AppCompatButton that is a separate view from saveText, which is declared as an
     * AppCompatTextView.
     */
    @NonNull
    public final AppCompatButton saveButton;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final AppCompatTextView streetText;

    @NonNull
    public final AppCompatTextView zipText;

    @NonNull
    public final TextInputEditText nameInput;

    @NonNull
    public final TextInputLayout nameInputLayout;

    @NonNull
    public final ConstraintLayout addressLayout;

    @NonNull
    public final TextView stateText;

    @NonNull
    public final AppCompatTextView phoneText;

    @NonNull
    public final AppCompatTextView countryText;

    @NonNull
    public final TextView cityText;

    /**
     * The state is picked from a spinner. No TextInputLayout field accompanies it, unlike the
     * name, street and phone inputs.
     */
    @NonNull
    public final AppCompatSpinner stateSpinner;

    @NonNull
    public final TextView zipCodeText;

    @NonNull
    public final AppCompatTextView countyText;

    @NonNull
    public final AppCompatTextView cityLabel;

    @NonNull
    public final TextInputEditText streetInput;

    @NonNull
    public final TextInputLayout streetInputLayout;

    /**
     * Declared as an AppCompatTextView, so it has text-view behaviour, not AppCompatButton
     * behaviour.
     */
    @NonNull
    public final AppCompatTextView doneButton;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleLabel;

    @NonNull
    public final AppCompatTextView helperText;

    @NonNull
    public final View divider;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final AppCompatTextView cancelText;

    @NonNull
    public final AppCompatTextView saveText;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    /**
     * Public and mutable; setViewState is the declared way to supply this variable.
     */
    public DeliveryAddressViewState viewState;

    public AddUpdateAddressViewModel viewModel;

    /**
     * Views are matched to fields only by parameter position. Swapping two arguments of the same
     * type, such as two AppCompatTextView or two TextInputEditText values, still compiles but
     * stores the wrong view in the field. _localFieldCount tells the base class how many
     * observable fields it tracks.
     */
    public AddressFormBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBarLayout, Barrier barrier, AppCompatButton saveButton, AppCompatTextView titleText, CheckBox checkBox, TextView nameText, AppCompatTextView streetText, AppCompatTextView zipText, TextInputEditText nameInput, TextInputLayout nameInputLayout, ConstraintLayout addressLayout, TextView stateText, AppCompatTextView phoneText, AppCompatTextView countryText, TextView cityText, AppCompatSpinner stateSpinner, TextView zipCodeText, AppCompatTextView countyText, AppCompatTextView cityLabel, TextInputEditText streetInput, TextInputLayout streetInputLayout, AppCompatTextView doneButton, Toolbar toolbar, TextView titleLabel, AppCompatTextView helperText, View divider, ImageView closeIcon, TextView errorText, AppCompatTextView cancelText, AppCompatTextView saveText, TextInputEditText phoneInput, TextInputLayout phoneInputLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.barrier = barrier;
        this.saveButton = saveButton;
        this.titleText = titleText;
        this.checkBox = checkBox;
        this.nameText = nameText;
        this.streetText = streetText;
        this.zipText = zipText;
        this.nameInput = nameInput;
        this.nameInputLayout = nameInputLayout;
        this.addressLayout = addressLayout;
        this.stateText = stateText;
        this.phoneText = phoneText;
        this.countryText = countryText;
        this.cityText = cityText;
        this.stateSpinner = stateSpinner;
        this.zipCodeText = zipCodeText;
        this.countyText = countyText;
        this.cityLabel = cityLabel;
        this.streetInput = streetInput;
        this.streetInputLayout = streetInputLayout;
        this.doneButton = doneButton;
        this.toolbar = toolbar;
        this.titleLabel = titleLabel;
        this.helperText = helperText;
        this.divider = divider;
        this.closeIcon = closeIcon;
        this.errorText = errorText;
        this.cancelText = cancelText;
        this.saveText = saveText;
        this.phoneInput = phoneInput;
        this.phoneInputLayout = phoneInputLayout;
    }

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setViewState(@Nullable DeliveryAddressViewState deliveryAddressViewState);

    /**
     * Implemented by a concrete subclass; null is accepted.
     */
    public abstract void setViewModel(@Nullable AddUpdateAddressViewModel addUpdateAddressViewModel);

    /**
     * Unlike viewState and viewModel, this field has no abstract setter here, so callers assign it
     * directly. It may be null.
     */
    @Nullable
    public UserAddressItem userAddressItem;
}
