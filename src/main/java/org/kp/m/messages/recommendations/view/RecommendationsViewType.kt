/*
 * Lists the three row kinds of the recommendations list and lets each one build its own view
 * holder. The adapter uses each constant's ordinal as the RecyclerView view type and indexes
 * values() with it, so the order of the constants defines those ints.
 */
package org.kp.m.messages.recommendations.view

import android.view.LayoutInflater
import android.view.ViewGroup
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.messages.databinding.RecommendationLinksItemBinding
import org.kp.m.messages.databinding.RecommendationsHeaderBinding
import org.kp.m.messages.databinding.SkipRecommendationsBinding
import org.kp.m.messages.recommendations.view.viewholder.RecommendationHeaderViewHolder
import org.kp.m.messages.recommendations.view.viewholder.RecommendationLinkViewHolder
import org.kp.m.messages.recommendations.view.viewholder.RecommendationSkipViewHolder
import org.kp.m.messages.recommendations.viewmodel.RecommendationsViewModel

enum class RecommendationsViewType {
    /**
     * Each constant inflates its own binding with attachToParent false, because RecyclerView
     * attaches item views itself, and hands the view model to the holder.
     */
    HEADER {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RecommendationsViewModel
        ): BindingViewHolder<Any?> = RecommendationHeaderViewHolder(
            RecommendationsHeaderBinding.inflate(layoutInflater, parent, false), viewModel
        )
    },
    LINKS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RecommendationsViewModel
        ): BindingViewHolder<Any?> = RecommendationLinkViewHolder(
            RecommendationLinksItemBinding.inflate(layoutInflater, parent, false), viewModel
        )
    },
    SKIP_RECOMMENDATIONS {
        override fun createViewHolder(
            parent: ViewGroup,
            layoutInflater: LayoutInflater,
            viewModel: RecommendationsViewModel
        ): BindingViewHolder<Any?> = RecommendationSkipViewHolder(
            SkipRecommendationsBinding.inflate(layoutInflater, parent, false), viewModel
        )
    };

    /**
     * Abstract, so every constant must supply its own factory, and a new constant without one does
     * not compile.
     */
    abstract fun createViewHolder(
        parent: ViewGroup,
        layoutInflater: LayoutInflater,
        viewModel: RecommendationsViewModel
    ): BindingViewHolder<Any?>
}
