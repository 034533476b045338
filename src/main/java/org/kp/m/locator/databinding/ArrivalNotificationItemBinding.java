/*
 * Abstract data binding for an arrival notification list row. It holds the title, detail, icon and
 * root views, plus the row's selectable item and the setup view model that a concrete binding
 * reads.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationListItem;
import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;

public abstract class ArrivalNotificationItemBinding extends ViewDataBinding {
    public final ImageView iconImage;
    public final TextView detailText;
    public final ConstraintLayout rootLayout;
    public ArrivalNotificationListItem.SelectableItem mStateModel;
    public ArrivalNotificationsSetupViewModel mItemViewModel;
    public final TextView titleText;

    public ArrivalNotificationItemBinding(Object obj, View view, final int n, final TextView titleText, final TextView detailText, final ImageView iconImage, final ConstraintLayout rootLayout) {
        // n goes to ViewDataBinding as the count of local observable fields it tracks. The view
        // arguments are stored unchanged for subclasses.
        super(obj, view, n);
        this.titleText = titleText;
        this.detailText = detailText;
        this.iconImage = iconImage;
        this.rootLayout = rootLayout;
    }
}
