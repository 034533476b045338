/*
 * Holds typed references to the guest name, relationship and details text views and their
 * container in the invited-guest row of the appointment details screen, plus a slot for that row's
 * item state. Both inflate overloads route to inflateInternal with the guest-info layout id.
 */
package org.kp.m.appts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.appts.R;
import org.kp.m.appts.appointmentdetail.epic.viewmodel.itemstates.InvitedGuestInfoItemState;

public abstract class InvitedGuestInfoBinding extends ViewDataBinding {
  public final TextView guestNameTextView;

  public final TextView guestRelationshipTextView;

  public final TextView guestDetailsTextView;

  public final ConstraintLayout guestInfoLayout;

  /**
   * Item state for the row; this class declares no setter or abstract method for it.
   */
  public InvitedGuestInfoItemState mInvitedGuestInfoItemState;

  public InvitedGuestInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guestNameTextView, TextView guestRelationshipTextView, TextView guestDetailsTextView,
      ConstraintLayout guestInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guestNameTextView = guestNameTextView;
    this.guestRelationshipTextView = guestRelationshipTextView;
    this.guestDetailsTextView = guestDetailsTextView;
    this.guestInfoLayout = guestInfoLayout;
  }

  @NonNull
  public static InvitedGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static InvitedGuestInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the guest-info item layout. When root is null, the layout parameters from the
    // layout's root element are not applied, because there is no parent to create them.
    return ViewDataBinding.<InvitedGuestInfoBinding>inflateInternal(inflater, R.layout.item_epic_appointment_details_invited_guest_info, root, attachToRoot, component);
  }
}
