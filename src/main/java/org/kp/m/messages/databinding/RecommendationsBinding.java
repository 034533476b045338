/*
 * Declares the recommendations panel's close button and links RecyclerView, along with a
 * RecommendationsViewModel slot. The constructor passes the binding component, root and
 * observed-field count to ViewDataBinding and stores both views. An implementation of setViewModel
 * handles storing the view model and rebinding.
 */
package org.kp.m.messages.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel;

public abstract class RecommendationsBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageButton closeButton;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView linksRecyclerView;
    public RecommendationsViewModel viewModel;

    public RecommendationsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageButton closeButton, androidx.recyclerview.widget.RecyclerView linksRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.linksRecyclerView = linksRecyclerView;
    }

    public abstract void setViewModel(@Nullable RecommendationsViewModel viewModel);

}
