/*
 * Binding for one care team list item: a photo, a name, a specialty text, an action icon and the
 * root ConstraintLayout. It also holds a CareTeamViewModel and an item state. The constructor
 * stores only the views. Subclasses implement setState, which sets how the item state reaches the
 * views.
 */
package org.kp.m.finddoctor.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.CareTeamViewModel;
import org.kp.m.finddoctor.enterprisebooking.careteam.viewmodel.itemstate.EnterpriseBookingCareTeamFeatureItemState;

public abstract class CareTeamItemBinding extends ViewDataBinding {
    public final ImageView photoView;
    public final TextView nameText;
    public final ConstraintLayout rootLayout;
    public CareTeamViewModel viewModel;
    public EnterpriseBookingCareTeamFeatureItemState itemState;
    public final ImageView actionIcon;
    public final TextView specialtyText;
    /**
     * The second TextView becomes the specialty text and the second ImageView the action icon, so
     * same-typed arguments must keep this order.
     */
    public CareTeamItemBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2,
                               ImageView imageView2, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.photoView = imageView;
        this.nameText = textView;
        this.specialtyText = textView2;
        this.actionIcon = imageView2;
        this.rootLayout = constraintLayout;
    }

    /**
     * Takes nullable state; the constructor never sets itemState, so it stays null until this or
     * other code assigns it.
     */
    public abstract void setState(@Nullable EnterpriseBookingCareTeamFeatureItemState careTeamFeatureItemState);
}
