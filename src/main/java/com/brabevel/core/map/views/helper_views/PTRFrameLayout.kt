/*
 * Abstract frame layout that inflates the given layout into itself during construction. It
 * forwards listener add, remove and broadcast calls to a PTRAdvertiserImpl. interactionHandler is
 * lateinit and reading it before assignment throws, so callers check
 * interactionHandlerIsInitialized first.
 */
package com.brabevel.core.map.views.helper_views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import com.brabevel.core.management.interfaces.Advertiser
import com.brabevel.core.util.PTRAdvertiserImpl
import com.brabevel.core.util.internal.advertise

abstract class PTRFrameLayout<T : Any> @JvmOverloads constructor(
    context: Context,
    @LayoutRes layoutResId: Int,
    attributeSet: AttributeSet? = null,
    deffAttrStyle: Int = 0
) : FrameLayout(context, attributeSet, deffAttrStyle), Advertiser<T> {
    protected val advertiserImpl = PTRAdvertiserImpl<T>()
    /**
     * Inflated with attachToRoot true, so the views become children of this layout and the
     * returned root is this layout itself.
     */
    protected val root = LayoutInflater.from(context).inflate(layoutResId, this, true)

    lateinit var interactionHandler: T

    override fun addListener(listener: T) {
        advertiserImpl.addListener(listener)
    }

    fun advertise(op: T.() -> Unit) {
        advertiserImpl.advertise(op)
    }

    fun interactionHandlerIsInitialized(): Boolean {
        return ::interactionHandler.isInitialized
    }

    override fun removeListener(listener: T) {
        advertiserImpl.removeListener(listener)
    }
}
