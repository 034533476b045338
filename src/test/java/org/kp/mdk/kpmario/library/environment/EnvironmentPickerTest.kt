package org.kp.mdk.kpmario.library.environment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.m.configuration.di.BuildConfigModule
import org.kp.m.configuration.environment.EnvironmentUrlsImpl
import org.kp.m.configuration.environment.MarioEnvironments
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.core.EnvironmentManager
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsActivity
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerActivity
import org.kp.mdk.kpmario.library.navigation.Navigator
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 57: the environment picker opens with the app's environment list, a tap on an environment's
 * details button opens its details, and choosing it there points the app's URLs at it.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
class EnvironmentPickerTest {

    @Test
    fun pickerListsTheEnvironmentsAndOpensTheDetailsOfOne() {
        EnvironmentManager.configure(RuntimeEnvironment.getApplication())

        // Opened the way the developer tools open it: the app's environment list as the extra.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        Navigator.environmentPickerWithResult(host, 1, MarioEnvironments.listOfEnvironments)
        val pickerIntent = shadowOf(host).nextStartedActivity
        val picker = Robolectric.buildActivity(EnvironmentPickerActivity::class.java, pickerIntent).setup().get()

        // The list appears once the remote fetch has answered (it cannot reach its server here,
        // so a header row reports that above the app's own environments).
        val recyclerView = picker.findViewById<RecyclerView>(R.id.recycler_view)
        val environments = MarioEnvironments.listOfEnvironments
        waitUntil { (recyclerView.adapter?.itemCount ?: 0) > environments.size }
        assertEquals(environments.size + 1, recyclerView.adapter!!.itemCount)

        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 100000)
        val names = (0 until recyclerView.childCount).mapNotNull {
            recyclerView.getChildAt(it).findViewById<TextView>(R.id.environment_name)?.text?.toString()
        }
        assertTrue(names.containsAll(listOf("DEV3", "HQA", "PROD", "TEST")))

        val testRow = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.environment_name)?.text?.toString() == "TEST" }
        testRow.findViewById<View>(R.id.details_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val detailsIntent = shadowOf(picker).nextStartedActivity
        assertNotNull(detailsIntent)
        assertEquals("org.kp.mdk.kpmario.library.environment.details.open", detailsIntent.action)
        val details = Robolectric.buildActivity(EnvironmentDetailsActivity::class.java, detailsIntent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Details: TEST", details.supportActionBar!!.title.toString())
        val detailsList = details.findViewById<RecyclerView>(R.id.environment_details_recycler_view)
        waitUntil { (detailsList.adapter?.itemCount ?: 0) > 0 }
        detailsList.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY)
        )
        detailsList.layout(0, 0, 1080, 100000)
        val shown = (0 until detailsList.childCount).flatMap { row ->
            listOf(R.id.value_view, R.id.name_view).mapNotNull {
                detailsList.getChildAt(row).findViewById<TextView>(it)?.text?.toString()
            }
        }
        assertTrue(shown.toString(), shown.contains("http://localhost:8089"))

        // Choosing it there makes it the app's environment: every URL then points at this machine.
        details.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertTrue(details.isFinishing)
        val urls = BuildConfigModule.providesBuildConfiguration("debug", "1.0", 1L, "app", true, "", "", Gson())
            .environmentConfiguration
        assertEquals("TEST", urls.environmentTitle)
        assertEquals("http://localhost:8089", urls.baseURL)
        assertEquals("http://localhost:8089/", (urls as EnvironmentUrlsImpl).apigeeBffBaseUrl)
    }

    private fun waitUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
