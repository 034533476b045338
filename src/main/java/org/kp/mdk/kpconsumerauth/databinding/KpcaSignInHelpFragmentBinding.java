/*
 * Binds an inflated help layout whose FrameLayout root contains a Toolbar, a LinearLayout, four
 * ConstraintLayout containers, four chevron ImageViews and four TextViews. The inflate methods
 * hand the view to bind. bind resolves these fourteen ids one at a time in a fixed order and casts
 * the root for fragmentContainer. It builds the holder only after every lookup succeeds, and
 * otherwise reports the first missing id by name in a NullPointerException.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaSignInHelpFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the public fragmentContainer field refers to the same
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView callAssistanceChevron;

  @NonNull
  public final ConstraintLayout callAssistanceContainer;

  @NonNull
  public final TextView faqCallAssistanceTextview;

  @NonNull
  public final TextView faqForgotPasswordTextview;

  @NonNull
  public final TextView faqForgotUserIdTextview;

  @NonNull
  public final TextView faqRegisterTextview;

  @NonNull
  public final ImageView forgotPasswordChevron;

  @NonNull
  public final ConstraintLayout forgotPasswordContainer;

  @NonNull
  public final ImageView forgotUserChevron;

  @NonNull
  public final ConstraintLayout forgotUserContainer;

  /**
   * Not a child: bind assigns the root itself here, so this is the same object as rootView.
   */
  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final ImageView registerChevron;

  @NonNull
  public final ConstraintLayout registerContainer;

  @NonNull
  public final LinearLayout staticDisplayContainer;

  /**
   * Declared as the androidx.appcompat Toolbar, so a view of another class at this id fails the
   * typed lookup with ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters follow the fields' alphabetical order, and bind passes its locals in that same
   * order. Neighbours of the same type, such as the four TextViews or the four ConstraintLayouts,
   * would not catch a swapped argument at compile time.
   */
  private KpcaSignInHelpFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView callAssistanceChevron,
      @NonNull ConstraintLayout callAssistanceContainer,
      @NonNull TextView faqCallAssistanceTextview, @NonNull TextView faqForgotPasswordTextview,
      @NonNull TextView faqForgotUserIdTextview, @NonNull TextView faqRegisterTextview,
      @NonNull ImageView forgotPasswordChevron,
      @NonNull ConstraintLayout forgotPasswordContainer, @NonNull ImageView forgotUserChevron,
      @NonNull ConstraintLayout forgotUserContainer,
      @NonNull FrameLayout fragmentContainer, @NonNull ImageView registerChevron,
      @NonNull ConstraintLayout registerContainer,
      @NonNull LinearLayout staticDisplayContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.callAssistanceChevron = callAssistanceChevron;
    this.callAssistanceContainer = callAssistanceContainer;
    this.faqCallAssistanceTextview = faqCallAssistanceTextview;
    this.faqForgotPasswordTextview = faqForgotPasswordTextview;
    this.faqForgotUserIdTextview = faqForgotUserIdTextview;
    this.faqRegisterTextview = faqRegisterTextview;
    this.forgotPasswordChevron = forgotPasswordChevron;
    this.forgotPasswordContainer = forgotPasswordContainer;
    this.forgotUserChevron = forgotUserChevron;
    this.forgotUserContainer = forgotUserContainer;
    this.fragmentContainer = fragmentContainer;
    this.registerChevron = registerChevron;
    this.registerContainer = registerContainer;
    this.staticDisplayContainer = staticDisplayContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaSignInHelpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaSignInHelpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters; addView then attaches the view, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_sign_in_help_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaSignInHelpFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the same alphabetical order as the fields. If both register_chevron and
    // toolbar are missing, only R.id.register_chevron is reported.
    missingId: {
      id = R.id.call_assistance_chevron;
      ImageView callAssistanceChevron = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceChevron == null) {
        break missingId;
      }

      id = R.id.call_assistance_container;
      // The typed local means a view of a different class at this id throws ClassCastException at
      // the assignment instead of being reported as missing.
      ConstraintLayout callAssistanceContainer = ViewBindings.findChildViewById(rootView, id);
      if (callAssistanceContainer == null) {
        break missingId;
      }

      id = R.id.faq_call_assistance_textview;
      TextView faqCallAssistanceTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqCallAssistanceTextview == null) {
        break missingId;
      }

      id = R.id.faq_forgot_password_textview;
      TextView faqForgotPasswordTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqForgotPasswordTextview == null) {
        break missingId;
      }

      id = R.id.faq_forgot_user_id_textview;
      TextView faqForgotUserIdTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqForgotUserIdTextview == null) {
        break missingId;
      }

      id = R.id.faq_register_textview;
      TextView faqRegisterTextview = ViewBindings.findChildViewById(rootView, id);
      if (faqRegisterTextview == null) {
        break missingId;
      }

      id = R.id.forgot_password_chevron;
      ImageView forgotPasswordChevron = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordChevron == null) {
        break missingId;
      }

      id = R.id.forgot_password_container;
      ConstraintLayout forgotPasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotPasswordContainer == null) {
        break missingId;
      }

      id = R.id.forgot_user_chevron;
      ImageView forgotUserChevron = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserChevron == null) {
        break missingId;
      }

      id = R.id.forgot_user_container;
      ConstraintLayout forgotUserContainer = ViewBindings.findChildViewById(rootView, id);
      if (forgotUserContainer == null) {
        break missingId;
      }

      // This cast sits among the lookups, so a root that is not a FrameLayout throws after the
      // first ten children are found and before register_chevron is checked.
      FrameLayout fragmentContainer = (FrameLayout) rootView;

      id = R.id.register_chevron;
      ImageView registerChevron = ViewBindings.findChildViewById(rootView, id);
      if (registerChevron == null) {
        break missingId;
      }

      id = R.id.register_container;
      ConstraintLayout registerContainer = ViewBindings.findChildViewById(rootView, id);
      if (registerContainer == null) {
        break missingId;
      }

      id = R.id.static_display_container;
      LinearLayout staticDisplayContainer = ViewBindings.findChildViewById(rootView, id);
      if (staticDisplayContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // This is the last lookup; reaching the return below means all fourteen ids resolved.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast again for rootView, so both FrameLayout fields hold the same object.
      return new KpcaSignInHelpFragmentBinding((FrameLayout) rootView, callAssistanceChevron,
          callAssistanceContainer, faqCallAssistanceTextview, faqForgotPasswordTextview,
          faqForgotUserIdTextview, faqRegisterTextview, forgotPasswordChevron,
          forgotPasswordContainer, forgotUserChevron, forgotUserContainer, fragmentContainer,
          registerChevron, registerContainer, staticDisplayContainer, toolbar);
    }
    // id holds whichever lookup broke out; for example, it is R.id.static_display_container if
    // only that view is absent, and getResourceName turns it into a readable package:id/name
    // string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
