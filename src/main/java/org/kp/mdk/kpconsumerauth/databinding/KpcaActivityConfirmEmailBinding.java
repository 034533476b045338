/*
 * Binds the confirm-email screen: a LinearLayout root holding an email address text, a confirm
 * button, an inner LinearLayout and a toolbar. inflate builds the layout and hands the root to
 * bind. bind looks up four children by id and throws a NullPointerException naming the first one
 * that is absent.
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

public final class KpcaActivityConfirmEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView confirmEmailAddressTextview;

  @NonNull
  public final MaterialButton confirmEmailButton;

  @NonNull
  public final LinearLayout confirmEmailContainer;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final Toolbar toolbar;

  private KpcaActivityConfirmEmailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView confirmEmailAddressTextview, @NonNull MaterialButton confirmEmailButton,
      @NonNull LinearLayout confirmEmailContainer, @NonNull LinearLayout linearLayout,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.confirmEmailAddressTextview = confirmEmailAddressTextview;
    this.confirmEmailButton = confirmEmailButton;
    this.confirmEmailContainer = confirmEmailContainer;
    this.linearLayout = linearLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaActivityConfirmEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_activity_confirm_email, parent, false);
    // A true attachToParent with a null parent makes addView throw; inflation itself never
    // attaches, because the inflater is given false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaActivityConfirmEmailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and the first null breaks out with id still set to the id that
    // failed; for example, a missing toolbar leaves id equal to R.id.toolbar.
    missingId: {
      id = R.id.confirm_email_address_textview;
      TextView confirmEmailAddressTextview = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailAddressTextview == null) {
        break missingId;
      }

      id = R.id.confirm_email_button;
      MaterialButton confirmEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmEmailButton == null) {
        break missingId;
      }

      // confirmEmailContainer needs no lookup because it is the root itself, so it and getRoot()
      // return the same object; a root of any other type fails this cast with ClassCastException.
      LinearLayout confirmEmailContainer = (LinearLayout) rootView;

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after all four lookups succeeded.
      return new KpcaActivityConfirmEmailBinding((LinearLayout) rootView,
          confirmEmailAddressTextview, confirmEmailButton, confirmEmailContainer, linearLayout,
          toolbar);
    }
    // The id is turned into its resource name so the message identifies the layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
