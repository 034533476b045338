/*
 * Abstract binding for the sender dropdown bottom sheet that exposes its send button and
 * suggestion list and holds a view-model slot. Inflation runs through the three-argument inflate,
 * which fills in the process-wide default binding component and defers to the four-argument form.
 * That form inflates the fixed bottom-sheet layout with ViewDataBinding.inflateInternal and
 * returns its binding.
 */
package org.kp.m.messages.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.app.messages.R;
import org.kp.m.messages.composeepicmessage.viewmodel.ComposeEpicSenderViewModel;

public abstract class EpicSenderDropdownBottomSheetBinding extends ViewDataBinding {

  public ComposeEpicSenderViewModel mViewModel;

  public final AppCompatButton sendButton;

  public final RecyclerView suggestionList;

  public EpicSenderDropdownBottomSheetBinding(final Object _bindingComponent,
        final View _root, final int _localFieldCount,
        final AppCompatButton sendButton,
        final RecyclerView suggestionList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sendButton = sendButton;
    this.suggestionList = suggestionList;
  }

  /**
   * With a null root the inflated sheet comes back unattached, so attachToRoot only matters when a
   * parent is given.
   */
  @NonNull
  public static EpicSenderDropdownBottomSheetBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup root, final boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Performs the same inflation, but with a caller-chosen binding component in place of the
   * default one.
   */
  @Deprecated
  @NonNull
  public static EpicSenderDropdownBottomSheetBinding inflate(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
      final boolean attachToRoot, @Nullable final Object component) {
    return ViewDataBinding.<EpicSenderDropdownBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_msg_epic_sender_dropdown_bottomsheet, root, attachToRoot, component);
  }
}
