/*
 * Holds the views of a home-screen item. These are an icon, title, subtitle, status, detail and
 * message texts, three buttons, a progress bar, and divider and spacer views. It also holds two
 * ConstraintLayout Barriers and two Groups. A Group lets one visibility change show or hide
 * several views together. A Barrier positions views against whichever referenced view reaches
 * furthest. The HomeViewModel and GmwUiModel variables arrive through abstract setters, and no
 * inflate helper is declared.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class GmwItemBinding extends ViewDataBinding {
    /**
     * Barriers are layout helpers with no visible content, so nothing is bound into them.
     */
    public final Barrier barrier;
    public final AppCompatButton actionButton;
    public final AppCompatImageView iconImage;
    public final TextView titleView;
    public final Button secondaryButton;
    public final View dividerView;
    public final TextView subtitleView;
    public final View spacerView;
    public final TextView statusView;
    public final AppCompatButton footerButton;
    public final TextView detailView;
    public final TextView messageView;
    public final ProgressBar progressBar;
    public final Barrier bottomBarrier;
    /**
     * Visibility set on a Group is applied to every view it references on each layout pass. A
     * single member toggled on its own is overridden by its group.
     */
    public final Group primaryGroup;
    public final Group secondaryGroup;
    public HomeViewModel mViewModel;
    public DashboardUiModel.GmwUiModel mGmwItem;

    /**
     * The sixteen views are passed by position in the same order as the fields above.
     */
    public GmwItemBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, AppCompatButton actionButton, AppCompatImageView iconImage, TextView titleView, Button secondaryButton, View dividerView, TextView subtitleView, View spacerView, TextView statusView, AppCompatButton footerButton, TextView detailView, TextView messageView, ProgressBar progressBar, Barrier bottomBarrier, Group primaryGroup, Group secondaryGroup) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.actionButton = actionButton;
        this.iconImage = iconImage;
        this.titleView = titleView;
        this.secondaryButton = secondaryButton;
        this.dividerView = dividerView;
        this.subtitleView = subtitleView;
        this.spacerView = spacerView;
        this.statusView = statusView;
        this.footerButton = footerButton;
        this.detailView = detailView;
        this.messageView = messageView;
        this.progressBar = progressBar;
        this.bottomBarrier = bottomBarrier;
        this.primaryGroup = primaryGroup;
        this.secondaryGroup = secondaryGroup;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
    public abstract void setGmwItem(@Nullable DashboardUiModel.GmwUiModel gmwItem);
}
