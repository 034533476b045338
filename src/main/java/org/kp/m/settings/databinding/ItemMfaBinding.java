/*
 * Declares the binding type for the multi-factor settings card. It holds thirteen views (titles,
 * messages, icons, two edit buttons, header, subheader and an enrollment switch). It also holds
 * two variables: an MfaEnrollmentViewModel for user actions and an MfaBodyItemState for displayed
 * content. The implementation fills both variables through the abstract setters. The static
 * inflate helpers resolve that implementation from the item_mfa layout.
 */
package org.kp.m.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.settings.R;
import org.kp.m.settings.mfa.view.itemstate.MfaBodyItemState;
import org.kp.m.settings.mfa.viewmodel.MfaEnrollmentViewModel;

public abstract class ItemMfaBinding extends ViewDataBinding {
  public final TextView emailTitle;

  public final TextView email;

  public final TextView contactInfoMessage;

  public final ImageView keyIcon;

  public final TextView choosePrefMessage;

  public final ImageView lockIcon;

  public final TextView phoneTitle;

  public final TextView primaryPhoneNumber;

  public final TextView editContactInfoButton;

  public final TextView editPreferencesInfoButton;

  public final TextView subheader;

  public final SwitchMaterial mfaToggle;

  public final TextView header;

  /**
   * Receives user actions; the implementation reads it only when a click or toggle fires, not
   * during the binding pass.
   */
  public MfaEnrollmentViewModel mViewModel;

  /**
   * Supplies the texts, icons, checked state and switch label that the implementation applies to
   * the views.
   */
  public MfaBodyItemState mItemState;

  public ItemMfaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView emailTitle, TextView email, TextView contactInfoMessage, ImageView keyIcon,
      TextView choosePrefMessage, ImageView lockIcon, TextView phoneTitle,
      TextView primaryPhoneNumber, TextView editContactInfoButton,
      TextView editPreferencesInfoButton, TextView subheader, SwitchMaterial mfaToggle,
      TextView header) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTitle = emailTitle;
    this.email = email;
    this.contactInfoMessage = contactInfoMessage;
    this.keyIcon = keyIcon;
    this.choosePrefMessage = choosePrefMessage;
    this.lockIcon = lockIcon;
    this.phoneTitle = phoneTitle;
    this.primaryPhoneNumber = primaryPhoneNumber;
    this.editContactInfoButton = editContactInfoButton;
    this.editPreferencesInfoButton = editPreferencesInfoButton;
    this.subheader = subheader;
    this.mfaToggle = mfaToggle;
    this.header = header;
  }

  /**
   * The implementation stores the value, sets its own dirty bit and requests a rebind.
   */
  public abstract void setViewModel(@Nullable MfaEnrollmentViewModel viewModel);

  /**
   * The implementation stores the value, sets its own dirty bit and requests a rebind; this is the
   * setter that refreshes the displayed views.
   */
  public abstract void setItemState(@Nullable MfaBodyItemState itemState);

  @NonNull
  public static ItemMfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Delegates to the four-argument overload with the app-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemMfaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class from the layout ID, so this cast depends on
    // item_mfa binding to this type.
    return (ItemMfaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_mfa, root, attachToRoot, component);
  }
}
