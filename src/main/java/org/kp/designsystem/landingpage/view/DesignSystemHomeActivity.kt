/*
 * Hosts the design system screens in one frame under a toolbar. On first creation it puts the
 * landing fragment in the frame with no back stack entry. Later screens are added on top through
 * showFragment, each with a back stack entry. A back stack listener resets the toolbar title when
 * the stack empties and otherwise tells the top DesignSystemFragment it is visible. The companion
 * object starts this activity for a navigation destination.
 */
package org.kp.designsystem.landingpage.view

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.android.material.appbar.AppBarLayout
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.m.core.view.AppBaseCompatActivity

class DesignSystemHomeActivity : AppBaseCompatActivity(), FragmentManager.OnBackStackChangedListener {

    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_design_home)
        setupToolbar()
        supportFragmentManager.addOnBackStackChangedListener(this)
        // On recreation the restored back stack is run through onBackStackChanged to set the
        // title; only a fresh start shows the landing fragment.
        if (savedInstanceState == null) {
            showLandingFragment()
        } else {
            onBackStackChanged()
        }
    }

    private fun setupToolbar() {
        toolbar = findViewById<AppBarLayout>(R.id.app_toolbar).findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setDesignSystemTitle()
    }

    private fun showLandingFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, LandingPageFragment.newInstance())
            .commit()
    }

    fun showFragment(baseFragment: Fragment, tag: String) {
        // add, not replace, keeps the screens below in place, so back returns straight to them.
        supportFragmentManager.beginTransaction().add(R.id.frameLayout, baseFragment)
            .addToBackStack(tag).commit()
    }

    override fun onBackStackChanged() {
        if (supportFragmentManager.backStackEntryCount < 1) {
            setDesignSystemTitle()
        } else {
            notifyTopFragmentVisible()
        }
    }

    private fun notifyTopFragmentVisible() {
        // fragments.last() throws on an empty list, hence the early return; a top fragment that is
        // not a DesignSystemFragment is skipped.
        if (supportFragmentManager.fragments.isEmpty()) return
        val topFragment =
            supportFragmentManager.fragments.last() as? DesignSystemFragment
        topFragment?.onVisible()
    }

    override fun onSupportNavigateUp(): Boolean {
        super.onSupportNavigateUp()
        // Up acts like back: it pops one screen, or finishes the activity when the stack is empty.
        onBackPressed()
        return true
    }

    private fun setDesignSystemTitle() {
        setToolbarTitle(getString(R.string.design_system))
    }

    fun setToolbarTitle(title: String) {
        supportActionBar?.title = title
    }

    companion object FACTORY :
        NavigationLauncher<NavigationDestination.ActionDestination2.AuthLoginDestination> {
        override fun navigate(
            context: FragmentActivity,
            key: NavigationDestination.ActionDestination2.AuthLoginDestination,
            integer: Int?
        ) {
            context.startActivity(Intent(context, DesignSystemHomeActivity::class.java))
        }
    }
}
