/*
 * Binds one row of a reminder history list: a title, subtitle, action button and divider, driven
 * by a per-row item state and a history view model. Callers create it through inflate, which reads
 * the item_bucket_history layout and returns the binding for the inflated views. setItemState and
 * setViewModel are left to a subclass, and nothing in this class reads either field.
 */
package org.kp.m.pharmacy.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.pharmacy.R;
import org.kp.m.pharmacy.reminderhistory.viewmodel.RemindersToTakeHistoryViewModel;
import org.kp.m.pharmacy.reminderhistory.viewmodel.itemstate.BucketStatusHistoryItemState;

public abstract class BucketHistoryItemBinding extends ViewDataBinding {

    public final AppCompatTextView titleView;

    public final AppCompatImageButton actionButton;

    public final AppCompatTextView subtitleView;

    public final View dividerView;

    /**
     * Row data last passed to setItemState; null until one is given, and null is accepted.
     */
    public BucketStatusHistoryItemState mItemState;
    public RemindersToTakeHistoryViewModel mViewModel;

    public BucketHistoryItemBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView titleView, AppCompatImageButton actionButton,
        AppCompatTextView subtitleView, View dividerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.subtitleView = subtitleView;

        this.dividerView = dividerView;
    }

    public abstract void setItemState(@Nullable BucketStatusHistoryItemState bucketStatusHistoryItemState);

    public abstract void setViewModel(@Nullable RemindersToTakeHistoryViewModel viewModel);

  /**
   * Uses the default binding component from DataBindingUtil; when attachToRoot is true the new row
   * is added to root, otherwise root only lends its layout parameters.
   */
  @NonNull
  public static BucketHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Form that takes an explicit binding component; it inflates item_bucket_history with the given
   * root and attach flag.
   */
  @Deprecated
  @NonNull
  public static BucketHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BucketHistoryItemBinding>inflateInternal(inflater, R.layout.item_bucket_history, root, attachToRoot, component);
  }
}
