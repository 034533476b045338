/*
 * Holds typed references into the secret-questions screen: its toolbar, instruction text, next
 * button and a LinearLayout container. bind checks the four children in a fixed order and throws,
 * naming the first one that is absent. The inflate overloads inflate the layout, optionally add
 * the root to a parent, then delegate to bind, so each path returns a fully populated object or
 * throws.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentInputSecretQuestionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton secretQuestionNextButton;

  /**
   * Typed as a LinearLayout, so callers can add child views to it directly.
   */
  @NonNull
  public final LinearLayout secretQuestionsContainer;

  @NonNull
  public final TextView secretQuestionsInstructions;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentInputSecretQuestionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton secretQuestionNextButton,
      @NonNull LinearLayout secretQuestionsContainer,
      @NonNull TextView secretQuestionsInstructions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.secretQuestionNextButton = secretQuestionNextButton;
    this.secretQuestionsContainer = secretQuestionsContainer;
    this.secretQuestionsInstructions = secretQuestionsInstructions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentInputSecretQuestionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned unattached and without layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentInputSecretQuestionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets inflate build fitting layout parameters without attaching. Attaching
    // happens only through addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kpca_fragment_input_secret_questions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentInputSecretQuestionsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first miss. If only the toolbar is absent,
    // the first three lookups succeed and id holds R.id.toolbar at the break.
    missingId: {
      id = R.id.secret_question_next_button;
      MaterialButton secretQuestionNextButton = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionNextButton == null) {
        break missingId;
      }

      id = R.id.secret_questions_container;
      LinearLayout secretQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionsContainer == null) {
        break missingId;
      }

      id = R.id.secret_questions_instructions;
      TextView secretQuestionsInstructions = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionsInstructions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; another root type throws ClassCastException
      // even when all four children exist.
      return new KpcaFragmentInputSecretQuestionsBinding((LinearLayout) rootView,
          secretQuestionNextButton, secretQuestionsContainer, secretQuestionsInstructions, toolbar);
    }
    // Resolves the missing ID to its resource name for the message before the NullPointerException
    // is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
