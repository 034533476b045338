/*
 * Gives typed access to the views of the dialout_fragment layout. These include a
 * TextInputEditText inside a TextInputLayout, an ImageView beside it, an inline error icon, an
 * invite Button, text views and a border View. A subclass passes the views to the constructor, and
 * the static bind methods wrap an inflated view through the data binding library.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.consumer.android.ivvsharedlibrary.R;

public abstract class DialoutFragmentBinding extends ViewDataBinding {
    @NonNull
    public final TextInputEditText addNumber;

    @NonNull
    public final ImageView addNumberDirectory;

    @NonNull
    public final TextInputLayout addNumberLayout;

    @NonNull
    public final TextView addParticipantsText;

    @NonNull
    public final View borderView;

    /**
     * The ConstraintLayout root is a field of this class, so callers can reach it through the
     * abstract type without knowing the subclass.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView inlineErrorIcon;

    @NonNull
    public final Button inviteButton;

    @NonNull
    public final TextView phoneNumberText;

    /**
     * Views follow field-declaration order. Arguments of the same type (the two ImageViews and the
     * three TextViews) can be swapped without a compile error, so a subclass must match the order
     * exactly.
     */
    public DialoutFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextInputEditText addNumber, ImageView addNumberDirectory,
            TextInputLayout addNumberLayout, TextView addParticipantsText, View borderView,
            ConstraintLayout rootLayout, ImageView inlineErrorIcon, Button inviteButton,
            TextView phoneNumberText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNumber = addNumber;
        this.addNumberDirectory = addNumberDirectory;
        this.addNumberLayout = addNumberLayout;
        this.addParticipantsText = addParticipantsText;
        this.borderView = borderView;
        this.rootLayout = rootLayout;
        this.inlineErrorIcon = inlineErrorIcon;
        this.inviteButton = inviteButton;
        this.phoneNumberText = phoneNumberText;
    }

    /**
     * Falls back to DataBindingUtil's default component, which may be null.
     */
    public static DialoutFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The dialout_fragment layout id tells the library which binding to build, and the cast
     * assumes the result is this type.
     */
    @Deprecated
    public static DialoutFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (DialoutFragmentBinding) bind(component, view, R.layout.dialout_fragment);
    }
}
