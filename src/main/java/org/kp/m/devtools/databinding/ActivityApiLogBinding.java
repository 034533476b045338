/*
 * Base binding for the API log screen: it holds the log list, the empty-state text, the app bar
 * and toolbar, plus the ApiLogViewModel currently bound. setViewModel is left to the subclass,
 * which also schedules the rebind. getViewModel just returns the stored field, which stays null
 * until a model is set.
 */
package org.kp.m.devtools.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import org.kp.m.devtools.apilog.all.viewmodel.ApiLogViewModel;

public abstract class ActivityApiLogBinding extends ViewDataBinding {

    public final RecyclerView apiLogRecyclerview;
    public final TextView noLogsTextview;
    public final AppBarLayout appBarLayout;
    public final Toolbar toolbar;
    /**
     * Written by the subclass's setViewModel and read by getViewModel and by executeBindings.
     */
    public ApiLogViewModel viewModel;

    public ActivityApiLogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView apiLogRecyclerview, TextView noLogsTextview, AppBarLayout appBarLayout, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.apiLogRecyclerview = apiLogRecyclerview;
        this.noLogsTextview = noLogsTextview;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
    }

    public abstract void setViewModel(@Nullable ApiLogViewModel viewModel);


  @Nullable
  public ApiLogViewModel getViewModel() {
    return viewModel;
  }
}
