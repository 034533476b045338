/*
 * Base for design-system screens: subclasses supply a toolbar title, and onVisible pushes it to
 * the hosting DesignSystemHomeActivity unless it is empty.
 */
package org.kp.designsystem

import org.kp.designsystem.landingpage.view.DesignSystemHomeActivity
import org.kp.m.core.view.BaseFragment

abstract class DesignSystemFragment : BaseFragment() {

    /**
     * The cast fails with an exception if the host is any other activity.
     */
    val homeActivity: DesignSystemHomeActivity
        get() = activity as DesignSystemHomeActivity

    /** Override to set the toolbar title */
    open val toolbarTitle: String
        get() = ""

    open fun onVisible()
    {
        toolbarTitle.let { if (it.isNotEmpty()) setToolbarTitle(it) }
    }

    open fun setToolbarTitle(title: String)
    {
        homeActivity.setToolbarTitle(title)
    }
}
