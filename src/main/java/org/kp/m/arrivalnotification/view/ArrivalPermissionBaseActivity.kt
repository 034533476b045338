/*
 * Gives permission screens an edge-to-edge window whose status bar starts transparent and turns
 * white once a nested scroll view has scrolled away from its top.
 */
package org.kp.m.arrivalnotification.view

import android.os.Bundle
import androidx.core.view.WindowCompat
import androidx.core.widget.NestedScrollView
import javax.inject.Inject
import org.kp.m.commons.AppBaseActivity
import org.kp.m.core.di.ViewModelFactory2
import org.kp.m.core.view.StatusBarStyler
import org.kp.m.navigation.di.Navigator

open class ArrivalPermissionBaseActivity : AppBaseActivity(), NestedScrollView.OnScrollChangeListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory2

    @Inject
    lateinit var navigation: Navigator

    /**
     * For example, the bar is transparent at scrollY 0 and white once content has moved up.
     */
    private fun updateBackgroundColor(scrollView: NestedScrollView) {
        val color = if (canScrollUp(scrollView)) {
            android.R.color.white
        } else {
            android.R.color.transparent
        }
        StatusBarStyler.setBackgroundColor(window, color)
    }

    private fun canScrollUp(scrollView: NestedScrollView) = scrollView.canScrollVertically(-1)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        StatusBarStyler.setBackgroundColor(window, android.R.color.transparent)
        StatusBarStyler.setLightText(window, false)
    }

    /**
     * This runs only if a subclass registers this activity as its NestedScrollView's scroll
     * listener.
     */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        updateBackgroundColor(v)
    }
}
