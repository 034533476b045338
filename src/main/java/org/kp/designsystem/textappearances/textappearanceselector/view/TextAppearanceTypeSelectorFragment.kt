/*
 * Shows a grid of text appearance types and opens the matching showcase screen when one is tapped.
 * After the view is created, a LandingPageAdapter is filled with every
 * TextAppearanceTypeLandingItem value and set on the grid. Taps come back through
 * onLandingItemSelected, which asks the hosting activity to show the chosen fragment under a fixed
 * tag.
 */
package org.kp.designsystem.textappearances.textappearanceselector.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import org.kp.designsystem.DesignSystemFragment
import org.kp.designsystem.R
import org.kp.designsystem.landingpage.view.DesignSystemHomeActivity
import org.kp.designsystem.landingpage.view.LandingPageAdapter
import org.kp.designsystem.landingpage.view.TitleProvider
import org.kp.designsystem.textappearances.kp.view.KpTextAppearancesFragment
import org.kp.designsystem.textappearances.material.view.MaterialTextAppearancesFragment

class TextAppearanceTypeSelectorFragment : DesignSystemFragment() {

    lateinit var adapter: LandingPageAdapter
    override val toolbarTitle: String get() = requireContext().getString(R.string.text_appearances)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_spacings_showcasing_landing_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is built only once the view exists; it is lateinit, so reading it before
        // this point throws.
        adapter = LandingPageAdapter(::onLandingItemSelected).apply {
            setLandingPageItems(TextAppearanceTypeLandingItem.values())
        }

        view.findViewById<GridView>(R.id.landingPageGridView).adapter = adapter
    }

    fun onLandingItemSelected(item: TitleProvider) {
        // The cast assumes the host is DesignSystemHomeActivity; any other host, or a null
        // activity after detaching, makes it throw.
        val designSystemContainerActivity = activity as DesignSystemHomeActivity
        // The when has no else branch, so a TitleProvider other than these two enum values is
        // ignored.
        when (item) {
            TextAppearanceTypeLandingItem.KP -> {
                designSystemContainerActivity.showFragment(
                    KpTextAppearancesFragment.newInstance(),
                    "KpTextAppearancesFragment"
                )
            }

            TextAppearanceTypeLandingItem.MATERIAL -> {
                designSystemContainerActivity.showFragment(
                    MaterialTextAppearancesFragment.newInstance(),
                    "MaterialTextAppearancesFragment"
                )
            }
        }
    }

    companion object {
        fun newInstance(): TextAppearanceTypeSelectorFragment =
            TextAppearanceTypeSelectorFragment()
    }
}
