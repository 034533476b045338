/*
 * Holds a task card's header, sub-header and pending-task texts and a badge icon. It carries seven
 * variables: a HomeViewModel, four strings and two Booleans. Each variable has an abstract setter
 * that accepts null, so the concrete subclass decides how each value reaches the views.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class HomeTaskCardBinding extends ViewDataBinding {
    public final TextView headerView;
    public final ImageView badgeIcon;
    public final TextView subHeaderView;
    public final TextView pendingTaskView;
    public HomeViewModel mViewModel;
    /**
     * No view field corresponds to the department id. It is a bare value held alongside the text
     * fields.
     */
    public String mDeptId;
    public String mHeader;
    public String mSubHeader;
    public String mPendingTask;
    /**
     * These are boxed Booleans, so they can be null as well as true or false. Unboxing one while
     * it is null throws a NullPointerException.
     */
    public Boolean mCanShowBadge;
    public Boolean mIsOptimizedVisit;

    public HomeTaskCardBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView headerView, ImageView badgeIcon, TextView subHeaderView, TextView pendingTaskView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerView = headerView;
        this.badgeIcon = badgeIcon;
        this.subHeaderView = subHeaderView;
        this.pendingTaskView = pendingTaskView;
    }

    public abstract void setViewModel(@Nullable HomeViewModel viewModel);
    public abstract void setDeptId(@Nullable String deptId);
    public abstract void setHeader(@Nullable String header);
    public abstract void setSubHeader(@Nullable String subHeader);
    public abstract void setPendingTask(@Nullable String pendingTask);
    public abstract void setCanShowBadge(@Nullable Boolean canShowBadge);
    public abstract void setIsOptimizedVisit(@Nullable Boolean isOptimizedVisit);
}
