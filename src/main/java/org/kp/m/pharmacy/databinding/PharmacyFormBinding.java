/*
 * Abstract data binding for the pharmacy contact information form. It holds two kinds of view
 * reference: twenty-seven passed to the constructor, and twelve looked up by id on the root view
 * during construction. The twelve cover the primary, evening and mobile phone and email entries,
 * each as an edit box, its input layout and an error text view. A PharmacyContactInfoViewModel and
 * a PharmacyContactInfoViewState are supplied through the abstract setters and kept in mViewModel
 * and mItemState.
 */
package org.kp.m.pharmacy.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewModel;
import org.kp.m.pharmacy.presentation.viewmodel.PharmacyContactInfoViewState;

/**
 * Subclasses must implement both setters; this class has no inflate method of its own.
 */
public abstract class PharmacyFormBinding extends ViewDataBinding {
    /**
     * These twelve fields are not constructor parameters; they are filled by findViewById on the
     * root below, three per entry: edit box, layout and error text.
     */
    public final com.google.android.material.textfield.TextInputEditText primaryPhoneTextInputBox;
    public final com.google.android.material.textfield.TextInputLayout primaryPhoneTextInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView errorPrimaryPhoneTextview;
    public final com.google.android.material.textfield.TextInputEditText eveningPhoneTextInputBox;
    public final com.google.android.material.textfield.TextInputLayout eveningPhoneTextInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView errorEveningPhoneTextview;
    public final com.google.android.material.textfield.TextInputEditText mobilePhoneTextInputBox;
    public final com.google.android.material.textfield.TextInputLayout mobilePhoneTextInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView errorMobilePhoneTextview;
    public final com.google.android.material.textfield.TextInputEditText emailTextInputBox;
    public final com.google.android.material.textfield.TextInputLayout emailTextInputLayout;
    public final androidx.appcompat.widget.AppCompatTextView errorEmailTextview;
  /**
   * From here on, the fields hold the views passed to the constructor.
   */
  public final AppBarLayout appBarLayout;

  public final View overlayView;

  public final Button submitButton;

  public final TextInputEditText firstInput;

  public final TextInputLayout firstInputLayout;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView helperText;

  public final AppCompatTextView hintText;

  public final TextInputEditText secondInput;

  public final TextInputLayout secondInputLayout;

  public final AppCompatTextView label1;

  public final AppCompatTextView label2;

  public final AppCompatTextView label3;

  public final AppCompatTextView label4;

  public final ImageView icon;

  public final TextInputEditText thirdInput;

  public final TextInputLayout thirdInputLayout;

  public final ConstraintLayout contentLayout;

  public final TextView headerText;

  public final TextInputEditText fourthInput;

  public final TextInputLayout fourthInputLayout;

  public final TextView footerText;

  public final Toolbar toolbar;

  public final ConstraintLayout footerLayout;

  public final ImageView badgeIcon;

  public final TextView statusText;

  /**
   * Set through setViewModel and setItemState, whose bodies belong to the concrete subclass.
   */
  public PharmacyContactInfoViewModel mViewModel;

  public PharmacyContactInfoViewState mItemState;

  public PharmacyFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, View overlayView, Button submitButton,
      TextInputEditText firstInput, TextInputLayout firstInputLayout,
      AppCompatTextView titleText, AppCompatTextView subtitleText,
      AppCompatTextView helperText, AppCompatTextView hintText, TextInputEditText secondInput,
      TextInputLayout secondInputLayout, AppCompatTextView label1, AppCompatTextView label2,
      AppCompatTextView label3, AppCompatTextView label4, ImageView icon,
      TextInputEditText thirdInput, TextInputLayout thirdInputLayout,
      ConstraintLayout contentLayout, TextView headerText, TextInputEditText fourthInput,
      TextInputLayout fourthInputLayout, TextView footerText, Toolbar toolbar,
      ConstraintLayout footerLayout, ImageView badgeIcon, TextView statusText) {
    // ViewDataBinding is set up first and the twelve id lookups run afterwards against _root, so
    // _root must already contain the inflated layout.
    super(_bindingComponent, _root, _localFieldCount);
    // findViewById returns null when no descendant of _root has the id, so a field is null if the
    // layout lacks that view; the return type is inferred from the field, so a view of another
    // class at that id throws ClassCastException here.
    this.primaryPhoneTextInputBox = _root.findViewById(org.kp.m.pharmacy.R.id.primary_phone_text_input_box);
    this.primaryPhoneTextInputLayout = _root.findViewById(org.kp.m.pharmacy.R.id.primary_phone_text_input_layout);
    this.errorPrimaryPhoneTextview = _root.findViewById(org.kp.m.pharmacy.R.id.error_primary_phone_textview);
    this.eveningPhoneTextInputBox = _root.findViewById(org.kp.m.pharmacy.R.id.evening_phone_text_input_box);
    this.eveningPhoneTextInputLayout = _root.findViewById(org.kp.m.pharmacy.R.id.evening_phone_text_input_layout);
    this.errorEveningPhoneTextview = _root.findViewById(org.kp.m.pharmacy.R.id.error_evening_phone_textview);
    this.mobilePhoneTextInputBox = _root.findViewById(org.kp.m.pharmacy.R.id.mobile_phone_text_input_box);
    this.mobilePhoneTextInputLayout = _root.findViewById(org.kp.m.pharmacy.R.id.mobile_phone_text_input_layout);
    this.errorMobilePhoneTextview = _root.findViewById(org.kp.m.pharmacy.R.id.error_mobile_phone_textview);
    this.emailTextInputBox = _root.findViewById(org.kp.m.pharmacy.R.id.email_text_input_box);
    this.emailTextInputLayout = _root.findViewById(org.kp.m.pharmacy.R.id.email_text_input_layout);
    this.errorEmailTextview = _root.findViewById(org.kp.m.pharmacy.R.id.error_email_textview);
    // The remaining views are stored exactly as received, without any lookup, so each one is
    // whatever the caller resolved, including null if null was passed.
    this.appBarLayout = appBarLayout;
    this.overlayView = overlayView;
    this.submitButton = submitButton;
    this.firstInput = firstInput;
    this.firstInputLayout = firstInputLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.helperText = helperText;
    this.hintText = hintText;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.icon = icon;
    this.thirdInput = thirdInput;
    this.thirdInputLayout = thirdInputLayout;
    this.contentLayout = contentLayout;
    this.headerText = headerText;
    this.fourthInput = fourthInput;
    this.fourthInputLayout = fourthInputLayout;
    this.footerText = footerText;
    this.toolbar = toolbar;
    this.footerLayout = footerLayout;
    this.badgeIcon = badgeIcon;
    this.statusText = statusText;
  }

  /**
   * Abstract; the concrete subclass decides how the argument is recorded and applied, and the
   * annotation allows null.
   */
  public abstract void setViewModel(@Nullable PharmacyContactInfoViewModel viewModel);

  /**
   * The same contract applies to the view state, which is kept in mItemState.
   */
  public abstract void setItemState(@Nullable PharmacyContactInfoViewState itemState);
}
