/*
 * Binds the update-email screen: a ConstraintLayout root containing a change button, a toolbar, a
 * LinearLayout content area and a KPEditText input. inflate builds the layout and passes the root
 * to bind. bind resolves the four children by id and stops with a NullPointerException at the
 * first one it cannot find.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;
import org.kp.mdk.kpconsumerauth.ui.widget.KPEditText;

public final class KpcaActivityUpdateEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton changeEmailButton;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ConstraintLayout updateEmailContainer;

  @NonNull
  public final LinearLayout updateEmailContent;

  @NonNull
  public final KPEditText updateEmailEdittext;

  private KpcaActivityUpdateEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton changeEmailButton, @NonNull Toolbar toolbar,
      @NonNull ConstraintLayout updateEmailContainer, @NonNull LinearLayout updateEmailContent,
      @NonNull KPEditText updateEmailEdittext) {
    this.rootView = rootView;
    this.changeEmailButton = changeEmailButton;
    this.toolbar = toolbar;
    this.updateEmailContainer = updateEmailContainer;
    this.updateEmailContent = updateEmailContent;
    this.updateEmailEdittext = updateEmailEdittext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityUpdateEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_activity_update_email, parent, false);
    // A non-null parent is required when attachToParent is true; the inflater is given false, so
    // the view is added only here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityUpdateEmailBinding bind(@NonNull View rootView) {
    int id;
    // A break exits to the error path with id still holding the failing lookup, so the exception
    // names the first missing view in the order button, toolbar, content, edit text.
    missingId: {
      id = R.id.change_email_button;
      MaterialButton changeEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (changeEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // updateEmailContainer is the root view itself and needs no lookup; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout updateEmailContainer = (ConstraintLayout) rootView;

      id = R.id.update_email_content;
      LinearLayout updateEmailContent = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailContent == null) {
        break missingId;
      }

      id = R.id.update_email_edittext;
      // The found view is cast to KPEditText on assignment, so a view with this id but of another
      // class throws ClassCastException instead of taking the missing-id path.
      KPEditText updateEmailEdittext = ViewBindings.findChildViewById(rootView, id);
      if (updateEmailEdittext == null) {
        break missingId;
      }

      return new KpcaActivityUpdateEmailBinding((ConstraintLayout) rootView, changeEmailButton,
          toolbar, updateEmailContainer, updateEmailContent, updateEmailEdittext);
    }
    // Builds the message from the resource name of the last id attempted.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
