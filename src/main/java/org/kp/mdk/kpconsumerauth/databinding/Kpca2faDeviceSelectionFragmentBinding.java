/*
 * Holds direct references to the views of the two-factor method selection screen: an app bar with
 * a toolbar, a label, instruction text, a radio group with email and SMS choices, and a continue
 * button under a LinearLayout root. inflate builds the layout and hands the root to bind. bind
 * resolves each child by id once, so callers read the public final fields instead of searching the
 * view tree again. If any id is not found, construction stops with a NullPointerException that
 * names that id.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class Kpca2faDeviceSelectionFragmentBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, typed as the LinearLayout that bind casts the root
   * to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarLayout kpca2faAppbarLayout;

  @NonNull
  public final MaterialToolbar kpca2faAppbarSelection;

  @NonNull
  public final MaterialButton kpca2faContinueButton;

  @NonNull
  public final RadioButton kpca2faEmailRadio;

  @NonNull
  public final RadioGroup kpca2faRadioGroup;

  @NonNull
  public final TextView kpca2faSelectMethodLabel;

  @NonNull
  public final RadioButton kpca2faSmsRadio;

  @NonNull
  public final TextView kpca2faUserInstructionsTextview;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; the constructor only stores them.
   */
  private Kpca2faDeviceSelectionFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarLayout kpca2faAppbarLayout, @NonNull MaterialToolbar kpca2faAppbarSelection,
      @NonNull MaterialButton kpca2faContinueButton, @NonNull RadioButton kpca2faEmailRadio,
      @NonNull RadioGroup kpca2faRadioGroup, @NonNull TextView kpca2faSelectMethodLabel,
      @NonNull RadioButton kpca2faSmsRadio, @NonNull TextView kpca2faUserInstructionsTextview) {
    this.rootView = rootView;
    this.kpca2faAppbarLayout = kpca2faAppbarLayout;
    this.kpca2faAppbarSelection = kpca2faAppbarSelection;
    this.kpca2faContinueButton = kpca2faContinueButton;
    this.kpca2faEmailRadio = kpca2faEmailRadio;
    this.kpca2faRadioGroup = kpca2faRadioGroup;
    this.kpca2faSelectMethodLabel = kpca2faSelectMethodLabel;
    this.kpca2faSmsRadio = kpca2faSmsRadio;
    this.kpca2faUserInstructionsTextview = kpca2faUserInstructionsTextview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static Kpca2faDeviceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static Kpca2faDeviceSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; false keeps
    // the inflater from attaching it, so attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.kpca_2fa_device_selection_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView is called on null and
    // throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static Kpca2faDeviceSelectionFragmentBinding bind(@NonNull View rootView) {
    // id always holds the most recent id looked up, so when a lookup fails it names the view that
    // was missing.
    int id;
    // Each break leaves this labeled block for the error path below. Checks run in the listed
    // order and stop at the first missing view, so only one id is reported: if both radio buttons
    // are absent, only kpca_2fa_email_radio is named.
    missingId: {
      id = R.id.kpca_2fa_appbar_layout;
      AppBarLayout kpca2faAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_appbar_selection;
      MaterialToolbar kpca2faAppbarSelection = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faAppbarSelection == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_continue_button;
      MaterialButton kpca2faContinueButton = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faContinueButton == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_email_radio;
      RadioButton kpca2faEmailRadio = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faEmailRadio == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_radio_group;
      RadioGroup kpca2faRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faRadioGroup == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_select_method_label;
      TextView kpca2faSelectMethodLabel = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSelectMethodLabel == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_sms_radio;
      RadioButton kpca2faSmsRadio = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faSmsRadio == null) {
        break missingId;
      }

      id = R.id.kpca_2fa_user_instructions_textview;
      TextView kpca2faUserInstructionsTextview = ViewBindings.findChildViewById(rootView, id);
      if (kpca2faUserInstructionsTextview == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a LinearLayout.
      return new Kpca2faDeviceSelectionFragmentBinding((LinearLayout) rootView, kpca2faAppbarLayout,
          kpca2faAppbarSelection, kpca2faContinueButton, kpca2faEmailRadio, kpca2faRadioGroup,
          kpca2faSelectMethodLabel, kpca2faSmsRadio, kpca2faUserInstructionsTextview);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
