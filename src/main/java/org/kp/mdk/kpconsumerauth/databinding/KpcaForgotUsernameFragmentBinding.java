/*
 * Ties the kpca_forgot_username_fragment views to typed fields, with a LinearLayout root. The
 * screen has four inputs (date of birth, last name, MRN, region), and each has its own error
 * container and error text, plus an app bar and a retrieve button. inflate builds the tree and
 * passes its root to bind. bind performs fourteen lookups in a fixed order and reuses the root as
 * the outer container. The first lookup that fails stops bind with a NullPointerException naming
 * that view, so callers either get every field set or no binding at all.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import org.kp.mdk.kpconsumerauth.R;

/**
 * Views of kpca_forgot_username_fragment. Once bind returns, every field is non-null.
 */
public final class KpcaForgotUsernameFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout kpcaForgotUserIdContainer;

  @NonNull
  public final MaterialToolbar forgotUserIdAppbar;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdDobEdittext;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdLastNameEdittext;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdMrnEdittext;

  @NonNull
  public final TextInputEditText kpcaForgotUserIdRegionEdittext;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorDobContainer;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorLastNameContainer;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorMrnContainer;

  @NonNull
  public final LinearLayout kpcaForgotUserIdErrorRegionContainer;

  @NonNull
  public final TextView kpcaForgotUserIdErrorDobText;

  @NonNull
  public final TextView kpcaForgotUserIdErrorLastNameText;

  @NonNull
  public final TextView kpcaForgotUserIdErrorMrnText;

  @NonNull
  public final TextView kpcaForgotUserIdErrorRegionText;

  @NonNull
  public final Button retrieveUserIdButton;

  private KpcaForgotUsernameFragmentBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout kpcaForgotUserIdContainer, @NonNull MaterialToolbar forgotUserIdAppbar, @NonNull TextInputEditText kpcaForgotUserIdDobEdittext, @NonNull TextInputEditText kpcaForgotUserIdLastNameEdittext, @NonNull TextInputEditText kpcaForgotUserIdMrnEdittext, @NonNull TextInputEditText kpcaForgotUserIdRegionEdittext, @NonNull LinearLayout kpcaForgotUserIdErrorDobContainer, @NonNull LinearLayout kpcaForgotUserIdErrorLastNameContainer, @NonNull LinearLayout kpcaForgotUserIdErrorMrnContainer, @NonNull LinearLayout kpcaForgotUserIdErrorRegionContainer, @NonNull TextView kpcaForgotUserIdErrorDobText, @NonNull TextView kpcaForgotUserIdErrorLastNameText, @NonNull TextView kpcaForgotUserIdErrorMrnText, @NonNull TextView kpcaForgotUserIdErrorRegionText, @NonNull Button retrieveUserIdButton) {
    this.rootView = rootView;
    this.kpcaForgotUserIdContainer = kpcaForgotUserIdContainer;
    this.forgotUserIdAppbar = forgotUserIdAppbar;
    this.kpcaForgotUserIdDobEdittext = kpcaForgotUserIdDobEdittext;
    this.kpcaForgotUserIdLastNameEdittext = kpcaForgotUserIdLastNameEdittext;
    this.kpcaForgotUserIdMrnEdittext = kpcaForgotUserIdMrnEdittext;
    this.kpcaForgotUserIdRegionEdittext = kpcaForgotUserIdRegionEdittext;
    this.kpcaForgotUserIdErrorDobContainer = kpcaForgotUserIdErrorDobContainer;
    this.kpcaForgotUserIdErrorLastNameContainer = kpcaForgotUserIdErrorLastNameContainer;
    this.kpcaForgotUserIdErrorMrnContainer = kpcaForgotUserIdErrorMrnContainer;
    this.kpcaForgotUserIdErrorRegionContainer = kpcaForgotUserIdErrorRegionContainer;
    this.kpcaForgotUserIdErrorDobText = kpcaForgotUserIdErrorDobText;
    this.kpcaForgotUserIdErrorLastNameText = kpcaForgotUserIdErrorLastNameText;
    this.kpcaForgotUserIdErrorMrnText = kpcaForgotUserIdErrorMrnText;
    this.kpcaForgotUserIdErrorRegionText = kpcaForgotUserIdErrorRegionText;
    this.retrieveUserIdButton = retrieveUserIdButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form for callers with no parent, such as a fragment that sets the returned
   * root as its content.
   */
  @NonNull
  public static KpcaForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaForgotUsernameFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root but is not attached to here; the addView step
    // below does that when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.kpca_forgot_username_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaForgotUsernameFragmentBinding bind(@NonNull View rootView) {
    // id always holds the id of the lookup in progress, which is what the error path reads after a
    // break.
    int id;
    // Breaking out of this labelled block skips the constructor call and falls through to the
    // exception, so a missing view never reaches the constructor as null.
    missingId: {
      // The app bar is checked first, so a layout missing both it and the button reports the app
      // bar.
      id = R.id.forgot_user_id_appbar;
      MaterialToolbar forgotUserIdAppbar = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserIdAppbar == null) {
        break missingId;
      }

      // The four input fields are checked in the order date of birth, last name, MRN, region; the
      // containers and texts below repeat that order.
      id = R.id.kpca_forgot_user_id_dob_edittext;
      TextInputEditText kpcaForgotUserIdDobEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdDobEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_last_name_edittext;
      TextInputEditText kpcaForgotUserIdLastNameEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdLastNameEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_mrn_edittext;
      TextInputEditText kpcaForgotUserIdMrnEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdMrnEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_region_edittext;
      TextInputEditText kpcaForgotUserIdRegionEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdRegionEdittext == null) {
        break missingId;
      }

      // The error containers are separate views from the error texts, so each of the eight is
      // looked up and checked on its own.
      id = R.id.kpca_forgot_user_id_error_dob_container;
      LinearLayout kpcaForgotUserIdErrorDobContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_container;
      LinearLayout kpcaForgotUserIdErrorLastNameContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_container;
      LinearLayout kpcaForgotUserIdErrorMrnContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnContainer == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_container;
      LinearLayout kpcaForgotUserIdErrorRegionContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionContainer == null) {
        break missingId;
      }

      // The error texts come after all four containers, so a missing text is reported only if
      // every container was found.
      id = R.id.kpca_forgot_user_id_error_dob_text;
      TextView kpcaForgotUserIdErrorDobText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorDobText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_last_name_text;
      TextView kpcaForgotUserIdErrorLastNameText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorLastNameText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_mrn_text;
      TextView kpcaForgotUserIdErrorMrnText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorMrnText == null) {
        break missingId;
      }

      id = R.id.kpca_forgot_user_id_error_region_text;
      TextView kpcaForgotUserIdErrorRegionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaForgotUserIdErrorRegionText == null) {
        break missingId;
      }

      // The button is the fourteenth and last lookup; once it passes, every looked-up view is
      // present.
      id = R.id.retrieve_user_id_button;
      Button retrieveUserIdButton = ViewBindings.findChildViewById(rootView, id);
      if (retrieveUserIdButton == null) {
        break missingId;
      }

      // The outer container is the root itself, needing no lookup, and a root that is not a
      // LinearLayout fails this cast with a ClassCastException instead of the missing-view error.
      LinearLayout kpcaForgotUserIdContainer = (LinearLayout) rootView;

      // The root is passed twice, once as rootView for getRoot and once as the public container
      // field, so both fields refer to the same LinearLayout.
      return new KpcaForgotUsernameFragmentBinding((LinearLayout) rootView, kpcaForgotUserIdContainer, forgotUserIdAppbar, kpcaForgotUserIdDobEdittext, kpcaForgotUserIdLastNameEdittext, kpcaForgotUserIdMrnEdittext, kpcaForgotUserIdRegionEdittext, kpcaForgotUserIdErrorDobContainer, kpcaForgotUserIdErrorLastNameContainer, kpcaForgotUserIdErrorMrnContainer, kpcaForgotUserIdErrorRegionContainer, kpcaForgotUserIdErrorDobText, kpcaForgotUserIdErrorLastNameText, kpcaForgotUserIdErrorMrnText, kpcaForgotUserIdErrorRegionText, retrieveUserIdButton);
    }
    // Reached only through a break: id is the first view not found, and getResourceName turns it
    // into its resource name for the message. For example, with the MRN input absent, id holds
    // kpca_forgot_user_id_mrn_edittext's id when this line runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
