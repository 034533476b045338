/*
 * Gives typed, non-null access to the views of the two-factor confirm passcode layout. inflate
 * builds the view tree and hands its root to bind, which looks up each required child by id. The
 * private constructor runs only when every lookup succeeds, so every public field is set. A
 * missing view stops the lookups at the first gap and ends in a NullPointerException that names
 * that view's resource id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class Kpca2faConfirmPasscodeFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialToolbar kpca2faAppbarConfirmation;

  @NonNull
  public final TextView kpca2faConfirmation;

  /**
   * Same object as the root view: bind casts rootView instead of searching for it.
   */
  @NonNull
  public final LinearLayout kpca2faConfirmationContainer;

  @NonNull
  public final LinearLayout kpca2faHandlePasscodeContainer;

  @NonNull
  public final AppBarLayout kpca2faPasscodeAppbarLayout;

  @NonNull
  public final TextInputLayout kpca2faPasscodeTextContainer;

  @NonNull
  public final TextInputEditText kpca2faPasscodeTextEdittext;

  @NonNull
  public final MaterialButton kpca2faResendButton;

  @NonNull
  public final MaterialButton kpca2faSendPasscodeButton;

  @NonNull
  public final LinearLayout kpca2faSendPasscodeContainer;

  @NonNull
  public final TextView kpca2faUserChosenContactValueTextview;

  @NonNull
  public final TextView kpca2faUserInstructionsTextview;

  /**
   * Private, so instances come only from bind after all lookups have passed.
   */
  private Kpca2faConfirmPasscodeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialToolbar kpca2faAppbarConfirmation, @NonNull TextView kpca2faConfirmation,
      @NonNull LinearLayout kpca2faConfirmationContainer,
      @NonNull LinearLayout kpca2faHandlePasscodeContainer,
      @NonNull AppBarLayout kpca2faPasscodeAppbarLayout,
      @NonNull TextInputLayout kpca2faPasscodeTextContainer,
      @NonNull TextInputEditText kpca2faPasscodeTextEdittext,
      @NonNull MaterialButton kpca2faResendButton,
      @NonNull MaterialButton kpca2faSendPasscodeButton,
      @NonNull LinearLayout kpca2faSendPasscodeContainer,
      @NonNull TextView kpca2faUserChosenContactValueTextview,
      @NonNull TextView kpca2faUserInstructionsTextview) {
    this.rootView = rootView;
    this.kpca2faAppbarConfirmation = kpca2faAppbarConfirmation;
    this.kpca2faConfirmation = kpca2faConfirmation;
    this.kpca2faConfirmationContainer = kpca2faConfirmationContainer;
    this.kpca2faHandlePasscodeContainer = kpca2faHandlePasscodeContainer;
    this.kpca2faPasscodeAppbarLayout = kpca2faPasscodeAppbarLayout;
    this.kpca2faPasscodeTextContainer = kpca2faPasscodeTextContainer;
    this.kpca2faPasscodeTextEdittext = kpca2faPasscodeTextEdittext;
    this.kpca2faResendButton = kpca2faResendButton;
    this.kpca2faSendPasscodeButton = kpca2faSendPasscodeButton;
    this.kpca2faSendPasscodeContainer = kpca2faSendPasscodeContainer;
    this.kpca2faUserChosenContactValueTextview = kpca2faUserChosenContactValueTextview;
    this.kpca2faUserInstructionsTextview = kpca2faUserInstructionsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The root is the LinearLayout passed to bind, the same object as
    // kpca2faConfirmationContainer.
    return rootView;
  }

  @NonNull
  public static Kpca2faConfirmPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and does not attach, so layout params declared on the layout's root element
    // are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Kpca2faConfirmPasscodeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned view is the layout's own root and
    // not parent. A non-null parent still supplies the layout params. The view is then added by
    // hand, which requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_2fa_confirm_passcode_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required view is absent from the inflated tree.
    return bind(root);
  }

  @NonNull
  public static Kpca2faConfirmPasscodeFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the id of the first missing one is reported below.
    int id;
    // A labeled block: each failed lookup breaks out with id holding that view's resource id,
    // which skips the return. Lookups run in a fixed sequence, so when several views are missing
    // only the first in that sequence is reported.
    missingId: {
      id = R.id.kpca_2fa_appbar_confirmation;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, and returns null when nothing matches.
      MaterialToolbar kpca2faAppbarConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faAppbarConfirmation == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_confirmation;
      TextView kpca2faConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faConfirmation == null) {
        break missingId;
      }

      // The container is the root itself, which findChildViewById would never match. The cast
      // fails with ClassCastException if the layout's root is not a LinearLayout.
      LinearLayout kpca2faConfirmationContainer = (LinearLayout) rootView;

      id = R.id.kpca_2fa_handle_passcode_container;
      LinearLayout kpca2faHandlePasscodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faHandlePasscodeContainer == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_passcode_appbar_layout;
      AppBarLayout kpca2faPasscodeAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faPasscodeAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_passcode_text_container;
      TextInputLayout kpca2faPasscodeTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faPasscodeTextContainer == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_passcode_text_edittext;
      TextInputEditText kpca2faPasscodeTextEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faPasscodeTextEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_resend_button;
      MaterialButton kpca2faResendButton = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faResendButton == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_send_passcode_button;
      MaterialButton kpca2faSendPasscodeButton = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSendPasscodeButton == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_send_passcode_container;
      LinearLayout kpca2faSendPasscodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSendPasscodeContainer == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_user_chosen_contact_value_textview;
      TextView kpca2faUserChosenContactValueTextview = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faUserChosenContactValueTextview == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_user_instructions_textview;
      TextView kpca2faUserInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faUserInstructionsTextview == null) {
        break missingId;
      }

      // Reached only when every lookup found its view, so every field passed here is non-null.
      return new Kpca2faConfirmPasscodeFragmentBinding((LinearLayout) rootView,
          kpca2faAppbarConfirmation, kpca2faConfirmation, kpca2faConfirmationContainer,
          kpca2faHandlePasscodeContainer, kpca2faPasscodeAppbarLayout,
          kpca2faPasscodeTextContainer, kpca2faPasscodeTextEdittext, kpca2faResendButton,
          kpca2faSendPasscodeButton, kpca2faSendPasscodeContainer,
          kpca2faUserChosenContactValueTextview, kpca2faUserInstructionsTextview);
    }
    // Turns the numeric id into its full resource name, in the form
    // package:id/kpca_2fa_resend_button when the resend button is absent, so the error names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind and therefore from both inflate overloads. The message is the fixed prefix
    // followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
