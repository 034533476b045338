/*
 * Binds the kpca_fragment_submit_secret_questions layout to typed final fields: a ConstraintLayout
 * root with an instructions text, a submit button, a LinearLayout container and a toolbar. The
 * inflate methods create the view tree and forward it to bind. bind checks the four children in
 * field order and constructs the binding only when all are found, so a returned instance never
 * holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentSubmitSecretQuestionsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView secretQuestionsSubmitInstructions;

    @NonNull
    public final MaterialButton submitSecretQuestionsButton;

    /**
     * Only the container itself is bound; views placed inside it are not fields of this binding.
     */
    @NonNull
    public final LinearLayout submitSecretQuestionsContainer;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Private, so instances come only from bind after each view has passed its null check.
     */
    private KpcaFragmentSubmitSecretQuestionsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView secretQuestionsSubmitInstructions,
            @NonNull MaterialButton submitSecretQuestionsButton,
            @NonNull LinearLayout submitSecretQuestionsContainer, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.secretQuestionsSubmitInstructions = secretQuestionsSubmitInstructions;
        this.submitSecretQuestionsButton = submitSecretQuestionsButton;
        this.submitSecretQuestionsContainer = submitSecretQuestionsContainer;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KpcaFragmentSubmitSecretQuestionsBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With no parent, the root's XML layout parameters are not applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KpcaFragmentSubmitSecretQuestionsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching and makes it return the inflated root. A
        // non-null parent only provides layout parameters here.
        View root = inflater.inflate(R.layout.kpca_fragment_submit_secret_questions, parent, false);
        // Needs a non-null parent whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KpcaFragmentSubmitSecretQuestionsBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id, which is reported in the exception.
        int id;
        // id is set before each lookup so that a break leaves it pointing at the failed view. For
        // example, with only the button absent, the instructions lookup passes and id holds
        // R.id.submit_secret_questions_button at the throw.
        missingId: {
            id = R.id.secret_questions_submit_instructions;
            TextView secretQuestionsSubmitInstructions = ViewBindings.findChildViewById(rootView, id);
            if (secretQuestionsSubmitInstructions == null) {
                break missingId;
            }

            id = R.id.submit_secret_questions_button;
            MaterialButton submitSecretQuestionsButton = ViewBindings.findChildViewById(rootView, id);
            if (submitSecretQuestionsButton == null) {
                break missingId;
            }

            id = R.id.submit_secret_questions_container;
            LinearLayout submitSecretQuestionsContainer = ViewBindings.findChildViewById(rootView, id);
            if (submitSecretQuestionsContainer == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // The cast requires rootView to be a ConstraintLayout. Any other root type raises
            // ClassCastException here, even after all lookups have succeeded.
            return new KpcaFragmentSubmitSecretQuestionsBinding((ConstraintLayout) rootView, secretQuestionsSubmitInstructions, submitSecretQuestionsButton, submitSecretQuestionsContainer, toolbar);
        }
        // Converts the failed id to its package:id/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
