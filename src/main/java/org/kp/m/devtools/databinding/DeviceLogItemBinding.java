/*
 * Abstract base for the device log row binding: it holds the row's eight views and two variables,
 * and inflates R.layout.item_device_log. Subclasses implement both setters; the getters simply
 * return whatever item and viewModel currently hold, so those fields are where the setters store
 * their values.
 */
package org.kp.m.devtools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.m.devtools.R;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogItemState;
import org.kp.m.devtools.devicelog.viewmodel.DeviceLogViewModel;

public abstract class DeviceLogItemBinding extends ViewDataBinding {

    public final TextView levelCodeTextView;
    public final TextView messageTextView;
    public final TextView msgTitleTextView;
    public final ImageView shareIconView;
    public final TextView tagTextView;
    public final TextView tagTitleTextView;
    public final TextView timeStampTitleTextView;
    public final TextView timeStampTextView;
    /**
     * Both fields are read at bind or tap time, not copied, so a setter call takes effect on the
     * next pass or the next tap.
     */
    public DeviceLogItemState item;
    public DeviceLogViewModel viewModel;

    /**
     * _localFieldCount tells the base class how many observed slots to reserve for this layout.
     */
    public DeviceLogItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                TextView levelCodeTextView,
                                TextView messageTextView,
                                TextView msgTitleTextView,
                                ImageView shareIconView,
                                TextView tagTextView,
                                TextView tagTitleTextView,
                                TextView timeStampTitleTextView,
                                TextView timeStampTextView) {

        super(_bindingComponent, _root, _localFieldCount);
        this.levelCodeTextView = levelCodeTextView;
        this.messageTextView = messageTextView;
        this.msgTitleTextView = msgTitleTextView;
        this.shareIconView = shareIconView;
        this.tagTextView = tagTextView;
        this.tagTitleTextView = tagTitleTextView;
        this.timeStampTitleTextView = timeStampTitleTextView;
        this.timeStampTextView = timeStampTextView;
    }

    @NonNull
    public static DeviceLogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This overload passes the app-wide default binding component to the overload below.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DeviceLogItemBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot,
                                               @Nullable Object component) {
        // inflateInternal inflates item_device_log and returns the binding that data binding
        // associates with that layout, attaching it to root only when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_device_log, root, attachToRoot, component);
    }

    public abstract void setItem(@Nullable DeviceLogItemState item);

    public abstract void setViewModel(@Nullable DeviceLogViewModel viewModel);

  @Nullable
  public DeviceLogItemState getItem() {
    return item;
  }

  @Nullable
  public DeviceLogViewModel getViewModel() {
    return viewModel;
  }
}
