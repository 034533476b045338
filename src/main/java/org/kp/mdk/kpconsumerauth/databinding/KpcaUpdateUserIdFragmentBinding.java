/*
 * Turns the kpca_update_user_id_fragment layout into an object whose fields hold twelve of its
 * views: text views, an edit text and its input layout, containers, a save button, and a toolbar
 * with its app bar layout. The ScrollView root is returned by getRoot(). inflate builds the view
 * tree and passes it to bind. bind looks up each child by id in a fixed order and throws on the
 * first one it cannot find, naming that id. The private constructor runs only after every lookup
 * succeeds, so no public field is ever null.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.kp.mdk.kpconsumerauth.R;

public final class KpcaUpdateUserIdFragmentBinding implements ViewBinding {
  /**
   * The root is a ScrollView and is not among the twelve child fields. Only getRoot() reaches it,
   * typed as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView kpcaCurrentUserid;

  @NonNull
  public final TextView kpcaCurrentUseridText;

  /**
   * The edit text and kpcaUserIdEdittextLayout are separate fields, each found by its own id.
   * Neither is reached through the other.
   */
  @NonNull
  public final TextInputEditText kpcaNewUseridEdittext;

  /**
   * Unlike the activity binding's container, this ConstraintLayout is found by id lookup instead
   * of being the root.
   */
  @NonNull
  public final ConstraintLayout kpcaUpdateUseridContainer;

  @NonNull
  public final LinearLayout kpcaUpdateUseridErrorContainer;

  @NonNull
  public final TextView kpcaUpdateUseridErrorTv;

  @NonNull
  public final MaterialButton kpcaUpdateUseridSaveButton;

  @NonNull
  public final TextView kpcaUpdateUseridSubheader;

  @NonNull
  public final TextInputLayout kpcaUserIdEdittextLayout;

  @NonNull
  public final TextView kpcaUseridDescriptionText;

  @NonNull
  public final MaterialToolbar updateUserIdAppbar;

  @NonNull
  public final AppBarLayout updateUserIdAppbarLayout;

  /**
   * The parameters follow the same order as the fields and as the lookups in bind, which keeps the
   * call in bind lined up argument by argument.
   */
  private KpcaUpdateUserIdFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView kpcaCurrentUserid, @NonNull TextView kpcaCurrentUseridText,
      @NonNull TextInputEditText kpcaNewUseridEdittext,
      @NonNull ConstraintLayout kpcaUpdateUseridContainer,
      @NonNull LinearLayout kpcaUpdateUseridErrorContainer, @NonNull TextView kpcaUpdateUseridErrorTv,
      @NonNull MaterialButton kpcaUpdateUseridSaveButton, @NonNull TextView kpcaUpdateUseridSubheader,
      @NonNull TextInputLayout kpcaUserIdEdittextLayout,
      @NonNull TextView kpcaUseridDescriptionText, @NonNull MaterialToolbar updateUserIdAppbar,
      @NonNull AppBarLayout updateUserIdAppbarLayout) {
    this.rootView = rootView;
    this.kpcaCurrentUserid = kpcaCurrentUserid;
    this.kpcaCurrentUseridText = kpcaCurrentUseridText;
    this.kpcaNewUseridEdittext = kpcaNewUseridEdittext;
    this.kpcaUpdateUseridContainer = kpcaUpdateUseridContainer;
    this.kpcaUpdateUseridErrorContainer = kpcaUpdateUseridErrorContainer;
    this.kpcaUpdateUseridErrorTv = kpcaUpdateUseridErrorTv;
    this.kpcaUpdateUseridSaveButton = kpcaUpdateUseridSaveButton;
    this.kpcaUpdateUseridSubheader = kpcaUpdateUseridSubheader;
    this.kpcaUserIdEdittextLayout = kpcaUserIdEdittextLayout;
    this.kpcaUseridDescriptionText = kpcaUseridDescriptionText;
    this.updateUserIdAppbar = updateUserIdAppbar;
    this.updateUserIdAppbarLayout = updateUserIdAppbarLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static KpcaUpdateUserIdFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaUpdateUserIdFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while forcing attach off lets the inflater size the root from parent's layout
    // params. The manual addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.kpca_update_user_id_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaUpdateUserIdFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The twelve lookups run in alphabetical order of their id names. For example,
    // kpca_update_userid_save_button comes before kpca_user_id_edittext_layout because "p" sorts
    // before "s". When several views are absent, the error therefore names the alphabetically
    // first one. If only the save button and the toolbar are missing, the block breaks at
    // kpca_update_userid_save_button and the toolbar is never checked.
    missingId: {
      id = R.id.kpca_current_userid;
      TextView kpcaCurrentUserid = ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentUserid == null) {
        break missingId;
      }

      id = R.id.kpca_current_userid_text;
      TextView kpcaCurrentUseridText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaCurrentUseridText == null) {
        break missingId;
      }

      id = R.id.kpca_new_userid_edittext;
      TextInputEditText kpcaNewUseridEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewUseridEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_container;
      ConstraintLayout kpcaUpdateUseridContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridContainer == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_error_container;
      LinearLayout kpcaUpdateUseridErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_error_tv;
      TextView kpcaUpdateUseridErrorTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridErrorTv == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_save_button;
      MaterialButton kpcaUpdateUseridSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridSaveButton == null) {
        break missingId;
      }

      id = R.id.kpca_update_userid_subheader;
      TextView kpcaUpdateUseridSubheader = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUpdateUseridSubheader == null) {
        break missingId;
      }

      id = R.id.kpca_user_id_edittext_layout;
      TextInputLayout kpcaUserIdEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUserIdEdittextLayout == null) {
        break missingId;
      }

      id = R.id.kpca_userid_description_text;
      TextView kpcaUseridDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaUseridDescriptionText == null) {
        break missingId;
      }

      id = R.id.update_user_id_appbar;
      MaterialToolbar updateUserIdAppbar = ViewBindings.findChildViewById(rootView, id);
      if (updateUserIdAppbar == null) {
        break missingId;
      }

      id = R.id.update_user_id_appbar_layout;
      AppBarLayout updateUserIdAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (updateUserIdAppbarLayout == null) {
        break missingId;
      }

      // The root is cast only once all twelve children are found. A non-ScrollView root surfaces
      // as ClassCastException only in that case, never as the missing-id error.
      return new KpcaUpdateUserIdFragmentBinding((ScrollView) rootView, kpcaCurrentUserid,
          kpcaCurrentUseridText, kpcaNewUseridEdittext, kpcaUpdateUseridContainer,
          kpcaUpdateUseridErrorContainer, kpcaUpdateUseridErrorTv, kpcaUpdateUseridSaveButton,
          kpcaUpdateUseridSubheader, kpcaUserIdEdittextLayout, kpcaUseridDescriptionText,
          updateUserIdAppbar, updateUserIdAppbarLayout);
    }
    // id still holds the lookup that failed, and getResourceName renders it as package:id/entry
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
