/*
 * Draws a location marker with OpenGL ES 2.0: a dot, a tilted accuracy disc and a heading sector,
 * all created in onSurfaceCreated. onSurfaceChanged must run before drawing, since it sets the
 * viewport and projection that onDrawFrame and accuracyScale read. Each frame pulls parameters
 * from the listener, builds matrices and draws the parts back to front. The dot's matrix and
 * visibility are kept for getLatestScreenPosition.
 */
package com.brabevel.core.map.views.bluedot

import android.content.res.Resources
import android.graphics.Color
import android.graphics.PointF
import android.opengl.GLES20
import android.opengl.GLSurfaceView
import android.opengl.Matrix
import com.brabevel.core.management.Pointr
import com.brabevel.core.map.models.PTRBlueDotRendererListener
import javax.microedition.khronos.egl.EGLConfig
import javax.microedition.khronos.opengles.GL10
import kotlin.math.PI
import kotlin.math.max
import kotlin.math.min

internal class PTRBlueDotRenderer : GLSurfaceView.Renderer {

    private lateinit var blueDot: PTRBlueDot
    private lateinit var accuracyCircle: PTRCircle
    private lateinit var headingArc: PTRCircle

    private var screenAspectRatio = 0.0f

    internal var listener: PTRBlueDotRendererListener? = null

    private var blueDotVisible = false

    private val projectionMatrix = FloatArray(16)
    private val blueDotMvpMatrix = FloatArray(16)
    private val viewMatrix = FloatArray(16)

    private val blueDotModelMatrix = FloatArray(16)
    private val accuracyModelMatrix = FloatArray(16)

    private val modelViewMatrix = FloatArray(16)

    /**
     * The camera sits on +z looking at the origin; near 1 and far 1 + 2 × 3 = 7 bracket the
     * objects near z = 0, which are 2 units away.
     */
    private val cameraDistance = 2.0f

    private var viewport = IntArray(4)

    private val screenDensity: Float by lazy {
        Resources.getSystem().displayMetrics.density
    }

    /**
     * Evaluated once, at first use, from the viewport width current at that moment. Example:
     * density 3 and width 1080 give about 0.00278, so a radius of 100 becomes 0.278.
     */
    private val accuracyScale: Float by lazy {
        screenDensity / viewport[2]
    }

    /**
     * Projects the model origin through the last dot MVP. When the dot was not drawn it returns
     * MAX_VALUE on both axes, so isBlueDotOnScreen reports false.
     */
    internal fun getLatestScreenPosition(): PointF {
        val position = floatArrayOf(0.0f, 0.0f, 0.0f, 0.0f)
        Matrix.multiplyMV(position, 0, blueDotMvpMatrix, 0, floatArrayOf(0f, 0f, 0f, 1f), 0)
        // Perspective divide by w
        val normalized = position.map { it / position[3] }.toFloatArray()

        return if (blueDotVisible) {
             PointF(normalized[0], normalized[1])
        } else {
             PointF(Float.MAX_VALUE, Float.MAX_VALUE)
        }
    }

    internal fun isBlueDotOnScreen(): Boolean {
        return getLatestScreenPosition().x in -1.0f .. 1.0f && getLatestScreenPosition().y in -1.0f .. 1.0f
    }

    override fun onDrawFrame(unused: GL10) {
        // Circle fans run clockwise as seen from the camera and culling is on, so clockwise counts
        // as front until the reset at the end of the frame.
        GLES20.glFrontFace(GLES20.GL_CW)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        val info = listener?.onBlueDotParametersRequested() ?: return
        val cInfo = info.componentInfo ?: return

        // Maps 0..1 screen fractions, with y growing downward, to x in ±aspect and y in ±1.
        // Example: (0.75, 0.25) at aspect 0.5 gives (0.25, 0.5).
        val screenPosition = PointF(
                (cInfo.blueDotScreenPosition.x - 0.5f) * screenAspectRatio * 2.0f,
                (0.5f - cInfo.blueDotScreenPosition.y) * 2.0f
        )

        Matrix.setLookAtM(viewMatrix, 0, 0.0f, 0.0f, cameraDistance, 0f, 0f, 0f, 0f, 1.0f, 0.0f)

        if (info.shouldShowHeadingArrow || info.shouldShowBlueDot) {
            Matrix.setIdentityM(blueDotModelMatrix, 0)
            Matrix.translateM(blueDotModelMatrix, 0, screenPosition.x, screenPosition.y, 0f)
            // Post-multiplied, so the tilt turns the object about its own center before the
            // translation places it.
            Matrix.rotateM(blueDotModelMatrix, 0, cInfo.cameraRotation, -1f, 0f, 0f)

            Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, blueDotModelMatrix, 0)
            Matrix.multiplyMM(blueDotMvpMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)
        }

        val scaledAccuracyRadius = (cInfo.accuracyCircleRadius) * accuracyScale

        if (info.shouldShowAccuracyCircle) {
            Matrix.setIdentityM(accuracyModelMatrix, 0)
            Matrix.translateM(accuracyModelMatrix, 0, screenPosition.x, screenPosition.y, 0f)

            // At least 10 degrees of tilt; a cameraRotation of 0 still gives 10.
            val degree = max(cInfo.cameraRotation, 10f)
            Matrix.rotateM(accuracyModelMatrix, 0, degree, -1f, 0f, 0f)

            Matrix.scaleM(accuracyModelMatrix, 0, scaledAccuracyRadius, scaledAccuracyRadius, 1f)

            Matrix.multiplyMM(modelViewMatrix, 0, viewMatrix, 0, accuracyModelMatrix, 0)
            // accuracyModelMatrix now holds the full MVP, which the heading arc reuses, so the arc
            // shares the disc's position, tilt and size.
            Matrix.multiplyMM(accuracyModelMatrix, 0, projectionMatrix, 0, modelViewMatrix, 0)

            // Slightly more than PI, so the whole circle is displayed
            accuracyCircle.draw(accuracyModelMatrix, scaledAccuracyRadius, 0f, 3.161592653589793)
        }

        if (info.shouldShowHeadingArrow) {
            // Radius 1.0 matches the unit geometry, so the gradient fades out at the disc's edge.
            // Example: a headingAccuracy of 0.1 rises to PI/8 ≈ 0.393, a half-angle, so the sector
            // spans 45 degrees.
            headingArc.draw(
                accuracyModelMatrix,
                1.0f,
                cInfo.heading,
                // Clamped between PI / 8 and 85 degrees in radians
                min(max(cInfo.headingAccuracy.toDouble(), PI / 8), 1.4835298641951802)
            )
        }

        if (info.shouldShowBlueDot) {
            blueDot.draw(blueDotMvpMatrix, viewMatrix, cInfo.cameraRotation)
        }

        blueDotVisible = info.shouldShowBlueDot

        GLES20.glFrontFace(GLES20.GL_CCW)
    }

    override fun onSurfaceChanged(unused: GL10, width: Int, height: Int) {
        GLES20.glViewport(0, 0, width, height)
        viewport = intArrayOf(0, 0, width, height)

        screenAspectRatio = width.toFloat() / height

        Matrix.orthoM(projectionMatrix, 0, -screenAspectRatio, screenAspectRatio, -1f, 1f, 1f, 1f + cameraDistance * 3)
    }

    override fun onSurfaceCreated(unused: GL10, config: EGLConfig) {
        // Set the background frame color
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f)

        //Enable depth buffer
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LESS)

        GLES20.glEnable(GLES20.GL_CULL_FACE)
        GLES20.glEnable(GLES20.GL_BLEND)
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA)

        // Uses only the red, green and blue of the configured hex color, scaled to 0..1; without
        // one the arc falls back to (0, 122/255, 1).
        val color = Pointr.getPointr()?.configurationManager?.globalConfiguration?.userInterfaceConfiguration?.accuracyCircleStaticColor?.let {
            val colorInt = Color.parseColor("#$it")
            Triple(
                (colorInt shr 16 and 0xFF) / 255.0f,
                (colorInt shr 8 and 0xFF) / 255.0f,
                (colorInt and 0xFF) / 255.0f
            )
        } ?: Triple(
            0.0f, 122.0f / 255.0f, 1.0f
        )

        blueDot = PTRBlueDot(0.03f, floatArrayOf(0f, 0f, 0f), floatArrayOf(64.0f / 255.0f, 122.0f / 255.0f, 177.0f / 255.0f, 1.0f))

        // The disc lies just behind the arc on z, and both lie behind z = 0, so depth testing
        // keeps each later layer on top.
        accuracyCircle = PTRCircle(floatArrayOf(0f, 0f, -0.002f), floatArrayOf(11.0f / 255.0f, 42.0f / 255.0f, 74.0f / 255.0f, 0.5f))
        headingArc = PTRCircle(floatArrayOf(0f, 0f, -0.001f), floatArrayOf(color.first, color.second, color.third, 0.9f), true)
    }
}
