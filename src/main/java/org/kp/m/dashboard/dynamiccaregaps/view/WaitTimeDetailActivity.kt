/*
 * Shows a wait-time detail screen as a list under a collapsing toolbar. The companion's navigate
 * puts a WaitTimeModel into the launching intent. onCreate injects dependencies and builds the
 * view model and adapter, then hands that model to loadItems and observes viewState. Each state
 * fills the list and is also bound to the header and content layouts. Entering slides in from the
 * right, and going back slides out to the right.
 */
package org.kp.m.dashboard.dynamiccaregaps.view

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.R
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.adapter.ViewHolderListAdapter
import org.kp.m.core.view.itemstate.ViewTypeItem
import org.kp.mobile.core.BindingViewHolder
import org.kp.m.dashboard.caregaps.view.setToolbarOffsetChangeListener
import org.kp.m.dashboard.dynamiccaregaps.view.viewholders.WaitTimeDetailViewType
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.WaitTimeDetailViewModel
import org.kp.m.dashboard.dynamiccaregaps.viewmodel.model.WaitTimeModel
import org.kp.m.databinding.CollapsingToolbarBinding
import org.kp.m.di.AppComponent
import org.kp.m.di.AppComponentProvider
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class WaitTimeDetailActivity : AppBaseActivity(), AppComponentProvider {
    @Inject
    lateinit var viewModelFactory: ViewModelFactory2
    lateinit var binding: CollapsingToolbarBinding
    lateinit var viewModel: WaitTimeDetailViewModel
    /**
     * Built on the first call to getAppComponent and reused after that, so injection and any later
     * caller share one component.
     */
    private val appComponentLazy: Lazy<AppComponent> = lazy {
        org.kp.app.AppComponentProvider.getAppComponent(applicationContext)
    }

    private lateinit var waitTimeDetailAdapter: ViewHolderListAdapter

    override fun getAppComponent() = appComponentLazy.value

    private fun observeViewState() {
        viewModel.viewState.observe(this) {
            // Each emission replaces the whole list with mEpicDepList. The same state object is
            // also bound to the outer layout and to its content binding.
            waitTimeDetailAdapter.submitList(it.mEpicDepList)
            binding.setItemState(it)
            binding.contentBinding.setItemState(it)
        }
    }

    /**
     * Read from the intent on every access, not cached. A launch without this extra ends in a
     * NullPointerException, so navigate must always put it.
     */
    private val waitTimeModel: WaitTimeModel
        get() = intent.getParcelableExtra<WaitTimeModel>(WAIT_TIME_PAGE_DATA)
            ?: throw NullPointerException("No careGapsDetailPageData provided")

    private fun setUpWaitTimeAdapter() {
        // The two lambdas must agree. The second turns an item's WaitTimeDetailViewType into its
        // ordinal, and the first indexes values() by that ordinal to pick the holder factory, so
        // ordinal 0 maps back to the first constant. Any item whose viewType is not a
        // WaitTimeDetailViewType fails the cast.
        waitTimeDetailAdapter = ViewHolderListAdapter(
            { parent, viewType ->
                WaitTimeDetailViewType.values()[viewType].createViewHolder(
                    parent,
                    LayoutInflater.from(this),
                    viewModel
                ) as BindingViewHolder<ViewTypeItem>
            },
            { itemState ->
                (itemState.viewType as WaitTimeDetailViewType).ordinal
            }
        )
    }

    @Suppress("Deprecation")
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(
            R.anim.animation_slide_in_left,
            R.anim.animation_slide_out_right
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wait_time_detail)
        // Must run before ViewModelProvider reads viewModelFactory, which is lateinit and would
        // throw if read before injection.
        getAppComponent().inject(this)
        viewModel = ViewModelProvider(
            this,
            viewModelFactory
        ).get(WaitTimeDetailViewModel::class.java)
        // The adapter is created before the recycler view takes it and before observeViewState,
        // whose callback submits lists into it.
        setUpWaitTimeAdapter()
        binding.toolbar.setNavigationContentDescription(getString(R.string.off_prem_care_gap_back_button))
        binding.toolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = waitTimeDetailAdapter
        binding.appBar.setToolbarOffsetChangeListener(binding.toolbarLayout, binding.titleText)
        viewModel.loadItems(waitTimeModel)
        observeViewState()
    }

    companion object Companion : NavigationLauncher<NavigationDestination.AccountCommand.WaitTimeDetailActivity> {
        const val WAIT_TIME_PAGE_DATA = "WaitTimePageData"
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.AccountCommand.WaitTimeDetailActivity,
            requestCode: Int?
        ) {
            val intent = Intent(context, WaitTimeDetailActivity::class.java)
            intent.putExtra(WAIT_TIME_PAGE_DATA, key.waitTimeDetailPageData)
            context.startForResultIfPossible(intent, null)
            context.overridePendingTransition(
                R.anim.animation_slide_in_right,
                R.anim.animation_slide_out_left
            )
        }
    }
}
