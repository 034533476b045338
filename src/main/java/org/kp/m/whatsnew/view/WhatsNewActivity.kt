/*
 * Full-screen pager that shows each What's New page as a fragment. A launcher starts it with the
 * data as an intent extra, and it finishes with RESULT_OK when the user is done. The
 * activity-scoped WhatsNewViewModel drives it: one LiveData delivers the pages, which build the
 * pager adapter once. A second LiveData sends one-shot navigation events that move the pager or
 * close the screen. Page swipes go back to the view model through PageChangeListener.
 */
package org.kp.m.whatsnew.view

import org.kp.app.navigation.NavigationDestination

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.app.navigation.NavigationDestination.WhatsNewCommand.LaunchWhatsNewScreen
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.whatsnew.R
import org.kp.m.whatsnew.databinding.WhatsNewPagerBinding
import org.kp.m.whatsnew.di.DaggerWhatsNewComponent
import org.kp.m.whatsnew.viewmodel.WhatsNewModel
import org.kp.m.whatsnew.viewmodel.WhatsNewNavigation
import org.kp.m.whatsnew.viewmodel.WhatsNewViewModel
import org.kp.m.whatsnew.viewmodel.WhatsNewViewState

class WhatsNewActivity : AppBaseActivity() {
    companion object : NavigationLauncher<LaunchWhatsNewScreen> {
        /**
         * The extra key must match the one read in setUpObservers. Otherwise the activity throws
         * on start.
         */
        override fun navigate(context: FragmentActivity, key: LaunchWhatsNewScreen, requestCode: Int?) {
            val intent = Intent(context, WhatsNewActivity::class.java)
            intent.putExtra("WHATS_NEW_MODULE", key.whatsNew)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var vm: WhatsNewViewModel

    private var pagerAdapter: WhatsNewPagerAdapter? = null
    private lateinit var binding: WhatsNewPagerBinding
    private val pageChangeListener = PageChangeListener()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_whats_new_landing)
        binding.lifecycleOwner = this
        // Injection must run before setUpObservers, because that method reads the lateinit
        // viewModelFactory.
        DaggerWhatsNewComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(applicationContext))
            .build()
            .inject(this)
        setUpObservers()
    }

    private fun setUpObservers() {
        // Without this extra the screen cannot be built, so it fails fast with
        // IllegalArgumentException.
        val whatsNewModule = intent.getParcelableExtra<WhatsNewModel>("WHATS_NEW_MODULE")
            ?: throw IllegalArgumentException("No Whats new module provided")
        // Scoped to the activity, so each WhatsNewFragment gets this same instance and its current
        // state.
        vm = ViewModelProvider(
            this,
            viewModelFactory
        )[WhatsNewViewModel::class.java]

        vm.whatsNewUpdateLiveData
            .observe(this, { viewState -> renderPages(viewState) })

        vm.navigationLiveData.observe(
            this,
            { event ->
                event.contentIfNotHandled?.let { nextAction ->
                    when (nextAction) {
                        WhatsNewNavigation.Next -> showNextPage()
                        WhatsNewNavigation.Previous -> showPreviousPage()
                        WhatsNewNavigation.Done -> finishWithResult()
                        // Both Done and Exit close the screen the same way, with RESULT_OK.
                        WhatsNewNavigation.Exit -> finishWithResult()
                    }
                }
            }
        )

        binding.setVm(vm)
        // The load is started last, after both observers are attached, so the first state reaches
        // renderPages.
        vm.getWhatsNewState(whatsNewModule)
    }

    private fun setUpPageIndicator(viewState: WhatsNewViewState) {
        if (!viewState.showPageIndicator) {
            return
        }

        // Tabs only act as page indicators, so they need no configuration
        TabLayoutMediator(binding.tabLayout, binding.whatsNewViewPager) { _, _ -> }.attach()
    }

    private fun showNextPage() {
        binding.whatsNewViewPager.currentItem = binding.whatsNewViewPager.currentItem + 1
    }

    private fun showPreviousPage() {
        binding.whatsNewViewPager.currentItem = binding.whatsNewViewPager.currentItem - 1
    }

    private fun finishWithResult() {
        setResult(RESULT_OK)
        finish()
    }

    /**
     * Back is not handled here. The view model decides the result and answers through
     * navigationLiveData, for example with Exit.
     */
    override fun onBackPressed() {
        vm.onBackButtonPressed()
    }

    private fun renderPages(viewState: WhatsNewViewState) {
        // The adapter is built only from the first state. Later emissions do not change the page
        // count or re-register the callback.
        if (pagerAdapter != null) {
            return
        }
        pagerAdapter = WhatsNewPagerAdapter(this, viewState.pages.size)
        binding.whatsNewViewPager.adapter = pagerAdapter
        // Registered after the adapter is set, so page selections are reported for real pages.
        binding.whatsNewViewPager.registerOnPageChangeCallback(pageChangeListener)
        setUpPageIndicator(viewState)
    }

    inner class PageChangeListener: ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            vm.pageChangedTo(position)
        }
    }
}
