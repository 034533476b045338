/*
 * Exposes the title, subtitle and detail text views of item_notification_take_over_sub_header,
 * along with an item-state field and static inflate helpers. The abstract setItemstate is how
 * subclasses receive the state.
 */
package org.kp.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.kp.app.R;
import org.kp.m.dashboard.notificationtakeover.viewmodel.itemstate.NotificationTakeOverSubHeaderItemState;

public abstract class NotificationTakeOverSubHeaderBinding extends ViewDataBinding {
    @NonNull
    public final TextView detailText;
    /**
     * Not assigned anywhere in this class.
     */
    public NotificationTakeOverSubHeaderItemState mItemstate;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Title and subtitle arrive as AppCompatTextView while detail is a plain TextView, matching
     * the field types.
     */
    public NotificationTakeOverSubHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView titleText2, AppCompatTextView subtitleText2, TextView detailText2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText2;
        this.subtitleText = subtitleText2;
        this.detailText = detailText2;
    }

    @NonNull
    public static NotificationTakeOverSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates using DataBindingUtil's default component, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationTakeOverSubHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (NotificationTakeOverSubHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_notification_take_over_sub_header, root, attachToRoot, component);
    }

    /**
     * Annotated to accept null.
     */
    public abstract void setItemstate(@Nullable NotificationTakeOverSubHeaderItemState itemstate);
}
