package org.kp.m.finddoctor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewModel;
import org.kp.m.finddoctor.enterprisebooking.howcanwehelpyou.viewmodel.HowCanWeHelpYouViewState;

/**
 * Abstract binding for the How Can We Help You screen: a refreshable list plus an included error
 * header. Concrete subclasses supply the view model and view state setters.
 */
public abstract class HowCanWeHelpYouBinding2 extends ViewDataBinding{

    public final RecyclerView recyclerView;
    public final CancelHeaderBinding errorBinding;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The view model.
     */
    @Nullable
    public HowCanWeHelpYouViewModel viewModel;
    /**
     * The view state.
     */
    @Nullable
    public HowCanWeHelpYouViewState viewState;

    /**
     * Define all the locally accessible views
     *
     * @param fieldId         the binding component
     * @param targetView      The target view.
     * @param localFieldCount int
     * @param recyclerView    the list of items
     * @param errorBinding    included layout binding
     * @param refreshLayout   the swipe to refresh container
     */
    public HowCanWeHelpYouBinding2(Object fieldId, View targetView, int localFieldCount, RecyclerView recyclerView, CancelHeaderBinding errorBinding,SwipeRefreshLayout refreshLayout) {
        // The first three arguments go to ViewDataBinding unchanged. The view references are final
        // from here on, while viewModel and viewState stay null until their setters run.
        super(fieldId, targetView, localFieldCount);
        this.recyclerView = recyclerView;
        this.errorBinding = errorBinding;
        this.refreshLayout = refreshLayout;
    }



    /**
     * Setter method for the How Can We Help You view model
     *
     * @param viewModel HowCanWeHelpYouViewModel
     */
    public abstract void setViewModel(@Nullable HowCanWeHelpYouViewModel viewModel);


    /**
     * Setter method for the How Can We Help You view state
     *
     * @param productViewState HowCanWeHelpYouViewState
     */
    public abstract void setViewState(@Nullable HowCanWeHelpYouViewState productViewState);
}
