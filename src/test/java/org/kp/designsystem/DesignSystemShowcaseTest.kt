/*
 * Drives the design system showcase under Robolectric, with KaiserApplication as the application,
 * loaded lazily. open() starts the app and builds a plain FragmentActivity host, then asks the
 * app's navigator to perform the DESIGN_SYSTEM tool's navigation from that host. It builds
 * DesignSystemHomeActivity from the intent the host started. Helper functions tap a landing grid
 * item, lay out the newest fragment's RecyclerView so that its rows exist, and collect all
 * TextView texts under a view. Each activity controller built is kept and destroyed after the
 * test.
 */
package org.kp.designsystem

import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kp.app.KaiserApplication
import org.kp.designsystem.buttons.view.Buttons
import org.kp.designsystem.colors.view.Colors
import org.kp.designsystem.landingpage.view.DesignSystemHomeActivity
import org.kp.designsystem.landingpage.view.LandingPageItems
import org.kp.designsystem.spacings.verticalspacings.view.VerticalSpacings
import org.kp.m.devtools.DeveloperTool
import org.kp.mobile.core.ResourceResolver
import org.kp.testing.startTheApp
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Design system: in the app (KaiserApplication), the developer tools' Design System tool opens the
 * showcase through the app's navigation; it opens on its landing grid, and each page it opens shows the app's
 * colours, spacings, text styles, buttons and dialogs.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = KaiserApplication::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DesignSystemShowcaseTest {

    /**
     * Every controller built in open() is added here, so closeScreens can destroy the host and the
     * showcase.
     */
    private val started = mutableListOf<ActivityController<*>>()

    /**
     * Destroys each controller after every test, including a test that failed midway.
     */
    @After
    fun closeScreens() = started.forEach { it.destroy() }

    private fun open(): DesignSystemHomeActivity {
        val app = startTheApp()
        // The host is only there to start navigation from; its next started activity carries the
        // intent to the showcase.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).also { started += it }.setup().get()
        app.navigationComponent.providesNavigator().performNavigation(host, DeveloperTool.DESIGN_SYSTEM.getNavigationKey())
        // Builds the showcase from the exact intent the navigator fired, so any extras it set are
        // kept.
        return Robolectric.buildActivity(DesignSystemHomeActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { started += it }.setup().get()
    }

    private fun DesignSystemHomeActivity.tapLanding(item: LandingPageItems) {
        val grid = findViewById<GridView>(R.id.landing_page_gridview)
        // first throws NoSuchElementException if the grid has no such item.
        val position = (0 until grid.adapter.count).first { grid.adapter.getItem(it) == item }
        // Clicks a freshly made row view from getView rather than one shown in the grid, so only
        // the listener that getView sets on it can act.
        grid.adapter.getView(position, null, grid).performClick()
        // Idling runs the posted work, such as a fragment transaction, before the caller looks at
        // the new page.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        // Exact specs of 1080 by 100000 px make the RecyclerView attach rows. Without a layout
        // pass, getChildAt(0) would be null, and the large height lets many rows attach.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 100000)
    }

    private fun DesignSystemHomeActivity.topRecyclerView(): RecyclerView {
        // The page opened last is the last fragment in the manager.
        val fragment = supportFragmentManager.fragments.last()
        return fragment.requireView().findViewById<RecyclerView>(R.id.mainRecyclerView).laidOut()
    }

    /**
     * Collects texts depth first in child order. A Button counts as a TextView, and other views
     * that are not groups add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun showcaseShowsColoursSpacingsTextStylesButtonsAndDialogs() {
        val activity = open()
        // The landing screen's action bar title is "Design System".
        assertEquals("Design System", activity.supportActionBar?.title)
        // The grid has one item per LandingPageItems value.
        assertEquals(LandingPageItems.values().size, activity.findViewById<GridView>(R.id.landing_page_gridview).adapter.count)

        // Colours: one row per colour, each with its name and hex value.
        activity.tapLanding(LandingPageItems.COLORS)
        assertEquals(activity.getString(R.string.colors), activity.supportActionBar?.title)
        val colours = activity.topRecyclerView()
        // The colours page has exactly one row per Colors value.
        assertEquals(Colors.values().size, colours.adapter!!.itemCount)
        val firstRow = texts(colours.getChildAt(0))
        // The first row should show opaque black as #AARRGGBB, the format of
        // ResourceResolver.getColorHex. The message prints the row's texts if the check fails.
        assertTrue(firstRow.toString(), firstRow.contains("#FF000000"))

        // Buttons: each button style is shown with its title.
        activity.onBackPressedDispatcher.onBackPressed()
        // Idling lets the back navigation finish, so the landing grid is shown again before the
        // next tap.
        shadowOf(Looper.getMainLooper()).idle()
        activity.tapLanding(LandingPageItems.BUTTONS)
        val buttons = activity.supportFragmentManager.fragments.last().requireView()
            .findViewById<LinearLayout>(R.id.buttonsViewGroup)
        val titles = texts(buttons)
        // Every Buttons value's title string has to appear among the texts on the buttons page.
        Buttons.values().forEach { assertTrue(titles.contains(activity.getString(it.stringId))) }
        // The texts must also include the widget module's okay string.
        assertTrue(titles.contains(activity.getString(org.kp.m.widget.R.string.okay)))

        // Dialogs and text styles open as lists.
        activity.onBackPressedDispatcher.onBackPressed()
        // Finishes the back navigation before the dialogs item is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        activity.tapLanding(LandingPageItems.DIALOGS)
        // The dialogs page only needs at least one row.
        assertTrue(activity.topRecyclerView().adapter!!.itemCount > 0)
        activity.onBackPressedDispatcher.onBackPressed()
        // Returns to the landing grid once more before text appearances.
        shadowOf(Looper.getMainLooper()).idle()
        activity.tapLanding(LandingPageItems.TEXT_APPEARANCES)
        // Text appearances is checked only by its action bar title.
        assertEquals(activity.getString(R.string.text_appearances), activity.supportActionBar?.title)
    }

    @Test
    fun spacingsShowTheirSizeInDp() {
        val activity = open()
        activity.tapLanding(LandingPageItems.SPACING)
        // On this page the fragment's root view is itself a GridView.
        val grid = activity.supportFragmentManager.fragments.last().requireView() as GridView
        // Position 0 opens the vertical spacings list, as the row count below expects.
        grid.adapter.getView(0, null, grid).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val rows = activity.topRecyclerView()
        assertEquals(VerticalSpacings.values().size, rows.adapter!!.itemCount)
        // Computes the dp value the way the page does, by truncating. For example, 25 px at
        // density 1.5 gives 16.
        val dp = ResourceResolver.getDp(activity, VerticalSpacings.values()[0].dimenId)
        // Some text in the first row must contain that number.
        assertTrue(texts(rows.getChildAt(0)).any { it.contains("$dp") })
    }
}
