package org.kp.m.settings.paymentmethod

import android.webkit.CookieManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.settings.di.SettingsModule
import org.kp.m.settings.paymentmethod.viewmodel.PaymentMethodViewModel
import org.kp.testing.testBuildConfiguration
import org.robolectric.RobolectricTestRunner

/**
 * Payment methods (their rules; their own test, from the start, is PaymentMethodPageTest): the view model, built as the settings component
 * builds it, opens the wallet page the screen is asked for (the general payment method page for any
 * other key), reads the page's session cookie from the web views' cookie store and treats the
 * keep-alive pings as such. Only pages are opened; no payment is sent.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentMethodRulesTest {

    @Test
    fun theWalletPageIsChosenByKeyAndItsSessionCookieIsRead() {
        val environment = testBuildConfiguration().environmentConfiguration
        val viewModel = SettingsModule.providesPaymentMethodViewModel(
            testBuildConfiguration(), AnalyticsManager, SettingsModule.provideCookieManager()
        ) as PaymentMethodViewModel

        assertEquals(environment.tempusViewWalletUrl, viewModel.getUrl(PaymentMethodViewModel.TEMPUS_VIEW_WALLET))
        assertEquals(environment.tempusSelectPaymentUrl, viewModel.getUrl(PaymentMethodViewModel.TEMPUS_SELECT_PAYMENT))
        assertEquals(environment.paymentMethodUrl, viewModel.getUrl("anything else"))

        val page = environment.paymentMethodUrl
        CookieManager.getInstance().setCookie(page, "lang=en")
        CookieManager.getInstance().setCookie(page, "SessionId=abc123")
        assertEquals("abc123", viewModel.getCookie(page, "sessionid"))
        assertEquals(null, viewModel.getCookie(page, "ObSSOCookie"))

        assertTrue(viewModel.isKeepAliveUrl(environment.sessionKeepAliveUrl + "?t=1"))
        assertFalse(viewModel.isKeepAliveUrl(page))
    }
}
