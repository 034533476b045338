/*
 * Binds one row of the developer options list: a LinearLayout root with a chevron image and a
 * title text. Passing a parent with attachToParent false gives the row layout params from that
 * parent without adding it. bind then resolves both children by id and throws if either is absent.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaDeveloperOptionsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView developerOptionChevron;

  @NonNull
  public final TextView developerOptionTitle;

  private KpcaDeveloperOptionsItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView developerOptionChevron, @NonNull TextView developerOptionTitle) {
    this.rootView = rootView;
    this.developerOptionChevron = developerOptionChevron;
    this.developerOptionTitle = developerOptionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.kpca_developer_options_item, parent, false);
    // addView runs only when attachToParent is true, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaDeveloperOptionsItemBinding bind(@NonNull View rootView) {
    int id;
    // The chevron is checked before the title, so if both are missing the message names
    // developer_option_chevron.
    missingId: {
      id = R.id.developer_option_chevron;
      ImageView developerOptionChevron = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionChevron == null) {
        break missingId;
      }

      id = R.id.developer_option_title;
      TextView developerOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (developerOptionTitle == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout's top element has
      // another type.
      return new KpcaDeveloperOptionsItemBinding((LinearLayout) rootView, developerOptionChevron,
          developerOptionTitle);
    }
    // The numeric id becomes its resource name, so the NullPointerException message points at the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
