/*
 * Hosts the medical record list fragment for a proxy, started by Router with a proxy id, PEM and
 * PAP flags, and optional push notification info. onCreate finishes at once when
 * sessionUtil.checkSessionOfUser returns true. Otherwise it passes the extras to the fragment in a
 * new bundle, under the fragment's own keys.
 */
package org.kp.m.mmr.recordlist.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import org.kp.m.commons.AppBaseActivity
import org.kp.m.mmr.R
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.app.navigation.startForResultIfPossible

class MedicalRecordItemsActivity : AppBaseActivity() {

    companion object Router : NavigationLauncher<NavigationDestination.ScreenDestination.LaunchMedicalRecordItemsScreen> {
        override fun navigate(context: FragmentActivity, key: NavigationDestination.ScreenDestination.LaunchMedicalRecordItemsScreen, requestCode: Int?) {
            val intent = Intent(context, MedicalRecordItemsActivity::class.java).apply {
                putExtra("proxyId", key.proxyId)
                key.pushNotificationInfo?.let { putExtra("kp.intent.extra.push.notification.info", it) }
                putExtra("isPemUser", key.isPem)
                putExtra("shouldNavigateToPAPScreen", key.shouldInterceptToPAPScreen)
            }
            // requestCode is passed through, so callers that supply one can get a result back.
            context.startForResultIfPossible(intent, requestCode)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_medical_record_items)
        // The layout is set first, so the container exists. The activity finishes when the check
        // returns true, and no fragment is added.
        if (sessionUtil.checkSessionOfUser(this)) {
            finish()
            return
        }
        // A missing proxyId extra crashes onCreate with a NullPointerException instead of showing
        // an empty list.
        val proxyId = intent.getStringExtra("proxyId") ?:
                throw NullPointerException("Proxy ID Should not be null")
        showMedicalRecordFragment(proxyId,
            intent.getBooleanExtra("shouldNavigateToPAPScreen", false),
            intent.getBooleanExtra("isPemUser", false))
    }

    private fun showMedicalRecordFragment(
        proxyId: String,
        shouldNavigateToPAPScreen: Boolean,
        isPem: Boolean
    ) {
        // When the container already holds a fragment, as after recreation with restored state, no
        // second one is added, and the existing fragment keeps its original arguments.
        if (supportFragmentManager.findFragmentById(R.id.medicalRecordFragmentContainer) != null) return
        val bundle = Bundle()
        bundle.putString("subscriberProxyId", proxyId)
        bundle.putBoolean("isFromProxyScreen", true)
        bundle.putBoolean("isPEMUser", isPem)
        bundle.putBoolean("bundleShouldNavigateToPAPScreen", shouldNavigateToPAPScreen)
        copyPushNotificationInfo(bundle)
        supportFragmentManager.beginTransaction()
            .add(R.id.medicalRecordFragmentContainer, MyChartRecordListActivity.newInstance(bundle))
            .commit()
    }

    private fun copyPushNotificationInfo(bundle: Bundle) {
        // Push info is copied only when present, under the same key, so the fragment sees no entry
        // when the launch carried none.
        val info = intent.getSerializableExtra("kp.intent.extra.push.notification.info")
        info?.let {
            bundle.putSerializable("kp.intent.extra.push.notification.info", it)
        }
    }
}
