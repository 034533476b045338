/*
 * Ties the kpca_edittext_layout views to typed fields. Both inflate overloads build the view tree
 * and hand its root to bind. bind looks up the edit text and the two icons, and uses the
 * RelativeLayout root itself as the edit box. If the layout lacks any looked-up view, bind throws
 * a NullPointerException naming the first missing id, so a binding never exists with a null field.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import org.kp.mdk.kpconsumerauth.R;

/**
 * Views of kpca_edittext_layout. Once bind returns, every field is non-null.
 */
public final class KpcaEdittextLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout editBoxLayout;

  @NonNull
  public final EditText editText;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  private KpcaEdittextLayoutBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout editBoxLayout, @NonNull EditText editText, @NonNull ImageView leftIcon, @NonNull ImageView rightIcon) {
    this.rootView = rootView;
    this.editBoxLayout = editBoxLayout;
    this.editText = editText;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KpcaEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaEdittextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can size the root's layout params, while
    // attachment is left to the next step; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.kpca_edittext_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaEdittextLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id holding
    // the first view not found, in the order edit_text, left_icon, right_icon.
    missingId: {
      id = R.id.edit_text;
      EditText editText = ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      // The edit box is the root view itself, so it needs no lookup and can never be the missing
      // id; a root that is not a RelativeLayout fails this cast instead.
      RelativeLayout editBoxLayout = (RelativeLayout) rootView;

      return new KpcaEdittextLayoutBinding((RelativeLayout) rootView, editBoxLayout, editText, leftIcon, rightIcon);
    }
    // getResourceName turns the numeric id into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
