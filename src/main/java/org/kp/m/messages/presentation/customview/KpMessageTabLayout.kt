/*
 * Extends TabLayout with helpers that read and select tabs by their visible text.
 */
package org.kp.m.messages.presentation.customview

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

class KpMessageTabLayout : TabLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(
        context, attrs
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Returns an empty string when no tab sits at selectedTabPosition or when that tab has no
     * text.
     */
    fun getSelectedTabText(): String =
        getTabAt(selectedTabPosition)?.text?.toString() ?: ""

    /**
     * Despite its name, this method matches tabs by their text, not by their tag. It selects the
     * first tab whose text equals the title and returns. A null or empty title, or a title that
     * matches no tab, leaves the selection unchanged.
     */
    fun setCurrentTabByTag(tabTitle: String?) {
        if (tabTitle.isNullOrEmpty())
            return
        if (tabCount < 0)
            return
        for (i in 0..tabCount) {
            val tabText = getTabAt(i)?.text
            tabText?.let {
                if (tabText == tabTitle) {
                    getTabAt(i)?.select()
                    return
                }
            }
        }
    }
}
