/*
 * Image button that keeps an enabled flag and a show/hide animation state, and forwards listener
 * registration and broadcasts to a PTRAdvertiserImpl. hide, show and toggleVisibility only change
 * viewAnimationState and never set visibility themselves. setComponentEnabled reacts only to a
 * change of the flag, calling show or hide. show does nothing while the component is disabled.
 */
package com.brabevel.core.map.views.helper_views

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.UiThread
import androidx.appcompat.widget.AppCompatImageButton
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.map.models.MapComponentViewInterface
import com.brabevel.core.map.models.PointrViewAnimationState
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise

@UiThread
open class PTRFloatingActionButton<T> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defAttrStyle: Int = 0
) : AppCompatImageButton(context, attributeSet, defAttrStyle), MapComponentViewInterface,
    Advertiser<T> {
    private var isComponentEnabled = true
    /**
     * UNDEFINED until show or hide first runs.
     */
    private var viewAnimationState = PointrViewAnimationState.UNDEFINED
    private val advertiserImpl = PTRAdvertiserImpl<T>()

    override fun addListener(listener: T) {
        advertiserImpl.addListener(listener)
    }

    /**
     * Wraps the receiver lambda so each listener becomes the receiver of op.
     */
    fun advertise(op: T.() -> Unit) {
        advertiserImpl.advertise { it.op() }
    }

    fun hide() {
        viewAnimationState = PointrViewAnimationState.ANIM_STATE_HIDING
    }

    override fun removeListener(listener: T) {
        advertiserImpl.removeListener(listener)
    }

    override fun setComponentEnabled(enabled: Boolean) {
        // Calling again with the current value does nothing, so neither show nor hide is repeated.
        if (isComponentEnabled != enabled) {
            isComponentEnabled = enabled
            if (isComponentEnabled) {
                show()
            } else {
                hide()
            }
        }
    }

    fun show() {
        if (isComponentEnabled) {
            viewAnimationState = PointrViewAnimationState.ANIM_STATE_SHOWING
        }
    }

    /**
     * The button counts as shown when it is visible or its state is SHOWING; for example, a
     * visible button already HIDING is hidden again. A disabled button that is INVISIBLE or GONE
     * is left as it is.
     */
    override fun toggleVisibility() {
        if (visibility == VISIBLE ||
            viewAnimationState == PointrViewAnimationState.ANIM_STATE_SHOWING
        ) {
            hide()
        } else {
            if (isComponentEnabled && (visibility == INVISIBLE || visibility == GONE)) {
                show()
            }
        }
    }
}
