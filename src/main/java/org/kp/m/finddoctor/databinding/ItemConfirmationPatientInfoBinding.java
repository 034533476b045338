/*
 * Binds the patient info row on the appointment confirmation screen: a name text, a divider, a
 * circular profile image and an initials text, with a ProxyDetailItemState variable. There is no
 * setter for that variable, so code assigns the public field directly. inflate resolves the layout
 * and casts the result to this type. Of the four views, only the divider field carries a non-null
 * annotation.
 */
package org.kp.m.finddoctor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.appointmentconfirmation.viewmodel.itemstate.ProxyDetailItemState;
import org.kp.m.finddoctor.presentation.view.CircleImageView;

public abstract class ItemConfirmationPatientInfoBinding extends ViewDataBinding {

    public final TextView nameText;
    @NonNull
    public final View divider;
    public final CircleImageView profileImage;
    public final TextView initialsText;// variable values
    @Nullable
    public ProxyDetailItemState itemState;

    /**
     * Stores the four views handed in from the inflated layout; localFieldCount sets how many
     * observable fields the base class tracks.
     */
    public ItemConfirmationPatientInfoBinding(@Nullable final Object bindingComponent, @NonNull final View root, final int localFieldCount
        , @NonNull final TextView nameText, @NonNull View divider, final CircleImageView profileImage
                                               , final TextView initialsText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.nameText = nameText;
        this.divider = divider;
        this.profileImage = profileImage;
        this.initialsText = initialsText;
    }


    @NonNull
    public static ItemConfirmationPatientInfoBinding inflate(@NonNull final LayoutInflater inflater,
                                                      @Nullable final ViewGroup root, final boolean attachToRoot) {
        // Delegates with the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemConfirmationPatientInfoBinding inflate(@NonNull final LayoutInflater inflater,
                                                            @Nullable final ViewGroup root,final boolean attachToRoot,
                                                            @Nullable final Object bindingComponent) {
        // inflateInternal builds the row from its layout resource; the cast relies on that layout
        // being tied to this binding class.
        return (ItemConfirmationPatientInfoBinding) ViewDataBinding.inflateInternal(inflater, org.kp.m.finddoctor.R.layout.item_confirmation_patient_info,
                root, attachToRoot, bindingComponent);
    }
}
