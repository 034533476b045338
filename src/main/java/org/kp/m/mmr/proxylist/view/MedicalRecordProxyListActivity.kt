/*
 * Hosts the medical record proxy list. It builds a dependency component, injects the view model
 * factory, and asks the view model to launch the list. Each navigation event from the view model
 * adds a ProxyListFragment to the frame container. That fragment carries the feature id taken from
 * the launching intent. The companion navigate starts this screen with that feature id as an
 * extra.
 */
package org.kp.m.mmr.proxylist.view

import android.content.Intent
import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.mobile.core.exhaustive
import org.kp.m.medicalrecords.R
import org.kp.m.mmr.di.MmrComponent
import org.kp.m.mmr.di.MmrComponent2
import org.kp.m.mmr.proxylist.viewmodel.MedicalRecordProxyListViewModel
import org.kp.m.mmr.proxylist.viewmodel.ProxyListNavigationEvent
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible
import org.kp.mmr.databinding.FrameContainerBinding

class MedicalRecordProxyListActivity : AppBaseActivity() {

    /**
     * Assigned in onCreate from the content view, so it must not be read before that.
     */
    lateinit var binding: FrameContainerBinding

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    /**
     * Created on first access, which must come after component.inject has set viewModelFactory, or
     * the lateinit read throws.
     */
    val viewModel: MedicalRecordProxyListViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[MedicalRecordProxyListViewModel::class.java]
    }

    /**
     * Built on first access; onCreate touches it first to inject this activity.
     */
    val component: MmrComponent2 by lazy {
        MmrComponent.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(application))
            .myChartComponent(DaggerMyChartComponent.factory().create())
            .navigationComponent(NavigationComponentLookup.provideNavigationComponent(application))
            .build()
    }

    /**
     * Empty until onCreate copies the launching intent's extra, and stays empty when that extra is
     * missing.
     */
    private var featureId: String = ""

    private fun showRecordItemsFragment() {
        // Uses add rather than replace, so each call places another fragment in the same
        // container.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.medical_record_proxy_framelayout,
                ProxyListFragment.newInstance(Bundle().apply {
                    putString("feature_id", featureId)
                })
            ).commit()
    }

    /**
     * Like the list fragment, but also passes the relationship id under subscriberProxyId; id may
     * be null.
     */
    fun showSubscriberRecordFragment(id: String?) {
        supportFragmentManager.beginTransaction()
            .add(
                R.id.medical_record_proxy_framelayout,
                ProxyListFragment.newInstance(Bundle().apply {
                    putString("subscriberProxyId", id)
                    putString("feature_id", featureId)
                })
            ).commit()
    }

    fun observeViewEvents() {
        // Acts only on events whose contentIfNotHandled is non-null; other event types fall
        // through to an empty branch.
        viewModel.viewEvents.observe(this) { userEvent ->
            userEvent.contentIfNotHandled?.let { us ->
                when (us) {
                    is ProxyListNavigationEvent.RefreshProxies -> {
                        showRecordItemsFragment()
                    }
                    is ProxyListNavigationEvent.LaunchMedicalRecordProxyListScreenWithRelId -> {
                        showSubscriberRecordFragment(us.relationshipId)
                    }
                    else -> {}
                }.exhaustive
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        component.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medical_record_proxy_list)
        viewModel.launchMedicalRecordItemsList()
        // featureId is set before the observer is registered, so fragments shown for events carry
        // the intent's value.
        featureId = intent?.getStringExtra("feature_id") ?: ""
        observeViewEvents()
    }

    companion object : NavigationLauncher<NavigationDestination.ScreenDestination.MedicalRecordProxyListActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ScreenDestination.MedicalRecordProxyListActivity,
            requestCode: Int?
        ) {
            // onCreate reads back the same feature_id key; requestCode, possibly null, is handed
            // to startForResultIfPossible.
            val intent = Intent(context, MedicalRecordProxyListActivity::class.java)
            intent.putExtra("feature_id", key.featureId)
            context.startForResultIfPossible(intent, requestCode)
        }
    }
}
