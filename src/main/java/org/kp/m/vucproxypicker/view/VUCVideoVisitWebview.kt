/*
 * Web view screen for a video visit whose page address comes from the launching intent, shown with
 * a refreshed theme, no action bar background and an up button. onCreate injects dependencies,
 * turns on the base class's login check and reads the URL, all before the base setup runs. The
 * companion plugs the screen into the app's navigation launcher by casting the destination to a
 * base web view command.
 */
package org.kp.m.vucproxypicker.view

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import java.util.HashMap
import org.kp.app.AppComponentProvider
import org.kp.m.commons.R
import org.kp.m.commons.activity.AEMBaseWebViewActivity
import org.kp.app.navigation.NavigationDestination
import org.kp.app.navigation.NavigationDestination.WebViewCommand
import org.kp.m.navigation.di.NavigationLauncher

/**
 * Class to handle UC VideoCall Web View.
 */
class VUCVideoVisitWebview : AEMBaseWebViewActivity() {
    /**
     * Stays empty until onCreate copies the vucURL extra in, and stays empty if that extra is
     * missing.
     */
    private var webViewUrl = ""

    override fun getActionBarBackground(): Drawable? {
        return null
    }

    override fun getDisplayTheme(): Int {
        return R.style.KP_Activity_Theme_Refresh
    }

    override fun getWebViewUrl(): String? {
        return webViewUrl
    }

    override fun initActionBar() {
        super.initActionBar()
        supportActionBar?.apply {
            title = "Virtua Visit"
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun routeToNativeOnUrl(url: String?, params: HashMap<String?, String?>?) {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppComponentProvider.getAppComponent(applicationContext).inject(this)
        checkLoginOnCreate = true
        // Read before super.onCreate, so getWebViewUrl already returns the intent's address if the
        // base class asks for it during its own setup.
        webViewUrl = intent.getStringExtra("vucURL") ?: ""
        super.onCreate(savedInstanceState)
    }

    companion object VucVideoVisitNavigationFactory : NavigationLauncher<NavigationDestination> {

        override fun navigate(
            activity: FragmentActivity,
            destination: NavigationDestination,
            requestCode: Int?
        ) {
            // A destination that is not a BaseWebView makes this cast throw.
            navigate(activity, destination as WebViewCommand.BaseWebView, requestCode)
        }

        private fun navigate(
            context: FragmentActivity,
            key: WebViewCommand.BaseWebView,
            requestCode: Int?
        ) {
            Intent(context, VUCVideoVisitWebview::class.java).apply {

            }
        }
    }

}
