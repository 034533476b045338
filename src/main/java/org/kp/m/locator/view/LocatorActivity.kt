/*
 * Hosts the facility locator screen. It wraps the locator content in an app bar layout, styles the
 * toolbar as an up-enabled action bar with a tinted back arrow and a search field below it, and
 * creates the list and search view models. onCreate fixes the order of these steps. Dependencies
 * are injected first so that viewModelFactory is set. The content views are inflated next because
 * they assign appBar and toolbar, and the toolbar setup then uses those views. The view models are
 * taken from the factory last.
 */
package org.kp.m.locator.view

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.appbar.AppBarLayout
import org.kp.m.core.di.CoreComponentProviders
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.AppBaseCompatActivity
import org.kp.m.locator.R
import org.kp.m.locator.databinding.AppBarMainLocatorBinding
import org.kp.m.locator.databinding.LocatorActivityBinding2
import org.kp.m.locator.databinding.SearchActionBarBinding
import org.kp.m.locator.di.LocatorComponents
import org.kp.m.locator.facilitySearch.viewmodel.FacilitySearchViewModel
import org.kp.m.locator.viewmodel.LocatorFacilityListViewModel
import org.kp.m.navigation.di.NavigationComponentLookup

class LocatorActivity : AppBaseCompatActivity() {
    /**
     * Public and lateinit so the injection step can assign it; reading it before
     * injectDependencies has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewModelFactory: ViewModelFactory2
    private lateinit var viewModel: LocatorFacilityListViewModel
    private lateinit var facilitySearchViewModel: FacilitySearchViewModel
    private lateinit var contentBinding: LocatorActivityBinding2
    private lateinit var baseView: CoordinatorLayout
    private lateinit var appBar: AppBarLayout
    private lateinit var toolbar: Toolbar

    private fun setupSearchView() {
        toolbar.background = ContextCompat.getDrawable(this, android.R.color.transparent)
        val binding = SearchActionBarBinding.inflate(layoutInflater)
        val facilitySearchText = binding.facilitySearchText
        val layoutParams = AppBarLayout.LayoutParams(
            AppBarLayout.LayoutParams.MATCH_PARENT,
            AppBarLayout.LayoutParams.WRAP_CONTENT
        )

        // The toolbar's start inset is reused as the left, right and bottom margin; an inset of 16
        // px gives margins 16, 0, 16, 16.
        val margin = toolbar.contentInsetStart
        layoutParams.setMargins(margin, 0, margin, margin)

        // Adds the search bar as a new child of the app bar, so each call adds another one.
        appBar.addView(binding.root, layoutParams)
        facilitySearchText.hint = getString(R.string.locator_search_hint)
    }

    private fun injectDependencies() {
        LocatorComponents.builder()
            .coreComponent(CoreComponentProviders.provideCoreComponent(this.applicationContext))
            .navigationComponent(
                NavigationComponentLookup.provideNavigationComponent(
                    this.applicationContext
                )
            )
            .build()
            .inject(this)
    }

    private fun initViewModels() {
        viewModel = ViewModelProvider(this, viewModelFactory)[LocatorFacilityListViewModel::class.java]
        facilitySearchViewModel =
            ViewModelProvider(this, viewModelFactory)[FacilitySearchViewModel::class.java]
    }

    private fun setupToolbar() {
        // This must come before initActionBar and the title work, because supportActionBar stays
        // null until a toolbar is attached.
        setSupportActionBar(toolbar)
        initActionBar()
        val supportActionBar = this.supportActionBar
        if (supportActionBar != null) {
            val title = resources.getString(R.string.locator_title)
            val spannableTitle = SpannableString(title)
            // The span runs from 0 to the title's length, so the whole title takes the Material
            // Body1 text appearance.
            spannableTitle.setSpan(
                TextAppearanceSpan(
                    this,
                    com.google.android.material.R.style.TextAppearance_MaterialComponents_Body1
                ),
                0,
                spannableTitle.length,
                Spannable.SPAN_INCLUSIVE_INCLUSIVE
            )
            supportActionBar.title = spannableTitle

            // The tint and the custom up indicator are applied only when the drawable resolves;
            // otherwise the default indicator stays.
            ContextCompat.getDrawable(this, org.kp.m.commons.R.drawable.ic_back_button)?.let {
                DrawableCompat.setTint(
                    it,
                    ContextCompat.getColor(this, org.kp.mobile.core.R.color.blue_mild_kp)
                )
                supportActionBar.setHomeAsUpIndicator(it)
            }
        }
        setupSearchView()
    }

    private fun setupContentViews() {
        val binding = AppBarMainLocatorBinding.inflate(layoutInflater)
        baseView = binding.root as CoordinatorLayout
        // attachToParent is true, so the locator content is added into the wrapper's frameLayout
        // before the wrapper becomes the content view.
        contentBinding =
            LocatorActivityBinding2.inflate(layoutInflater, binding.frameLayout, true)
        super.setContentView(baseView)
        appBar = binding.appBar
        toolbar = binding.toolbarBinding.toolbarMap
    }

    /**
     * Has no effect while no action bar is set, so it only works after setSupportActionBar.
     */
    fun initActionBar() {
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        injectDependencies()
        super.onCreate(savedInstanceState)
        setTheme(org.kp.m.commons.R.style.KP_Activity_Theme_Refresh)
        setupContentViews()
        setupToolbar()
        initViewModels()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return super.onOptionsItemSelected(item)
    }
}
