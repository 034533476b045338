/*
 * Abstract holder for the views of an arrival-notification step card: title, subtitle and detail
 * texts, an action button, a card, a divider, a group and an icon. A subclass supplies the binding
 * logic through setModel and setViewModel, which take the step's content model and the permissions
 * view model that the fields mModel and mViewModel hold.
 */
package org.kp.m.locator.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.kp.m.arrivalnotification.viewmodel.ArrivalPermissionsViewModel;
import org.kp.m.arrivalnotification.viewmodel.itemstates.ArrivalNotificationStepContentModel;

public abstract class ArrivalItemBinding extends ViewDataBinding {
    public final AppCompatTextView mTitle;
    public final AppCompatImageButton mActionButton;
    public final CardView mCard;
    public final AppCompatTextView mSubtitle;
    public final View mDivider;
    public final Group mGroup;
    public final AppCompatImageView mIcon;
    public final AppCompatTextView mDetail;

    /**
     * Neither this field nor mViewModel is set by the constructor, so both start null.
     */
    public ArrivalNotificationStepContentModel mModel;

    public ArrivalPermissionsViewModel mViewModel;

    public ArrivalItemBinding(Object param1, View param2, int param3, AppCompatTextView param4,
                              AppCompatImageButton param5, CardView param6, AppCompatTextView param7, View param8, Group param9,
                              AppCompatImageView param10, AppCompatTextView param11) {
        // param3 goes to ViewDataBinding as the number of local fields observed; each view
        // argument is stored by position, so a subclass must pass them in the declared order.
        super(param1, param2, param3);
        this.mTitle = param4;
        this.mActionButton = param5;
        this.mCard = param6;
        this.mSubtitle = param7;
        this.mDivider = param8;
        this.mGroup = param9;
        this.mIcon = param10;
        this.mDetail = param11;
    }

    public abstract void setModel(@Nullable ArrivalNotificationStepContentModel arg0);

    public abstract void setViewModel(@Nullable ArrivalPermissionsViewModel arg0);
}
