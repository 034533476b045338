/*
 * Abstract base binding for a postcard preference row. It holds a header note title view, a
 * receive-about title view and the PostcardPreferenceItemState they display. setItemState is
 * implemented by the concrete binding, which fills both titles and their accessibility
 * descriptions.
 */
package org.kp.m.settings.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.settings.postcardchannel.viewmodel.PostcardPreferenceItemState;

public abstract class PostcardChannelBaseBinding extends ViewDataBinding {
  @NonNull
  public final TextView headerNoteTitle;

  @NonNull
  public final TextView receiveAboutTitle;

  /**
   * Null until a setItemState implementation assigns it.
   */
  public PostcardPreferenceItemState mItemState;

  public PostcardChannelBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView headerNoteTitle, TextView receiveAboutTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerNoteTitle = headerNoteTitle;
    this.receiveAboutTitle = receiveAboutTitle;
  }

  public abstract void setItemState(@Nullable PostcardPreferenceItemState itemState);
}
