/*
 * Abstract data binding for the update reminder screen: a container, a list, a save button, an
 * included ImageTextRowBinding footer, and a character-counter view exposed as a ViewBinding. It
 * is inflated from activity_update_reminder, and an UpdateReminderViewModel is supplied through
 * the abstract setViewModel.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.updatereminder.viewmodel.UpdateReminderViewModel;

public abstract class UpdateReminderBinding extends ViewDataBinding {
    /** The included character-counter layout; its root is the view the include's id finds. */
    public final androidx.viewbinding.ViewBinding invalidCharacterCounterView;
  public final View containerView;

  public final RecyclerView recyclerView;

  public final ImageTextRowBinding footerView;

  public final Button saveButton;

  public UpdateReminderViewModel mViewModel;

  public UpdateReminderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View containerView, RecyclerView recyclerView, ImageTextRowBinding footerView,
      Button saveButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // The lambda implements ViewBinding's single method getRoot, so findViewById runs on every
    // getRoot call rather than once here; it captures _root and yields null if no view has that
    // id.
    this.invalidCharacterCounterView = () -> _root.findViewById(org.kp.m.pharmacy.R.id.invalid_character_counter_view);
    this.containerView = containerView;
    this.recyclerView = recyclerView;
    this.footerView = footerView;
    this.saveButton = saveButton;
  }

  public abstract void setViewModel(@Nullable UpdateReminderViewModel viewModel);

  @NonNull
  public static UpdateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UpdateReminderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type witness fixes the return type of inflateInternal; the layout resource id
    // is the only thing that ties this binding to its layout.
    return ViewDataBinding.<UpdateReminderBinding>inflateInternal(inflater, R.layout.activity_update_reminder, root, attachToRoot, component);
  }
}
