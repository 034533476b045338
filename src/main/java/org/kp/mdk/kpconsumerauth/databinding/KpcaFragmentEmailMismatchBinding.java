/*
 * Binds the email-mismatch layout: inflate inflates R.layout.kpca_fragment_email_mismatch and
 * passes the root to bind. bind looks up the child views, stores them in final fields and fails
 * with an exception naming the first id it cannot find. Unlike the other views, the container
 * field is the root view itself.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaFragmentEmailMismatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout aboutTextLayout;

  @NonNull
  public final LinearLayout emailMismatchContainer;

  @NonNull
  public final ListView epicMismatchListview;

  @NonNull
  public final MaterialButton newEmailButton;

  @NonNull
  public final Toolbar toolbar;

  private KpcaFragmentEmailMismatchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout aboutTextLayout, @NonNull LinearLayout emailMismatchContainer,
      @NonNull ListView epicMismatchListview, @NonNull MaterialButton newEmailButton,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.aboutTextLayout = aboutTextLayout;
    this.emailMismatchContainer = emailMismatchContainer;
    this.epicMismatchListview = epicMismatchListview;
    this.newEmailButton = newEmailButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaFragmentEmailMismatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout's own root comes back, then adds it by hand
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.kpca_fragment_email_mismatch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentEmailMismatchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.about_text_layout;
      LinearLayout aboutTextLayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutTextLayout == null) {
        break missingId;
      }

      // The root LinearLayout doubles as emailMismatchContainer, so this step needs no lookup and
      // cannot fail, and id is left unchanged. As a result, getRoot and emailMismatchContainer
      // return the same object.
      LinearLayout emailMismatchContainer = (LinearLayout) rootView;

      id = R.id.epic_mismatch_listview;
      ListView epicMismatchListview = ViewBindings.findChildViewById(rootView, id);
      if (epicMismatchListview == null) {
        break missingId;
      }

      id = R.id.new_email_button;
      MaterialButton newEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (newEmailButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; rootView is passed twice, once as the root
      // and once as the container.
      return new KpcaFragmentEmailMismatchBinding((LinearLayout) rootView, aboutTextLayout,
          emailMismatchContainer, epicMismatchListview, newEmailButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
