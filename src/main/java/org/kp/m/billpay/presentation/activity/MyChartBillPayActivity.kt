/*
 * Shows the native bill pay landing screen by hosting a MyChartBillPayFragment, and hands most
 * user actions on to that fragment. onCreate must run first: it injects dependencies, styles the
 * window and action bar, and creates the fragment that the menu and item handlers later use. The
 * FAQ menu item appears only when the fragment reports a guarantor. Selecting it, or the home
 * button, is passed on to the fragment.
 */
package org.kp.m.billpay.presentation.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import javax.inject.Inject
import org.kp.m.billpay.R
import org.kp.m.billpay.presentation.fragment.MyChartBillPayFragment
import org.kp.m.commons.SessionManager
import org.kp.m.dynatrace.TraceManager
import org.kp.app.navigation.NavigationDestination
import org.kp.m.navigation.di.NavigationLauncher
import org.kp.mdk.log.KaiserDeviceLog
import org.kp.mobile.core.R as CoreR
import org.kp.m.core.view.StatusBarStyler

class MyChartBillPayActivity : BillPayBaseActivity() {

    @Inject
    lateinit var sessionManager: SessionManager

    @Inject
    lateinit var kaiserDeviceLog:KaiserDeviceLog

    @Inject
    lateinit var traceManager: TraceManager

    override fun onCreate(savedInstanceState: Bundle?) {

        // Injection runs before super.onCreate so the injected fields are set before the base
        // class and the rest of this method use them.
        billPayComponent.inject(this)

        traceManager.reportAction("KPM - MyChartBillPayActivity - onCreate Called")

        super.onCreate(savedInstanceState)
        StatusBarStyler.setBackgroundColor(window, CoreR.color.pebble)
        setContentView(R.layout.activity_bill_pay_my_chart_landing)
        supportActionBar?.setTitle(R.string.mobile_bill_pay_title)
        // 5120 is the id of the FAQ action item
        setActionBarState(5120)
        setupActionBar()
        // A null state list animator turns off the app bar's elevation animation, so no shadow
        // shows under the pebble-coloured bar.
        appBarLayout.stateListAnimator = null
        myChartBillPayFragment = MyChartBillPayFragment.newInstance()
        // replace, not add, leaves a single landing fragment in the container even when the
        // activity is recreated with saved state.
        supportFragmentManager.beginTransaction().replace(R.id.bill_pay_my_chart_landing_container, myChartBillPayFragment).commit()
    }

    fun setupActionBar() {
        if (supportActionBar != null) {
            setHomeAsUpIndicatorColor(CoreR.color.blue_mild_kp)
            supportActionBar?.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.background_rectangle_pebble))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Reads the lateinit fragment, so this depends on onCreate having assigned it first.
        // Non-guarantors get no FAQ item.
        if (myChartBillPayFragment.isGuarantor()) {
            createActionBarStates(menu,actionBarState)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == 5120) {
            traceManager.reportAction("KPM - MyChartBillPayActivity - onOptionsItemSelected - FAQ Button")
            navigateToBillPayFaq()
            setFaqAnalyticsParameters()
            // Returning true consumes the FAQ click so the base class does not handle it again.
            return true
        }

        if (item.itemId==android.R.id.home)
        {
            traceManager.reportAction("KPM - MyChartBillPayActivity - onOptionsItemSelected - Back Button")
            // The home click is not consumed: after the fragment reacts, it still reaches
            // super.onOptionsItemSelected.
            myChartBillPayFragment.onBackButtonClicked()
        }

        return super.onOptionsItemSelected(item)
    }

    fun navigateToBillPayFaq() {
        myChartBillPayFragment.handleNavigationforBillPayFAQClick()
    }

    lateinit var myChartBillPayFragment: MyChartBillPayFragment

    fun setFaqAnalyticsParameters() {
        myChartBillPayFragment.setAnalyticsParametersForFAQ()
    }

    companion object : NavigationLauncher<NavigationDestination.BillPay.MyChartBillPay> {
        /**
         * The key and requestCode are ignored. A plain startActivity is used, so no result is ever
         * delivered back to the caller.
         */
        override fun navigate(context: FragmentActivity, key: NavigationDestination.BillPay.MyChartBillPay, requestCode: Int?) {
            val intent = Intent(context, MyChartBillPayActivity::class.java)
            context.startActivity(intent)
        }

    }
}
