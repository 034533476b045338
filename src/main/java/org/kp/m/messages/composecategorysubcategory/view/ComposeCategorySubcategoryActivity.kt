/*
 * Hosts the compose screen for choosing a message category and subcategory. On creation it builds
 * its dependency graph and injects the view model factory and navigator. It then inflates the
 * data-bound layout, hides the action bar in favour of a toolbar whose back button goes through
 * the back dispatcher, and binds the view model to the layout. The companion object lets
 * navigation code open this screen, passing an optional request code for a result.
 */
package org.kp.m.messages.composecategorysubcategory.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.app.messages.R
import org.kp.m.messages.composecategorysubcategory.viewmodel.ComposeCategorySubcategoryViewModel
import org.kp.m.messages.databinding.ComposeCategorySubcategoryBindingBase
import org.kp.m.messages.di.MessagesComponent
import org.kp.m.messages.di.MessagesComponent2
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.navigation.di.Navigator
import org.kp.app.navigation.startForResultIfPossible
import org.kp.m.qualtrics.di.QualtricsDaggerComponent
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.di.kpmychart.DaggerMyChartComponent

class ComposeCategorySubcategoryActivity : AppBaseActivity() {
    lateinit var binding: ComposeCategorySubcategoryBindingBase

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigationComponent: Navigator

    lateinit var composeCategorySubcategoryViewModel: ComposeCategorySubcategoryViewModel

    /**
     * Built once, on first access, from the app core component plus new MyChart and Qualtrics
     * components and the navigation component looked up from the application context.
     */
    private val messagesComponentLazy: Lazy<MessagesComponent2> =
            lazy {
                val appComponent = CoreComponentProviders.provideCoreComponent(applicationContext)
                MessagesComponent.builder()
                        .coreComponent(appComponent)
                        .myChartComponent(DaggerMyChartComponent.factory().create())
                        .navigationComponent(NavigationComponentLookup.provideNavigationComponent(applicationContext))
                        .qualtricsComponent(QualtricsDaggerComponent.factory().create(appComponent)).build()
            }

    val messagesComponent: MessagesComponent2
        get() = messagesComponentLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before viewModelFactory is read below, because reading the lateinit
        // field before it is set throws.
        messagesComponent.inject(this)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_compose_category_subcategory)

        supportActionBar?.hide()
        setupToolbar()
        // The view model comes from the injected factory and is scoped to this activity, so it
        // survives configuration changes.
        composeCategorySubcategoryViewModel = ViewModelProvider(this, viewModelFactory).get(ComposeCategorySubcategoryViewModel::class.java)

        initializeUI()
    }

    fun setupToolbar() {
        binding.toolbar.setNavigationIcon(org.kp.mobile.core.R.drawable.ic_back_button_blue)
        binding.toolbar.setNavigationContentDescription(org.kp.m.commons.R.string.back)
        binding.toolbar.setNavigationOnClickListener(View.OnClickListener { onBackPressedDispatcher.onBackPressed() })
        binding.toolbar.title = getString(R.string.menu_compose)
    }

    fun initializeUI() {
        // Setting the lifecycle owner lets observable bindings in the layout follow this
        // activity's lifecycle.
        binding.lifecycleOwner = this
        binding.setViewModel(composeCategorySubcategoryViewModel)
    }

    companion object ActivityNavigator : NavigationLauncher<NavigationDestination> {
        override fun navigate(
            context: FragmentActivity,
            destination: NavigationDestination,
            requestCode: Int?
        ) {
            // Casts to the message destination type, so any other destination throws
            // ClassCastException.
            navigate(context, destination as NavigationDestination.MessageDestination.AbstractMessageDestination, requestCode)
        }

        fun navigate(
                context: FragmentActivity,
                key: NavigationDestination.MessageDestination.AbstractMessageDestination,
                requestCode: Int?
        ) {
            // The destination key is not put into the intent, and only the request code is passed
            // on.
            context.startForResultIfPossible(
                    Intent(
                            context,
                            ComposeCategorySubcategoryActivity::class.java
                    ),
                    requestCode
            )
        }
    }
}
