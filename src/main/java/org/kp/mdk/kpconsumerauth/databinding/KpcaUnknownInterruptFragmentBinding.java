/*
 * Turns the kpca_unknown_interrupt_fragment layout into an object whose fields hold its done
 * button, clipboard image, message text, toolbar and app bar layout. The LinearLayout root is
 * returned by getRoot(). inflate builds the view tree and hands it to bind. bind looks up the five
 * children in a fixed order and stops at the first one it cannot find, reporting that id by name.
 * An instance exists only when every lookup has succeeded, so each public field is non-null for
 * the life of the object.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUnknownInterruptFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final ImageView kpcaClipboardIconContainer;

  @NonNull
  public final TextView kpcaInterruptMessage;

  @NonNull
  public final MaterialToolbar unknownInterruptAppbar;

  @NonNull
  public final AppBarLayout unknownInterruptAppbarLayout;

  private KpcaUnknownInterruptFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton doneButton, @NonNull ImageView kpcaClipboardIconContainer,
      @NonNull TextView kpcaInterruptMessage, @NonNull MaterialToolbar unknownInterruptAppbar,
      @NonNull AppBarLayout unknownInterruptAppbarLayout) {
    this.rootView = rootView;
    this.doneButton = doneButton;
    this.kpcaClipboardIconContainer = kpcaClipboardIconContainer;
    this.kpcaInterruptMessage = kpcaInterruptMessage;
    this.unknownInterruptAppbar = unknownInterruptAppbar;
    this.unknownInterruptAppbarLayout = unknownInterruptAppbarLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the inflated root carries no container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching is done manually below. An
    // attachToParent of true therefore requires a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.kpca_unknown_interrupt_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUnknownInterruptFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order, and id is overwritten before each one, so breaking out of
    // this block leaves the id of the first absent view for the message below.
    missingId: {
      id = R.id.done_button;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.kpca_clipboard_icon_container;
      ImageView kpcaClipboardIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaClipboardIconContainer == null) {
        break missingId;
      }

      id = R.id.kpca_interrupt_message;
      TextView kpcaInterruptMessage = ViewBindings.findChildViewById(rootView, id);
      if (kpcaInterruptMessage == null) {
        break missingId;
      }

      // The toolbar is checked before the app bar layout. If both are absent, the error names
      // unknown_interrupt_appbar.
      id = R.id.unknown_interrupt_appbar;
      MaterialToolbar unknownInterruptAppbar = ViewBindings.findChildViewById(rootView, id);
      if (unknownInterruptAppbar == null) {
        break missingId;
      }

      id = R.id.unknown_interrupt_appbar_layout;
      AppBarLayout unknownInterruptAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (unknownInterruptAppbarLayout == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed. A root that is not a LinearLayout
      // therefore gives ClassCastException instead of the missing-id error, and only when every id
      // was found.
      return new KpcaUnknownInterruptFragmentBinding((LinearLayout) rootView, doneButton,
          kpcaClipboardIconContainer, kpcaInterruptMessage, unknownInterruptAppbar,
          unknownInterruptAppbarLayout);
    }
    // The id is turned into its package:id/entry resource name so the exception message says which
    // view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
