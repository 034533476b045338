/*
 * Drives the environment picker end to end inside the app under Robolectric. A bare host activity
 * asks the app's navigator for the picker, and each intent that is started is taken from a shadow
 * and built by hand into the next activity: picker, then details, then choosing. Lists are made to
 * bind every row by a tall fixed layout before their texts are read. waitUntil runs the main
 * looper and sleeps so that background work can finish.
 */
package org.kp.mdk.kpmario.library.environment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.m.devtools.DeveloperTool
import org.kp.m.configuration.environment.EnvironmentUrlsImpl
import org.kp.m.configuration.environment.MarioEnvironments
import org.kp.mdk.kpmario.library.R
import org.kp.mdk.kpmario.library.environment.details.EnvironmentDetailsActivity
import org.kp.mdk.kpmario.library.environment.picker.EnvironmentPickerActivity
import org.kp.testing.startTheApp
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * In the app (KaiserApplication), signed out, the developer tools' Change Environment tool opens the
 * environment picker through the app's navigation with the app's environment list; a tap on an environment's
 * details button opens its details, and choosing it there makes it the app's environment.
 */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EnvironmentPickerTest {

    /**
     * Every controller built here is kept so that teardown destroys each activity, even when an
     * assertion fails partway.
     */
    private val started = mutableListOf<ActivityController<*>>()

    @After
    fun closeScreens() = started.forEach { it.destroy() }

    @Test
    fun pickerListsTheEnvironmentsAndOpensTheDetailsOfOne() {
        val app = startTheApp()
        // A plain resumed activity gives the navigator something to start the picker from.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().get()
        app.navigationComponent.providesNavigator().performNavigation(host, DeveloperTool.ENVIRONMENT_PICKER.getNavigationKey(), 1)
        // Robolectric records the start request instead of launching it. Popping the intent here
        // lets the next line build the picker from it.
        val pickerIntent = shadowOf(host).nextStartedActivity
        val picker = Robolectric.buildActivity(EnvironmentPickerActivity::class.java, pickerIntent).also { started += it }.setup().get()

        // The list appears once the remote fetch has answered (it cannot reach its server here,
        // so a header row reports that above the app's own environments).
        val recyclerView = picker.findViewById<RecyclerView>(R.id.recycler_view)
        val environments = MarioEnvironments.listOfEnvironments
        // Waits for more rows than the app has environments. With N environments, the header row
        // makes N + 1, which the next line checks exactly.
        waitUntil { (recyclerView.adapter?.itemCount ?: 0) > environments.size }
        assertEquals(environments.size + 1, recyclerView.adapter!!.itemCount)

        // An exact 1080 by 100000 pixel measure and layout make the RecyclerView create and bind a
        // child for every row, since it only lays out rows that fit. childCount then covers the
        // whole list.
        recyclerView.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY)
        )
        recyclerView.layout(0, 0, 1080, 100000)
        // mapNotNull drops rows that have no environment_name view, such as the header.
        val names = (0 until recyclerView.childCount).mapNotNull {
            recyclerView.getChildAt(it).findViewById<TextView>(R.id.environment_name)?.text?.toString()
        }
        // Neither the order nor any further names are checked.
        assertTrue(names.containsAll(listOf("DEV3", "HQA", "PROD", "TEST")))

        // first throws if no row reads exactly TEST.
        val testRow = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.environment_name)?.text?.toString() == "TEST" }
        testRow.findViewById<View>(R.id.details_button).performClick()
        // Runs the click's posted work so the details start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val detailsIntent = shadowOf(picker).nextStartedActivity
        assertNotNull(detailsIntent)
        // The action, not a component, identifies the details intent here.
        assertEquals("org.kp.mdk.kpmario.library.environment.details.open", detailsIntent.action)
        val details = Robolectric.buildActivity(EnvironmentDetailsActivity::class.java, detailsIntent).also { started += it }.setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Details: TEST", details.supportActionBar!!.title.toString())
        val detailsList = details.findViewById<RecyclerView>(R.id.environment_details_recycler_view)
        // Rows arrive asynchronously, so the list is awaited before the same full-height layout.
        waitUntil { (detailsList.adapter?.itemCount ?: 0) > 0 }
        detailsList.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY)
        )
        detailsList.layout(0, 0, 1080, 100000)
        // Collects both the value text and the name text of every row into one flat list. That
        // list is also the failure message below, so a miss shows everything that was found.
        val shown = (0 until detailsList.childCount).flatMap { row ->
            listOf(R.id.value_view, R.id.name_view).mapNotNull {
                detailsList.getChildAt(row).findViewById<TextView>(it)?.text?.toString()
            }
        }
        assertTrue(shown.toString(), shown.contains("http://localhost:8089"))

        // Choosing it there makes it the app's environment: every URL then points at this machine.
        val update = app.buildConfiguration.environmentUpdatedObservable.subscribe() // as the open splash screen listens
        // The floating action button chooses the environment. The activity then answers RESULT_OK
        // and finishes.
        details.findViewById<View>(R.id.fab).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        assertTrue(details.isFinishing)
        // Dropped after the click so that no subscription outlives the test.
        update.dispose()
        // Read again from the app's build configuration after the switch, the title and the URLs
        // all follow the chosen environment. The third URL, reached through the implementation
        // type, has a trailing slash that baseURL lacks.
        val urls = app.buildConfiguration.environmentConfiguration
        assertEquals("TEST", urls.environmentTitle)
        assertEquals("http://localhost:8089", urls.baseURL)
        assertEquals("http://localhost:8089/", (urls as EnvironmentUrlsImpl).apigeeBffBaseUrl)
    }

    /**
     * Polls for at most 20 seconds, running the main looper before each check and sleeping 50 ms
     * between checks so that work on other threads can finish. It never fails on a timeout: after
     * one more looper run it returns, and the assertion that follows reports the failure.
     */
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
