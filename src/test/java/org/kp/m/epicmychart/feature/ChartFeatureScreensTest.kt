package org.kp.m.epicmychart.feature

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import epic.mychart.android.library.api.enums.WPAPIActivityIdentifier
import epic.mychart.android.library.healthsummary.HealthSummaryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.carecompanion.ChartSignIn
import org.kp.m.epicmychart.MyChartError
import org.kp.stubs.backend.BackendServer
import org.kp.testing.answering
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 31: after the member signs in to the chart library, the app's feature loader (the one the medical records
 * screens use) opens the chart-library screens: the health summary shows the member's allergies from the chart
 * server (the stand-in here); a feature the member's chart account lacks is refused.
 */
@RunWith(RobolectricTestRunner::class)
class ChartFeatureScreensTest {

    private var server: BackendServer? = null

    @Before
    fun startBackEnd() {
        server = ChartSignIn.startBackEnd()
    }

    @After
    fun stopBackEnd() {
        server?.stop()
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun healthSummaryShowsTheAllergiesAndMissingFeaturesAreRefused() {
        assertEquals(Activity.RESULT_OK, ChartSignIn.signIn(RuntimeEnvironment.getApplication()))
        val records = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val featureLoader = MyChartFeatureManager.getInstance(answering(), answering())

        featureLoader.load(records, WPAPIActivityIdentifier.HealthSummary().deepLinkUrl()!!, "records")
        val started = shadowOf(records).nextStartedActivity
        assertEquals(HealthSummaryActivity::class.java.name, started.component?.className)
        val summary = Robolectric.buildActivity(HealthSummaryActivity::class.java, started).setup().get()
        val screen = summary.window.decorView
        ChartSignIn.until {
            screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, 1080, 1920)
            texts(screen).containsAll(listOf("Penicillin", "Peanuts"))
        }
        assertTrue(texts(screen).toString(), texts(screen).containsAll(listOf("Penicillin", "Peanuts")))

        val refused = runCatching {
            featureLoader.load(records, WPAPIActivityIdentifier.TrackMyHealth().deepLinkUrl()!!, "records")
        }.exceptionOrNull()
        assertTrue(refused.toString(), refused is MyChartError.TitledError)
        assertEquals(null, shadowOf(records).nextStartedActivity)
    }
}
