/*
 * Binds one secret-question row, made of a question picker button, an answer entry field and a
 * character-count label, to typed fields. Both inflate overloads end in bind, which resolves the
 * three children in a fixed order. It builds the object only if each child is present and
 * otherwise throws, naming the missing ID.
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

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText;

public final class KpcaFragmentInputSecretQuestionRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView charCountTextview;

  @NonNull
  public final KPEditText secretQuestionAnswerEntry;

  @NonNull
  public final MaterialButton secretQuestionPicker;

  private KpcaFragmentInputSecretQuestionRowBinding(@NonNull LinearLayout rootView,
      @NonNull TextView charCountTextview, @NonNull KPEditText secretQuestionAnswerEntry,
      @NonNull MaterialButton secretQuestionPicker) {
    this.rootView = rootView;
    this.charCountTextview = charCountTextview;
    this.secretQuestionAnswerEntry = secretQuestionAnswerEntry;
    this.secretQuestionPicker = secretQuestionPicker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentInputSecretQuestionRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row stays detached and gets no parent-derived layout
    // parameters; the caller must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentInputSecretQuestionRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_fragment_input_secret_question_row, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly; the
    // inflate call itself never attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentInputSecretQuestionRowBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup leaves this block with id still set to that view's ID. For example, a
    // row without secret_question_picker reaches the throw holding R.id.secret_question_picker
    // after the other two lookups succeed.
    missingId: {
      id = R.id.char_count_textview;
      TextView charCountTextview = ViewBindings.findChildViewById(rootView, id);
      if (charCountTextview == null) {
        break missingId;
      }

      id = R.id.secret_question_answer_entry;
      KPEditText secretQuestionAnswerEntry = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionAnswerEntry == null) {
        break missingId;
      }

      id = R.id.secret_question_picker;
      MaterialButton secretQuestionPicker = ViewBindings.findChildViewById(rootView, id);
      if (secretQuestionPicker == null) {
        break missingId;
      }

      // Reached only when all three views were found, and the cast requires the root to be a
      // LinearLayout.
      return new KpcaFragmentInputSecretQuestionRowBinding((LinearLayout) rootView, charCountTextview,
          secretQuestionAnswerEntry, secretQuestionPicker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
