/*
 * Abstract binding exposing a SwipeRefreshLayout and its RecyclerView, with a
 * NewInboxMessageViewModel slot that the concrete binding fills through setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.m.messages.newInboxMessageFlow.viewmodel.NewInboxMessageViewModel;

public abstract class SwipeRefreshRecyclerBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Null until assigned; unlike the two views, it is not set by the constructor.
     */
    public NewInboxMessageViewModel mViewModel;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The two views are stored in argument order: the SwipeRefreshLayout first, then the
     * RecyclerView.
     */
    public SwipeRefreshRecyclerBinding(Object any, View root, int localFieldCount, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        super(any, root, localFieldCount);
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    public abstract void setViewModel(@Nullable NewInboxMessageViewModel viewModel);
}
