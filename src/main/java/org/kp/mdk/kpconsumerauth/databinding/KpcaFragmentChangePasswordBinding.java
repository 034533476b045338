/*
 * Gives typed references to the child views of the change-password layout, so callers reach them
 * without their own findViewById calls. Callers either call inflate, which inflates
 * R.layout.kpca_fragment_change_password and hands the new root to bind, or call bind directly on
 * a view that is already inflated. bind looks up twenty-two child views in a fixed order and
 * passes them to the private constructor, which only stores them in final fields. A lookup that
 * finds nothing ends bind with an exception naming that id, so a returned binding has every field
 * set.
 */
package org.kp.mdk.kpconsumerauth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot without knowing
 * this concrete layout type.
 */
public final class KpcaFragmentChangePasswordBinding implements ViewBinding {
  /**
   * The layout's top-level view; it is private and exposed only through getRoot, which narrows the
   * return type to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialToolbar changePwAppbar;

  @NonNull
  public final AppBarLayout changePwAppbarLayout;

  @NonNull
  public final ConstraintLayout kpcaChangePwContainer;

  @NonNull
  public final ImageView kpcaChangePwErrorNewIcon;

  @NonNull
  public final TextView kpcaChangePwErrorNewTv;

  @NonNull
  public final ImageView kpcaChangePwErrorOldIcon;

  @NonNull
  public final LinearLayout kpcaChangePwErrorOldPwContainer;

  @NonNull
  public final TextView kpcaChangePwErrorOldPwTv;

  @NonNull
  public final ImageView kpcaChangePwErrorRetypeIcon;

  @NonNull
  public final TextView kpcaChangePwErrorRetypeTv;

  @NonNull
  public final LinearLayout kpcaChangePwNewPwErrorContainer;

  @NonNull
  public final LinearLayout kpcaChangePwRetypePwErrorContainer;

  @NonNull
  public final TextView kpcaChangePwSubheader;

  @NonNull
  public final TextInputLayout kpcaNewPwEdittextLayoutNew;

  @NonNull
  public final TextInputLayout kpcaNewPwEdittextLayoutRetype;

  @NonNull
  public final TextInputEditText kpcaNewPwEdittextNew;

  @NonNull
  public final TextInputEditText kpcaNewPwEdittextRetype;

  @NonNull
  public final TextInputEditText kpcaOldPwEdittext;

  @NonNull
  public final TextInputLayout kpcaOldPwEdittextLayout;

  @NonNull
  public final TextView kpcaPasswordDescriptionText;

  @NonNull
  public final MaterialButton kpcaPwChangeSaveButton;

  @NonNull
  public final TextView kpcaTempPasswordDescriptionText;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself checks nothing and copies each argument into the field of the
   * same name.
   */
  private KpcaFragmentChangePasswordBinding(@NonNull ScrollView rootView,
      @NonNull MaterialToolbar changePwAppbar, @NonNull AppBarLayout changePwAppbarLayout,
      @NonNull ConstraintLayout kpcaChangePwContainer,
      @NonNull ImageView kpcaChangePwErrorNewIcon, @NonNull TextView kpcaChangePwErrorNewTv,
      @NonNull ImageView kpcaChangePwErrorOldIcon,
      @NonNull LinearLayout kpcaChangePwErrorOldPwContainer,
      @NonNull TextView kpcaChangePwErrorOldPwTv,
      @NonNull ImageView kpcaChangePwErrorRetypeIcon, @NonNull TextView kpcaChangePwErrorRetypeTv,
      @NonNull LinearLayout kpcaChangePwNewPwErrorContainer,
      @NonNull LinearLayout kpcaChangePwRetypePwErrorContainer,
      @NonNull TextView kpcaChangePwSubheader,
      @NonNull TextInputLayout kpcaNewPwEdittextLayoutNew,
      @NonNull TextInputLayout kpcaNewPwEdittextLayoutRetype,
      @NonNull TextInputEditText kpcaNewPwEdittextNew,
      @NonNull TextInputEditText kpcaNewPwEdittextRetype,
      @NonNull TextInputEditText kpcaOldPwEdittext,
      @NonNull TextInputLayout kpcaOldPwEdittextLayout,
      @NonNull TextView kpcaPasswordDescriptionText, @NonNull MaterialButton kpcaPwChangeSaveButton,
      @NonNull TextView kpcaTempPasswordDescriptionText) {
    this.rootView = rootView;
    this.changePwAppbar = changePwAppbar;
    this.changePwAppbarLayout = changePwAppbarLayout;
    this.kpcaChangePwContainer = kpcaChangePwContainer;
    this.kpcaChangePwErrorNewIcon = kpcaChangePwErrorNewIcon;
    this.kpcaChangePwErrorNewTv = kpcaChangePwErrorNewTv;
    this.kpcaChangePwErrorOldIcon = kpcaChangePwErrorOldIcon;
    this.kpcaChangePwErrorOldPwContainer = kpcaChangePwErrorOldPwContainer;
    this.kpcaChangePwErrorOldPwTv = kpcaChangePwErrorOldPwTv;
    this.kpcaChangePwErrorRetypeIcon = kpcaChangePwErrorRetypeIcon;
    this.kpcaChangePwErrorRetypeTv = kpcaChangePwErrorRetypeTv;
    this.kpcaChangePwNewPwErrorContainer = kpcaChangePwNewPwErrorContainer;
    this.kpcaChangePwRetypePwErrorContainer = kpcaChangePwRetypePwErrorContainer;
    this.kpcaChangePwSubheader = kpcaChangePwSubheader;
    this.kpcaNewPwEdittextLayoutNew = kpcaNewPwEdittextLayoutNew;
    this.kpcaNewPwEdittextLayoutRetype = kpcaNewPwEdittextLayoutRetype;
    this.kpcaNewPwEdittextNew = kpcaNewPwEdittextNew;
    this.kpcaNewPwEdittextRetype = kpcaNewPwEdittextRetype;
    this.kpcaOldPwEdittext = kpcaOldPwEdittext;
    this.kpcaOldPwEdittextLayout = kpcaOldPwEdittextLayout;
    this.kpcaPasswordDescriptionText = kpcaPasswordDescriptionText;
    this.kpcaPwChangeSaveButton = kpcaPwChangeSaveButton;
    this.kpcaTempPasswordDescriptionText = kpcaTempPasswordDescriptionText;
  }

  /**
   * Returns the view that bind received, which after inflate is the newly inflated root and, when
   * attachToParent was true, the same object that was added to the parent.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Overload for when there is no parent yet: it passes a null parent and no attaching, so the
   * inflater creates no layout params from a parent, and the caller must add the root to a
   * container itself.
   */
  @NonNull
  public static KpcaFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // the parent, while passing parent still lets the inflater build layout params that fit it.
    // When attachToParent is true the root is added by hand, which needs a non-null parent, and
    // bind then runs on that same root either way.
    View root = inflater.inflate(R.layout.kpca_fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KpcaFragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view for the error message.
    int id;
    // Each step assigns id before its lookup, so a null result breaks out with that exact id still
    // set. Because the lookups run in field order, if several views are missing only the earliest
    // one in this sequence is reported.
    missingId: {
      id = R.id.change_pw_appbar;
      // findChildViewById searches the hierarchy under rootView and returns null rather than
      // throwing when no view has this id. Its return type is generic, so a view that has the id
      // but a different class fails with ClassCastException at this assignment instead.
      MaterialToolbar changePwAppbar = ViewBindings.findChildViewById(rootView, id);
      if (changePwAppbar == null) {
        break missingId;
      }

      id = R.id.change_pw_appbar_layout;
      AppBarLayout changePwAppbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (changePwAppbarLayout == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_container;
      ConstraintLayout kpcaChangePwContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_new_icon;
      ImageView kpcaChangePwErrorNewIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorNewIcon == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_new_tv;
      TextView kpcaChangePwErrorNewTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorNewTv == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_icon;
      ImageView kpcaChangePwErrorOldIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldIcon == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_pw_container;
      LinearLayout kpcaChangePwErrorOldPwContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldPwContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_old_pw_tv;
      TextView kpcaChangePwErrorOldPwTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorOldPwTv == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_retype_icon;
      ImageView kpcaChangePwErrorRetypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorRetypeIcon == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_error_retype_tv;
      TextView kpcaChangePwErrorRetypeTv = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwErrorRetypeTv == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_new_pw_error_container;
      LinearLayout kpcaChangePwNewPwErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwNewPwErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_retype_pw_error_container;
      LinearLayout kpcaChangePwRetypePwErrorContainer = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwRetypePwErrorContainer == null) {
        break missingId;
      }

      id = R.id.kpca_change_pw_subheader;
      TextView kpcaChangePwSubheader = ViewBindings.findChildViewById(rootView, id);
      if (kpcaChangePwSubheader == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_layout_new;
      TextInputLayout kpcaNewPwEdittextLayoutNew = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextLayoutNew == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_layout_retype;
      TextInputLayout kpcaNewPwEdittextLayoutRetype = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextLayoutRetype == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_new;
      TextInputEditText kpcaNewPwEdittextNew = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextNew == null) {
        break missingId;
      }

      id = R.id.kpca_new_pw_edittext_retype;
      TextInputEditText kpcaNewPwEdittextRetype = ViewBindings.findChildViewById(rootView, id);
      if (kpcaNewPwEdittextRetype == null) {
        break missingId;
      }

      id = R.id.kpca_old_pw_edittext;
      TextInputEditText kpcaOldPwEdittext = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOldPwEdittext == null) {
        break missingId;
      }

      id = R.id.kpca_old_pw_edittext_layout;
      TextInputLayout kpcaOldPwEdittextLayout = ViewBindings.findChildViewById(rootView, id);
      if (kpcaOldPwEdittextLayout == null) {
        break missingId;
      }

      id = R.id.kpca_password_description_text;
      TextView kpcaPasswordDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaPasswordDescriptionText == null) {
        break missingId;
      }

      id = R.id.kpca_pw_change_save_button;
      MaterialButton kpcaPwChangeSaveButton = ViewBindings.findChildViewById(rootView, id);
      if (kpcaPwChangeSaveButton == null) {
        break missingId;
      }

      id = R.id.kpca_temp_password_description_text;
      TextView kpcaTempPasswordDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (kpcaTempPasswordDescriptionText == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the cast assumes the layout root is a
      // ScrollView, which matches the type of the rootView field.
      return new KpcaFragmentChangePasswordBinding((ScrollView) rootView, changePwAppbar,
          changePwAppbarLayout, kpcaChangePwContainer, kpcaChangePwErrorNewIcon,
          kpcaChangePwErrorNewTv, kpcaChangePwErrorOldIcon, kpcaChangePwErrorOldPwContainer,
          kpcaChangePwErrorOldPwTv, kpcaChangePwErrorRetypeIcon, kpcaChangePwErrorRetypeTv,
          kpcaChangePwNewPwErrorContainer, kpcaChangePwRetypePwErrorContainer,
          kpcaChangePwSubheader, kpcaNewPwEdittextLayoutNew, kpcaNewPwEdittextLayoutRetype,
          kpcaNewPwEdittextNew, kpcaNewPwEdittextRetype, kpcaOldPwEdittext, kpcaOldPwEdittextLayout,
          kpcaPasswordDescriptionText, kpcaPwChangeSaveButton, kpcaTempPasswordDescriptionText);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // name so the message is readable, and it throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches this exception, so it reaches whichever caller invoked bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
