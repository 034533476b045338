/*
 * Hosts the library's fragment screens. On creation it takes a device log, session controller and
 * fragment helper from the Dagger component, hands itself to the session controller, and passes
 * the launch intent's URI path to the fragment helper; later intents' paths take the same route. A
 * back-stack listener leaves only the top fragment visible to accessibility services. Pause stores
 * the granted permission count and resume compares against it, throwing when a recreated instance
 * has fewer permissions.
 */
package org.kp.mdk.kpconsumerauth.ui

import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import org.kp.mdk.kpconsumerauth.R
import org.kp.mdk.kpconsumerauth.controller.SessionController
import org.kp.mdk.kpconsumerauth.di.DaggerWrapper
import org.kp.mdk.kpconsumerauth.util.FragmentHelper
import org.kp.mdk.kpconsumerauth.util.LibUtil
import org.kp.mdk.kpconsumerauth.util.MDKDeveloperRequest
import org.kp.mdk.log.KaiserDeviceLog

const val ERRORTAG = "Invalid URI"

class FragmentHostActivity : AppCompatActivity() {
    private val TAG: String = "FragmentHostActivity"
    private var deviceLog: KaiserDeviceLog? = null
    lateinit var sessionController: SessionController
    private lateinit var fragmentHelper: FragmentHelper
    /**
     * Set only when onCreate receives saved state, so the permission check in onResume fires only
     * after recreation.
     */
    var isActivityRecreated: Boolean = false
    /**
     * Set when any exception is raised while fetching dependencies in onCreate, in which case
     * later lateinit fields may be unassigned.
     */
    internal var isDaggerWrapperUninitializedTest = false

    /*
    * For TalkBack users: whenever the back stack changes, only the topmost fragment
    * with a view stays visible to accessibility services; all other fragments' views
    * are hidden from them together with their descendants. */
    private fun setupForAccessibility(fragmentManager: FragmentManager) {
        fragmentManager.addOnBackStackChangedListener {
            if (!isFinishing) {
                if (fragmentManager.fragments.isNotEmpty()) {
                    // findLast picks the last fragment in the list that has a view, so a fragment
                    // without a view never becomes the visible one.
                    val topFragment = fragmentManager.fragments.findLast { it.view != null }
                    fragmentManager.fragments.forEach {
                        if (it == topFragment) {
                            it.view?.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_YES
                        } else {
                            it.view?.importantForAccessibility =
                                View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            isActivityRecreated = true
        }
        val fm: FragmentManager = supportFragmentManager
        setupForAccessibility(fm)
        setContentView(R.layout.kpca_activity_fragment_host)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND
        try {
            deviceLog = DaggerWrapper.getComponent(this).kaiserDeviceLog
            sessionController = DaggerWrapper.getComponent(this).sessionController
            fragmentHelper = DaggerWrapper.getComponent(this).fragmentHelper
            sessionController.activityReady(this)
            // An intent with a data path goes to resolveHelpFragments; if the intent, its data or
            // its path is null, nothing is resolved.
            intent?.data?.path?.let { fragmentHelper.resolveHelpFragments(it, this) }
        } catch (e: Exception) {
            deviceLog?.e(TAG, "DaggerWrapper uninitialized")
            isDaggerWrapperUninitializedTest = true
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // fragmentHelper is lateinit, so if onCreate's dependency lookup failed before assigning
        // it, a path arriving here raises UninitializedPropertyAccessException.
        intent?.data?.path?.let { fragmentHelper.resolveHelpFragments(it, this) }
    }

    override fun onPause() {
        super.onPause()
        val perSharedPref: SharedPreferences =
            getSharedPreferences("permissionCountFragmentHostActivity", MODE_PRIVATE)
        // commit writes synchronously, so the count is stored before onPause returns.
        perSharedPref.edit()
            .putInt(
                "permissionCountFragmentHostActivityInt",
                LibUtil.getGrantedPermissionsCount(this)
            )
            .commit()
        // Passing 0 for both disables the enter and exit transition animations.
        overridePendingTransition(0, 0)
    }

    override fun onResume() {
        super.onResume()
        val perSharedPref: SharedPreferences =
            getSharedPreferences("permissionCountFragmentHostActivity", MODE_PRIVATE)
        // Defaults to 0 when nothing is stored, so with no prior pause the check cannot fire.
        val prefCount = perSharedPref.getInt("permissionCountFragmentHostActivityInt", 0)
        val currCount = LibUtil.getGrantedPermissionsCount(this)
        // For example, stored 3, current 2 and recreated throws; stored 3, current 2 without saved
        // state continues.
        if (currCount < prefCount && isActivityRecreated) throw MDKDeveloperRequest()
    }
}
