/*
 * A second-level landing page built like the design system's first page. After inflation, the grid
 * is found by id and given a LandingPageAdapter filled with every SpacingsShowCasingItems value. A
 * tap calls onLandingItemSelected, which shows the chosen spacing showcase through the hosting
 * activity.
 */
package org.kp.designsystem.spacings.landingpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R
import org.kp.designsystem.landingpage.view.LandingPageAdapter
import org.kp.designsystem.landingpage.view.TitleProvider
import org.kp.designsystem.spacings.horizontalspacings.view.HorizontalSpacingsFragment
import org.kp.designsystem.spacings.surroundingspacings.view.SurroundingSpacingsFragment
import org.kp.designsystem.spacings.verticalspacings.view.VerticalSpacingsFragment

/**
 * Lets the user pick which spacings to show: vertical, horizontal or surrounding.
 */
class SpacingsShowCasingLandingPageFragment : DesignSystemFragment() {

    /**
     * Resolved on each read, so the fragment must be attached for getString to work.
     */
    override val toolbarTitle: String get() = getString(R.string.spacings)

    /**
     * Plain inflation; the grid gets its adapter in onViewCreated, once the view exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_spacings_showcasing_landing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The items appear in the enum's declaration order, the order values() returns.
        view.findViewById<GridView>(R.id.landingPageGridView).adapter = LandingPageAdapter(::onLandingItemSelected).apply {
            setLandingPageItems(SpacingsShowCasingItems.values())
        }
    }

    fun onLandingItemSelected(item: TitleProvider) {
        // A provider that isn't one of the three spacing items returns without navigating.
        val fragment = when (item) {
            SpacingsShowCasingItems.VERTICAL -> VerticalSpacingsFragment.newInstance()
            SpacingsShowCasingItems.HORIZONTAL -> HorizontalSpacingsFragment.newInstance()
            SpacingsShowCasingItems.SURROUNDING -> SurroundingSpacingsFragment.newInstance()
            else -> return
        }
        // Each tap creates a new fragment, tagged with its simple class name, for example
        // "VerticalSpacingsFragment".
        homeActivity.showFragment(fragment, fragment.javaClass.simpleName)
    }

    companion object {
        /**
         * No arguments are needed; the page's content comes only from the enum.
         */
        fun newInstance(): SpacingsShowCasingLandingPageFragment = SpacingsShowCasingLandingPageFragment()
    }
}
