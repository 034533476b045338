/*
 * Shows the detail page for one dynamic care gap as a list under a collapsing toolbar. The screen
 * is started through its companion launcher, which packs the page data parcel into the intent.
 * onCreate injects dependencies, wires up the adapter and toolbar, and subscribes to the view
 * model, and only then asks it to load items from that parcel. View state updates the list, title
 * and tag image, while view events go to handleNavigation in the base class.
 */
package org.kp.m.dashboard.dynamiccaregaps.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import org.kp.app.AppComponentProvider
import org.kp.m.R
import org.kp.m.dashboard.caregaps.view.setToolbarOffsetChangeListener
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.DynamicCareGapsDetailViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.DynamicCareGapsDetailViewModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.runWhenNonNull
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.DynamicDetailAttributeParcelModel
import org.kp.m.databinding.ActivityDynamicCareGapsDetailBinding
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.BindingViewHolder

class DynamicCareGapsDetailActivity : DynamicCareGapsBaseActivity() {

    private lateinit var binding: ActivityDynamicCareGapsDetailBinding
    private lateinit var listAdapter: ViewHolderListAdapter
    private lateinit var viewModel: DynamicCareGapsDetailViewModel

    companion object : NavigationLauncher<NavigationDestination.AccountCommand.DynamicCareGapsDetailActivity> {
        /**
         * Stores careGapsDetailPageData under the key that getPageData reads, starts the screen
         * through startForResultIfPossible with pendingActivityResult, and plays a
         * slide-in-from-right transition that onBackPressed reverses.
         */
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.DynamicCareGapsDetailActivity,
            pendingActivityResult: Int?
        ) {
            val intent = Intent(context, DynamicCareGapsDetailActivity::class.java).apply {
                putExtra(
                    "DynamicCareGapsPageData",
                    key.careGapsDetailPageData
                )
            }
            context.startForResultIfPossible(intent, pendingActivityResult)
            context.overridePendingTransition(R.anim.animation_slide_in_right, R.anim.animation_slide_out_left)
        }
    }

    fun getPageData(): DynamicDetailAttributeParcelModel {
        // A missing parcel throws NullPointerException, so this screen cannot start without the
        // extra set by navigate.
        intent.getParcelableExtra<DynamicDetailAttributeParcelModel>("DynamicCareGapsPageData")?.let {
            return it
        } ?: run {
            throw NullPointerException("No careGapsDetailPageData provided")
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Reverses the opening slide so the screen leaves to the right.
        overridePendingTransition(R.anim.animation_slide_in_left, R.anim.animation_slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so that viewModelFactory and navigator are set
        // before the view model is created below.
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_dynamic_care_gaps_detail)
        viewModel = ViewModelProvider(this, viewModelFactory).get(DynamicCareGapsDetailViewModel::class.java)
        // View types are enum ordinals: itemState turns an item's DynamicCareGapsDetailViewType
        // into its ordinal, and buildViewHolder maps it back through values(). For example, an
        // item whose type is the third constant gets 2, and values()[2] returns that constant to
        // build the holder. Any item whose viewType is not this enum fails the cast.
        listAdapter = ViewHolderListAdapter(
            buildViewHolder = { parent: ViewGroup, viewType: Int ->
                val inflater = LayoutInflater.from(this)
                val type = DynamicCareGapsDetailViewType.values()[viewType]
                type.createViewHolder(parent, inflater, viewModel) as BindingViewHolder<ViewTypeItem>
            }, itemState = { itemState ->
                (itemState.viewType as DynamicCareGapsDetailViewType).ordinal
            }
        )


        binding.toolbar.setNavigationContentDescription(getString(R.string.off_prem_care_gap_back_button))
        // The navigation icon goes through onBackPressed so it plays the same exit animation as
        // the system back button.
        binding.toolbar.setNavigationOnClickListener() {
            onBackPressed()
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(this@DynamicCareGapsDetailActivity)
            adapter = listAdapter
        }

        // Update the toolbar as the app bar offset changes
        binding.dynamicCaregapAppbarLayout.setToolbarOffsetChangeListener(
            binding.dynamicCaregapCollapsingToolbar, binding.dynamicCaregapTitleTextview
        )
        // Each new state replaces the whole list and refreshes the title and tag image together.
        viewModel.viewState.observe(this) {
            listAdapter.submitList(it.itemStates)
            binding.dynamicCaregapTitleTextview.text = it.toolbarTitle
            binding.tagImageView.setImageResource(it.imageTagState.backgroundDrawableId)
        }

        // Content from getContentIfNotHandled is passed through runWhenNonNull, and
        // handleNavigation then handles it with the event as the receiver.
        viewModel.viewEvents.observe(this) { it.getContentIfNotHandled().runWhenNonNull { handleNavigation(this) } }
        viewModel.loadItems(getPageData())

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first one after onCreate and each return from a
        // screen this one launched.
        viewModel.launchMessageDialog()
    }
}
