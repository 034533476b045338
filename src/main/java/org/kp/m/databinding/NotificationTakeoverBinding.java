/*
 * Gives typed access to a screen made of a background image, a container layout and a list,
 * together with the view model it displays. Concrete subclasses implement setViewModel, which is
 * how callers supply the model, and keep it in mViewModel for their own binding code.
 */
package org.kp.m.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.kp.m.dashboard.notificationtakeover.viewmodel.NotificationTakeOverViewModel;

public abstract class NotificationTakeoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final RecyclerView recyclerView;
    public NotificationTakeOverViewModel mViewModel;

    public NotificationTakeoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backgroundImage, ConstraintLayout container, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backgroundImage = backgroundImage;
        this.container = container;
        this.recyclerView = recyclerView;
    }

    /**
     * Marked nullable, so an implementation must accept null when a caller clears the model.
     */
    public abstract void setViewModel(@Nullable NotificationTakeOverViewModel viewModel);

}
