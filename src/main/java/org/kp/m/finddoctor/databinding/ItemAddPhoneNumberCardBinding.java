/*
 * Binds the add-phone-number card in the review-and-book flow: a title, a subtitle, phone type and
 * number texts, an editable input, an error text and an icon. inflate resolves the layout and
 * casts the result to this type. Callers then set a ReviewAndBookViewModel through setViewModel
 * and can read it back with getViewModel. The item state field has no setter here, so other code
 * assigns it directly. All seven views are final and set once in the constructor.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.ReviewAndBookViewModel;
import org.kp.m.finddoctor.enterprisebooking.reviewandbook.viewmodel.itemstate.AddPhoneNumberItemState;

public abstract class ItemAddPhoneNumberCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView phoneTypeText;
    @NonNull
    public final TextView phoneNumberText;
    /**
     * The only editable view in the card; the others display text or an image.
     */
    @NonNull
    public final AppCompatEditText phoneNumberInput;
    @NonNull
    public final TextView errorText;
    @NonNull
    public final ImageView iconImage;// variable values
    @Nullable
    public AddPhoneNumberItemState itemState;
    @Nullable
    public ReviewAndBookViewModel viewModel;

    /**
     * Every view parameter is marked non-null, so the layout is expected to supply all seven.
     */
    public ItemAddPhoneNumberCardBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final TextView titleText
        , @NonNull final TextView subtitleText
        , @NonNull final TextView phoneTypeText
        , @NonNull final TextView phoneNumberText
        , @NonNull final AppCompatEditText phoneNumberInput
        , @NonNull final TextView errorText
        , @NonNull final ImageView iconImage
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneTypeText = phoneTypeText;
        this.phoneNumberText = phoneNumberText;
        this.phoneNumberInput = phoneNumberInput;
        this.errorText = errorText;
        this.iconImage = iconImage;
    }

    /**
     * Returns the field as last stored, which is null before any view model has been assigned.
     */
    @Nullable
    public ReviewAndBookViewModel getViewModel() {
        return viewModel;
    }
    /**
     * Declared abstract, so the implementing subclass decides how the new view model reaches the
     * card's views.
     */
    public abstract void setViewModel(@Nullable ReviewAndBookViewModel viewModel);
    @NonNull
    public static ItemAddPhoneNumberCardBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot) {
        // Passes the default binding component from DataBindingUtil to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemAddPhoneNumberCardBinding inflate(@NonNull final LayoutInflater inflater,
        @Nullable final ViewGroup root,final boolean attachToRoot,
        @Nullable final Object bindingComponent) {
        // Inflates the card layout and casts the binding; with attachToRoot false, the parent only
        // provides layout parameters.
        return (ItemAddPhoneNumberCardBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.item_add_phone_number_card, 
        root, attachToRoot, bindingComponent);
    }
}
