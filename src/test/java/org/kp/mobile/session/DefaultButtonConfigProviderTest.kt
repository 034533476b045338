package org.kp.mobile.session

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.mobile.core.aem.PermissionBannerContent
import org.kp.mobile.core.aem.PermissionsValidator
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sign-in front door: its extra buttons (find a facility, find a doctor, pay bills,
 * contact us) lead to the app's own screens through the session's launch actions.
 */
@RunWith(RobolectricTestRunner::class)
class DefaultButtonConfigProviderTest {

    @Test
    fun theFrontDoorButtonsOpenTheAppScreens() {
        val opened = mutableListOf<String>()
        val actions = object : SignInLaunchActions {
            override fun launchFindDoctor() { opened += "doctor" }
            override fun launchPayBills() { opened += "bills" }
            override fun launchFindFacility() { opened += "facility" }
            override fun launchContactUs() { opened += "contact" }
        }

        val buttons = DefaultButtonConfigProvider(RuntimeEnvironment.getApplication()).getButtonConfig(actions)

        assertEquals(
            listOf("Register", "Find a facility", "Find a doctor", "Pay bills", "Contact us"),
            buttons.map { it.localizedTitle }
        )
        buttons.drop(1).forEach { it.onClicked() }
        assertEquals(listOf("facility", "doctor", "bills", "contact"), opened)
    }

    @Test
    fun permissionContentMissingABannerIsInvalidInsteadOfCrashing() {
        // The feed has only the location banners; Gson leaves every other banner null.
        val banner = """{"message":"Turn on location","closeButtonAccessLabel":"Close"}"""
        val content = Gson().fromJson(
            """{"locationServiceDisabledAndroid":$banner,"locationPermissionRevokedAndroid":$banner,
               "locationNotRequested":$banner,"locationAlwaysAllowAndroid":$banner}""",
            PermissionBannerContent::class.java
        )

        assertFalse(PermissionsValidator.checkNotification(content))
        assertFalse(PermissionsValidator.checkMultiplePermissions(content))
        assertFalse(PermissionsValidator.isValidResponse(content))
    }
}
