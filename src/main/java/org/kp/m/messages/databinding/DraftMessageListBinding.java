/*
 * Holds typed references to a SwipeRefreshLayout and a RecyclerView for a draft message list, plus
 * a NewDraftMessageViewModel slot. The constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding and stores both views. Assigning the view model and
 * rebinding are left to an implementation of setViewModel.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.newDraftMessageFlow.viewmodel.NewDraftMessageViewModel;

public abstract class DraftMessageListBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView messagesRecyclerView;
    public NewDraftMessageViewModel viewModel;

    public DraftMessageListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout, androidx.recyclerview.widget.RecyclerView messagesRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.messagesRecyclerView = messagesRecyclerView;
    }

    public abstract void setViewModel(@Nullable NewDraftMessageViewModel viewModel);

}
