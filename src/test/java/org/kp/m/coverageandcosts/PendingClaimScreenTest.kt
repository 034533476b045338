package org.kp.m.coverageandcosts

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.ServerSocket
import java.nio.file.Paths
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.app.navigation.NavigationDestination
import org.kp.m.commons.KpSessionManager
import org.kp.m.coverageandcosts.pendingclaims.view.ImagePreviewActivity
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimAddInfoActivity
import org.kp.m.coverageandcosts.pendingclaims.view.PendingClaimsActivity
import org.kp.m.coverageandcosts.view.BillingAndClaimsActivity
import org.kp.m.coverageandcosts.view.PremiumBillingResourceBottomSheet
import org.kp.m.navigation.di.NavigationComponentLookup
import org.kp.stubs.backend.BackendServer
import org.kp.testing.find
import org.kp.testing.loadTheMembersEntitlementsAndKillSwitches
import org.kp.testing.signInTheStandInMember
import org.kp.testing.startTheApp
import org.kp.testing.tap
import org.kp.testing.texts
import org.kp.testing.useStandInEnvironment
import org.kp.testing.waitForShown
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Billing and claims, pending claims: for the signed-in test member (entitlements from the app's own sign-in
 * steps), the billing and claims screen the app's navigator opens (DocumentsDestination.BillingAndClaims) lays out the
 * sections of the stand-in's billing and claims content: the member's premium bill (balance and due date from the
 * stand-in's billing answer) and, as the member has a claim that needs information, its row, which opens the pending
 * claims screen listing the member's claims from the stand-in; the claim that needs information opens its
 * add-information screen, where the member takes a
 * photo (the camera is Robolectric's: its answer and the device's photo store, CameraRoll, stand for the device's),
 * keeps it on the preview screen, adds a note and submits: the stand-in's claim-information path receives the claim's
 * details, the note, the signed-in member as submitter and the photo.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PendingClaimScreenTest {

    private var server: BackendServer? = null
    private val started = mutableListOf<FragmentActivity>()

    @After
    fun closeSignOutAndStopStandIn() {
        started.forEach { it.finish() }
        idle()
        KpSessionManager.getInstance().resetSession()
        server?.stop()
    }

    @Test
    fun aPendingClaimTakesAddedInformationWithAPhoto() {
        val app = startTheApp()
        val port = ServerSocket(0).use { it.localPort }
        server = BackendServer.start(port, Paths.get("stubs/backend/data"))
        useStandInEnvironment(app, port, webContent = true)
        signInTheStandInMember(app)
        loadTheMembersEntitlementsAndKillSwitches(app)
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        Robolectric.buildContentProvider(CameraRoll::class.java).create(MediaStore.AUTHORITY)
        val host = open(FragmentActivity::class.java, null)
        NavigationComponentLookup.provideNavigationComponent(app).providesNavigator()
            .performNavigation(host, NavigationDestination.DocumentsDestination.BillingAndClaims)
        val billing = open(BillingAndClaimsActivity::class.java, shadowOf(host).nextStartedActivity)
        // its sections: the premium bill the stand-in's billing answers (unpaid, due) and the claims that need information
        waitForShown { texts(billing.window.decorView).takeIf { it.containsAll(listOf("Premium bills", "$245.10", "2027-01-15", "Claims that need information")) } }
        // the premium bill's resources link shows the premium billing resources
        find(billing.window.decorView, TextView::class.java).single { it !is Button && it.text == "Pay premium bill" && it.hasOnClickListeners() }.performClick()
        idle()
        assertTrue(billing.supportFragmentManager.fragments.any { it is PremiumBillingResourceBottomSheet })
        tap(find(billing.window.decorView, "Claims that need information")!!)
        val toClaims = shadowOf(billing).nextStartedActivity
        assertEquals(PendingClaimsActivity::class.java.name, toClaims?.component?.className)
        val claims = open(PendingClaimsActivity::class.java, toClaims)
        waitForShown { texts(claims.window.decorView).takeIf { it.containsAll(listOf("Claim CLM-1001", "Information requested", "Vendor: Valley Imaging")) } }

        tap(find(claims.window.decorView, "Claim CLM-1001")!!)
        val addInfoScreen = Robolectric.buildActivity(PendingClaimAddInfoActivity::class.java, shadowOf(claims).nextStartedActivity).setup()
        val addInfo = addInfoScreen.get().also { started += it }
        assertTrue(texts(addInfo.window.decorView).containsAll(listOf("Patient name: Test Member", "Date of service: 2026-11-02", "Vendor: Valley Imaging")))

        // Add documents -> take a photo: the camera answers with its photo, which opens in the preview screen
        tap(find(addInfo.window.decorView, "Add documents")!!)
        tap(waitForShown { addInfo.supportFragmentManager.fragments.firstNotNullOfOrNull { it.view?.findViewById<View>(R.id.takePhotoTextView) } })
        val camera = shadowOf(addInfo).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(addInfo).receiveResult(camera.intent, Activity.RESULT_OK, Intent())
        val toPreview = waitForShown { shadowOf(addInfo).nextStartedActivity }
        addInfoScreen.pause().stop()
        val preview = open(ImagePreviewActivity::class.java, toPreview)
        // the preview's add-photo button (its binding's addPhotoTextView, the second of its two)
        preview.window.decorView.let { find(it, TextView::class.java).filter { v -> v.hasOnClickListeners() }[1] }.performClick()
        idle()
        assertTrue(preview.isFinishing)
        addInfoScreen.restart().start().resume()
        waitForShown { texts(addInfo.window.decorView).takeIf { "Photo 1" in it } }

        find(addInfo.window.decorView, EditText::class.java).single().setText("Itemized receipt attached")
        tap(find(addInfo.window.decorView, Button::class.java).last())
        val sent = waitForShown { server!!.kept("/kp/mycare/my-coverage-and-costs/mcc-claim-bff/v1/rfi").firstOrNull() }
        assertTrue(sent, sent.contains("\"claimNumber\":\"CLM-1001\"") && sent.contains("\"notes\":\"Itemized receipt attached\""))
        assertTrue(sent, sent.contains("\"submitter\":{\"mrn\":\"11000123\",\"name\":\"Test Member\"}"))
        assertTrue(sent, sent.contains("filename=\"Photo 1.jpeg\""))
    }

    /** The device's photo store as the camera leaves it: the photo the camera took, at the row the screen inserted. */
    class CameraRoll : android.content.ContentProvider() {
        private val photo by lazy {
            java.io.File(context!!.cacheDir, "camera-photo.jpg").apply {
                outputStream().use { android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
            }
        }
        override fun onCreate() = true
        override fun insert(uri: android.net.Uri, values: android.content.ContentValues?) = android.content.ContentUris.withAppendedId(uri, 1)
        override fun query(uri: android.net.Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            android.database.MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(photo.absolutePath)) }
        override fun openFile(uri: android.net.Uri, mode: String) =
            android.os.ParcelFileDescriptor.open(photo, android.os.ParcelFileDescriptor.MODE_READ_ONLY)
        override fun getType(uri: android.net.Uri) = "image/jpeg"
        override fun update(uri: android.net.Uri, values: android.content.ContentValues?, selection: String?, args: Array<out String>?) = 0
        override fun delete(uri: android.net.Uri, selection: String?, args: Array<out String>?) = 0
    }

    private fun <T : View> find(view: View, type: Class<T>): List<T> = when {
        view.visibility != View.VISIBLE -> emptyList()
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { find(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun <T : FragmentActivity> open(type: Class<T>, intent: Intent?): T =
        Robolectric.buildActivity(type, intent).setup().get().also { started += it }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }
}
