/*
 * Abstract binding base that holds a title TextView, an action Button, a message TextView and a
 * root ConstraintLayout, plus MemberIdCardResources and DmcFrontCardViewModel variables. The views
 * are set once in the constructor and never change, and no setters are declared for state or
 * viewModel.
 */
package org.kp.m.dmc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dmc.memberidcard.details.viewmodel.DmcFrontCardViewModel;
import org.kp.m.dmc.memberidcard.usecase.MemberIdCardResources;

public abstract class MemberIdCardDetailBaseBinding extends ViewDataBinding {

    /**
     * Both variables are public fields that start as null.
     */
    public MemberIdCardResources state;
    public DmcFrontCardViewModel viewModel;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView messageView;
    @NonNull
    public final ConstraintLayout rootLayout;

    public MemberIdCardDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, Button actionButton, TextView messageView, ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.actionButton = actionButton;
        this.messageView = messageView;
        this.rootLayout = rootLayout;
    }
}
