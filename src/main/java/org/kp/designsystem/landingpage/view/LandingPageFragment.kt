/*
 * onCreateView inflates the grid layout and gives its grid an adapter filled with every
 * LandingPageItems value, along with a reference to onLandingItemSelected so that each tap calls
 * back here. onLandingItemSelected turns the tapped item into a new showcase fragment and asks the
 * hosting activity to show it, tagged with that fragment's class name.
 */
package org.kp.designsystem.landingpage.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R
import org.kp.designsystem.buttons.view.ButtonsFragment
import org.kp.designsystem.colors.view.ColorsFragment
import org.kp.designsystem.cornerradiuses.view.CornerRadiusesFragment
import org.kp.designsystem.databinding.LandingPageGridBinding
import org.kp.designsystem.dialogs.view.DialogsFragment
import org.kp.designsystem.linespacings.view.LineSpacingsFragment
import org.kp.designsystem.linestrokewidths.view.LineStrokeWidthsFragment
import org.kp.designsystem.spacings.landingpage.view.SpacingsShowCasingLandingPageFragment
import org.kp.designsystem.textappearances.textappearanceselector.view.TextAppearanceTypeSelectorFragment

/**
 * The design system's first page: a grid of LandingPageItems, each opening its showcase.
 */
class LandingPageFragment : DesignSystemFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<LandingPageGridBinding>(inflater, R.layout.fragment_landing_page, container, false).also {
            // The items appear in the enum's declaration order, the order values() returns.
            it.gridView.adapter = LandingPageAdapter(::onLandingItemSelected).apply {
                setLandingPageItems(LandingPageItems.values())
            }
        }.root

    /**
     * Takes a TitleProvider because the same adapter also serves the spacings page, whose items
     * belong to another enum.
     */
    fun onLandingItemSelected(item: TitleProvider) {
        // Any item without a case here, including a provider from another enum, returns before
        // anything is shown.
        val fragment = when (item) {
            LandingPageItems.SPACING -> SpacingsShowCasingLandingPageFragment.newInstance()
            LandingPageItems.TEXT_APPEARANCES -> TextAppearanceTypeSelectorFragment.newInstance()
            LandingPageItems.CORNER_RADIUS -> CornerRadiusesFragment.newInstance()
            LandingPageItems.LINE_STROKE_WIDTH -> LineStrokeWidthsFragment.newInstance()
            LandingPageItems.COLORS -> ColorsFragment.newInstance()
            LandingPageItems.LINE_SPACINGS -> LineSpacingsFragment.newInstance()
            LandingPageItems.DIALOGS -> DialogsFragment.newInstance()
            LandingPageItems.BUTTONS -> ButtonsFragment.newInstance()
            else -> return
        }
        // Each tap creates a new fragment, tagged with its simple class name, for example
        // "ColorsFragment".
        homeActivity.showFragment(fragment, fragment.javaClass.simpleName)
    }

    companion object {
        fun newInstance(): LandingPageFragment = LandingPageFragment()
    }
}
