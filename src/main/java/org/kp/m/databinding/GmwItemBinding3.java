/*
 * Holds references to a header text, a description text, an optional task header text, and a
 * progress bar with the Group that controls it. It also has two variable slots, a GmwUiModel item
 * and a HomeViewModel. Subclasses supply the views through the constructor and implement both
 * setters.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import org.kp.m.dashboard.viewmodel.DashboardUiModel;
import org.kp.m.dashboard.viewmodel.HomeViewModel;

public abstract class GmwItemBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final TextView descriptionText;
    @Nullable
    public final TextView taskHeaderText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final Group progressGroup;
    /**
     * Both slots are assigned only by subclass implementations of the setters below and start as
     * null.
     */
    public DashboardUiModel.GmwUiModel mGmwItem;
    public HomeViewModel mViewModel;

    public GmwItemBinding3(Object _bindingComponent, View _root, int _localFieldCount
            , TextView headerText
            , TextView descriptionText
            , TextView taskHeaderText
            , ProgressBar progressBar
            , Group progressGroup
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.descriptionText = descriptionText;
        this.taskHeaderText = taskHeaderText;
        this.progressBar = progressBar;
        this.progressGroup = progressGroup;
    }

    public abstract void setGmwItem(@Nullable DashboardUiModel.GmwUiModel GmwItem);

    public abstract void setViewModel(@Nullable HomeViewModel ViewModel);
}
