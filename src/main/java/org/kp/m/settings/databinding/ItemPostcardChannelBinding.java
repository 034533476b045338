/*
 * Declares the binding type for one postcard-channel card: a title, a description, a switch and
 * the card container. It also declares three variables (view model, item state and switch state)
 * whose abstract setters a concrete binding must implement.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState;
import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceViewModel;
import org.kp.m.settings.postcardchannel.viewmodel.PostcardSwitchItemState;

public abstract class ItemPostcardChannelBinding extends ViewDataBinding {
  public final TextView channelTitle;

  public final TextView channelDescription;

  public final SwitchMaterial channelSwitch;

  public final CardView channelCard;

  /**
   * These three fields back the layout variables and are filled through the abstract setters
   * below.
   */
  public PostcardPreferenceViewModel mViewModel;

  public PostcardPreferenceItemState mItemState;

  public PostcardSwitchItemState mSwitchItemState;

  public ItemPostcardChannelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView channelTitle, TextView channelDescription, SwitchMaterial channelSwitch,
      CardView channelCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.channelTitle = channelTitle;
    this.channelDescription = channelDescription;
    this.channelSwitch = channelSwitch;
    this.channelCard = channelCard;
  }

  public abstract void setViewModel(@Nullable PostcardPreferenceViewModel viewModel);

  public abstract void setItemState(@Nullable PostcardPreferenceItemState itemState);

  /**
   * Unlike the other setters, this one carries the switch's own state, separate from the card's
   * item state.
   */
  public abstract void setSwitchItemState(@Nullable PostcardSwitchItemState switchItemState);
}
