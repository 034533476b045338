package org.kp.consumer.android.ivvsharedlibrary.util

import android.content.Context
import android.util.AttributeSet
import android.view.TextureView
import android.view.View

/**
 * A [TextureView] that can be adjusted to a specified aspect ratio.
 */
class AutoFitTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextureView(context, attrs, defStyle) {

    private var aspectWidth = 0
    private var aspectHeight = 0

    /**
     * Sets the aspect ratio for this view. This specifies the width and height that the TextureView
     * would like to fill.
     *
     * @param width Relative horizontal size
     * @param height Relative vertical size
     */
    fun setAspectRatio(width: Int, height: Int) {
        // Zero is allowed and clears the ratio so the view fills its spec.
        require(!(width < 0 || height < 0)) { "Size cannot be negative." }
        aspectWidth = width
        aspectHeight = height
        requestLayout()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val width = View.MeasureSpec.getSize(widthMeasureSpec)
        val height = View.MeasureSpec.getSize(heightMeasureSpec)
        // A zero in either part means no ratio; this also keeps the divisions below from dividing
        // by zero.
        if (0 == aspectWidth || 0 == aspectHeight) {
            setMeasuredDimension(width, height)
        } else {
            // Fits the largest ratio-correct box inside the spec, e.g. 1080x1920 with 3:4 gives
            // 1920*3/4=1440 > 1080, so 1080x1440.
            if (width < height * aspectWidth / aspectHeight) {
                setMeasuredDimension(width, width * aspectHeight / aspectWidth)
            } else {
                setMeasuredDimension(height * aspectWidth / aspectHeight, height)
            }
        }
    }
}
