/*
 * Declares the data-binding contract for one participant row: three views fixed at construction,
 * plus a Participant item that the implementing class stores and pushes into those views.
 */
package org.kp.consumer.android.ivvsharedlibrary.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.consumer.android.ivvsharedlibrary.model.Participant;

public abstract class ParticipantItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameText;

  @NonNull
  public final LinearLayout participantLayout;

  @NonNull
  public final ImageView waitingPatientIcon;

  public Participant mItem;

  public ParticipantItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, LinearLayout participantLayout, ImageView waitingPatientIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.participantLayout = participantLayout;
    this.waitingPatientIcon = waitingPatientIcon;
  }

  /**
   * The implementation stores the item, marks it dirty and schedules a rebind rather than updating
   * the views at once.
   */
  public abstract void setItem(@Nullable Participant item);
}
