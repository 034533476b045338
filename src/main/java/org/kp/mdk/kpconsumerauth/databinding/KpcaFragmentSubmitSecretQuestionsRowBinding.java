/*
 * Binds one row of the kpca_fragment_submit_secret_questions_row layout, a LinearLayout root
 * holding a question text and an answer text. Unlike the other fields,
 * kpcaFragmentSubmitSecretQuestionsLinearLayout is not looked up by id. bind takes it from the
 * root itself, so it is the same object that getRoot returns. Only the two text views can be
 * missing, and both inflate methods end in bind.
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

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentSubmitSecretQuestionsRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Always the same view as rootView, set from the cast in bind rather than from a child lookup.
     */
    @NonNull
    public final LinearLayout kpcaFragmentSubmitSecretQuestionsLinearLayout;

    @NonNull
    public final TextView secretQuestionAnswerText;

    @NonNull
    public final TextView secretQuestionText;

    private KpcaFragmentSubmitSecretQuestionsRowBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout kpcaFragmentSubmitSecretQuestionsLinearLayout,
            @NonNull TextView secretQuestionAnswerText, @NonNull TextView secretQuestionText) {
        this.rootView = rootView;
        this.kpcaFragmentSubmitSecretQuestionsLinearLayout = kpcaFragmentSubmitSecretQuestionsLinearLayout;
        this.secretQuestionAnswerText = secretQuestionAnswerText;
        this.secretQuestionText = secretQuestionText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFragmentSubmitSecretQuestionsRowBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KpcaFragmentSubmitSecretQuestionsRowBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns this row's root, and a given parent lends its layout
        // parameters. The row is added only when attachToParent is true, which then needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.kpca_fragment_submit_secret_questions_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KpcaFragmentSubmitSecretQuestionsRowBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        missingId: {
            // Taken from the root by a cast, not found by id, so it can never trigger the
            // missing-view exception. A root that is not a LinearLayout fails here with
            // ClassCastException before any id is checked.
            LinearLayout kpcaFragmentSubmitSecretQuestions = (LinearLayout) rootView;

            // The answer text is looked up before the question text, so if both are absent the
            // exception names R.id.secret_question_answer_text.
            id = R.id.secret_question_answer_text;
            TextView secretQuestionAnswerText = ViewBindings.findChildViewById(rootView, id);
            if (secretQuestionAnswerText == null) {
                break missingId;
            }

            id = R.id.secret_question_text;
            TextView secretQuestionText = ViewBindings.findChildViewById(rootView, id);
            if (secretQuestionText == null) {
                break missingId;
            }

            // The root is passed twice, once as rootView and once as the container field.
            return new KpcaFragmentSubmitSecretQuestionsRowBinding((LinearLayout) rootView, kpcaFragmentSubmitSecretQuestions, secretQuestionAnswerText, secretQuestionText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
