/*
 * Shows the pharmacy proxy list. The companion launches this screen for a result with the current
 * relationship id and an optional someone-else proxy. onCreate wires the view model's state to the
 * action bar and the adapter, then asks it to fetch the proxies. A ProxySelected event is the only
 * path that returns RESULT_OK with the chosen "relId"; the home button finishes without setting a
 * result.
 */
package org.kp.m.pharmacy.proxylist.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import javax.inject.Inject
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.commons.activity.ViewBindingInflater
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.pharmacy.R
import org.kp.m.pharmacy.data.model.PharmacyProxy
import org.kp.m.pharmacy.databinding.ProxyListBinding
import org.kp.m.pharmacy.presentation.activity.PharmacyBaseActivity
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListAction
import org.kp.m.pharmacy.proxylist.viewmodel.ProxyListViewModel

/**
 * The pharmacy's member picker (written from its callers: the pharmacy navigation module launches
 * it for LaunchProxyListActivity, the component injects its view-model factory, and the landing,
 * medication list and order-by-rx screens read the chosen member's "relId" from its result). It
 * lists the member and the proxies the session holds, the current one marked; choosing one
 * returns its relationship id.
 */
class ProxyListActivity : PharmacyBaseActivity(), ViewBindingInflater {
    /**
     * Navigation entry point. The destination key's relationship id and proxy go into extras that
     * onCreate reads back under the same keys.
     */
    companion object : NavigationLauncher<NavigationDestination.LaunchDestination2.LaunchProxyListActivity> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.LaunchDestination2.LaunchProxyListActivity,
            requestCode: Int?
        ) {
            val intent = Intent(context, ProxyListActivity::class.java)
            intent.putExtra("relId", key.relationshipId)
            intent.putExtra("someoneElseProxy", key.someoneElseProxy)
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    private lateinit var viewModel: ProxyListViewModel
    private lateinit var binding: ProxyListBinding
    private lateinit var adapter: ProxyListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the factory is used below.
        pharmacyComponent.inject(this)
        setContentView(R.layout.activity_proxy_list)
        // Scoped to this activity through ViewModelProvider, so the same view model and its state
        // outlive configuration changes.
        viewModel = ViewModelProvider(this, viewModelFactory)[ProxyListViewModel::class.java]
        adapter = ProxyListAdapter(viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Each state sets the title, the home button's accessibility text and the rows.
        viewModel.proxyListViewState.observe(this) { state ->
            supportActionBar?.title = state.screenName
            supportActionBar?.setHomeActionContentDescription(state.closeADA)
            adapter.submitList(state.proxyListUI)
        }
        // getContentIfNotHandled returns null for an event already handled, so a selection
        // delivered again isn't handled twice.
        viewModel.viewEvents.observe(this) { event ->
            when (val action = event.getContentIfNotHandled()) {
                is ProxyListAction.ProxySelected -> {
                    // The chosen relationship id goes back under the same "relId" key the caller
                    // launched with.
                    setResult(Activity.RESULT_OK, Intent().putExtra("relId", action.proxyRelId))
                    finish()
                }
                null -> {}
            }
        }
        // The fetch runs last, after both observers are attached. A missing relId becomes empty
        // text, and the proxy extra may be null.
        viewModel.fetchProxies(intent.getStringExtra("relId").orEmpty(), intent.getParcelableExtra<PharmacyProxy>("someoneElseProxy"))
    }

    /**
     * The home arrow closes the screen without setting a result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Inflates the binding that onCreate uses for the recycler view.
     */
    override fun setupBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup, attachToRoot: Boolean) {
        binding = ProxyListBinding.inflate(layoutInflater, rootViewGroup, attachToRoot)
    }
}
