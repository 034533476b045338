/*
 * Abstract holder for the views of the arrival-notification setup screen: title, subtitle and
 * footer texts, an action button, a card, and a linear container inside a scroll view. A subclass
 * binds the setup view model through setVm, which the field mVm holds.
 */
package org.kp.m.locator.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalNotificationsSetupViewModel;

public abstract class ArrivalNotificationBinding extends ViewDataBinding {
    public final TextView mTitle;
    public final TextView mSubtitle;
    public final Button mActionButton;
    public final CardView mCard;
    public final LinearLayout mContainer;
    public final ScrollView mScroll;
    public final TextView mFooter;

    public ArrivalNotificationsSetupViewModel mVm;

    public ArrivalNotificationBinding(Object param1, View param2, int param3, TextView param4,
                                      TextView param5, Button param6, CardView param7, LinearLayout param8, ScrollView param9,
                                      TextView param10) {
        // Views are matched to fields purely by argument position, so passing them in another
        // order would put the wrong widget in each field without any error.
        super(param1, param2, param3);
        this.mTitle = param4;
        this.mSubtitle = param5;
        this.mActionButton = param6;
        this.mCard = param7;
        this.mContainer = param8;
        this.mScroll = param9;
        this.mFooter = param10;
    }

    public abstract void setVm(@Nullable ArrivalNotificationsSetupViewModel arg0);
}
