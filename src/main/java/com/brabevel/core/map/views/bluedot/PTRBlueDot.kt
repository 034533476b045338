/*
 * Draws an animated location dot with OpenGL ES 2.0. The constructor builds a disc mesh of a
 * center vertex plus inner and outer rings and derives per-vertex normals. It copies the data into
 * direct buffers, links the shaders and starts a looping animator that keeps changing innerRadius.
 * Each draw call pushes that radius, the matrices and a rotation to the shaders.
 */
package com.brabevel.core.map.views.bluedot

import android.animation.ValueAnimator
import android.opengl.GLES20
import android.opengl.GLES20.glGetUniformLocation
import android.view.animation.AccelerateDecelerateInterpolator
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.ShortBuffer
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PTRBlueDot(
    private val radius: Float,
    center: FloatArray,
    private val color: FloatArray
) : PTRRenderObject() {
    // Parameters to control
    private var innerRadius: Float = radius / 2f

    /**
     * Diffuse term is the eye-space normal·light cosine, clamped to at least 0.1, then attenuated
     * by 1 / (1 + 0.25·d²) with d the distance to the light; the object-space position goes on to
     * the fragment shader.
     */
    private val vertexShader = """attribute vec4 vPosition;
attribute vec3 vNormal;

varying vec4 vertexPosition;
varying float diffuseLight;

uniform vec3 lightPosition;
uniform mat4 uMVPMatrix;
uniform mat4 uMVMatrix;

void main() {
    vertexPosition = vPosition;
    
    vec3 modelViewVertex = vec3(uMVMatrix * vPosition);
    vec3 modelViewNormal = vec3(uMVMatrix * vec4(vNormal, 0.0));
    float distance = length(lightPosition - modelViewVertex);
    vec3 lightVector = normalize(lightPosition - modelViewVertex);
    float diffuse = max(dot(modelViewNormal, lightVector), 0.1);
    diffuse = diffuse * (1.0 / (1.0 + (0.25 * distance * distance)));
    diffuseLight = diffuse; 

    gl_Position = uMVPMatrix * vPosition;
}"""
    /**
     * Fragments farther than innerRadius from the origin in x,y are white, the rest vColor. At
     * rotation near zero that is the final color; otherwise a smoothstep rim near the edge is
     * black at up to 25% alpha, and other fragments are brightened by diffuseLight·rotation/180.
     * Example: rotation 90 starts the rim at radius·0.995·0.875 ≈ 0.87·radius.
     */
    private val fragmentShader = """
        precision mediump float;
        
        varying vec4 vertexPosition;
        varying float diffuseLight;
        
        uniform vec4 vColor;
        uniform float innerRadius;
        uniform float radius;
        uniform float rotation;
        
        void main() {
            float calculatedRadius = sqrt(pow(vertexPosition.x, 2.0) + pow(vertexPosition.y, 2.0));
            vec4 frag_color = calculatedRadius > innerRadius ? vec4(1.0,1.0,1.0,1.0) : vColor;

            float shadowValue = smoothstep(radius * 0.995 * (1.0 - (rotation/ 720.0)), radius, calculatedRadius);
            if (abs(rotation) < 0.1) {
              gl_FragColor = frag_color;
            } else if (shadowValue > 0.0) {
              gl_FragColor = vec4(0,0,0, min(shadowValue, 0.25));
            } else {
              gl_FragColor = frag_color + vec4(1,1,1,1) * diffuseLight * rotation / 180.0;
            }
        }
    """.trimIndent()

    /**
     * Three floats per vertex: vertex 0 is the center, then per ring step an inner vertex 2i+1 and
     * an outer vertex 2i+2.
     */
    private val vertexData = FloatArray(2187)
    private val indexData = ShortArray(3276)
    private val normalData = FloatArray(2187)
    private val vertexBuffer: FloatBuffer
    private val indexBuffer: ShortBuffer
    private val normalBuffer: FloatBuffer
    private var mvpMatrixHandle: Int = 2
    private var mvMatrixHandle: Int = 4
    private var positionHandle: Int = 0
    private var normalHandle: Int = 3

    private var program: Int = -1

    init {
        // The center cord is vertice 0
        vertexData[0] = center[0]
        vertexData[1] = center[1]
        vertexData[2] = 0.025f
        // An inner and an outer ring vertex for each degree
        for (i in 0 until 363) {
            vertexData[(i * 6) + 3] = center[0] + ((radius * cos((i * 0.017453292519943295))) / 2).toFloat()
            vertexData[(i * 6) + 4] = center[1] + ((radius * sin((i * 0.017453292519943295))) / 2).toFloat()
            vertexData[(i * 6) + 5] = 0.015f
            vertexData[(i * 6) + 6] = center[0] + (radius * cos((i * 0.017453292519943295))).toFloat()
            vertexData[(i * 6) + 7] = center[1] + (radius * sin((i * 0.017453292519943295))).toFloat()
            vertexData[(i * 6) + 8] = 0.0f
        }
        // Index the vertices
        for (i in 0 until 362) {
            indexData[(i * 9) + 0] = 0
            indexData[(i * 9) + 1] = ((2 * i) + 3).toShort()
            indexData[(i * 9) + 2] = ((2 * i) + 1).toShort()
            indexData[(i * 9) + 3] = ((2 * i) + 3).toShort()
            indexData[(i * 9) + 4] = ((2 * i) + 2).toShort()
            indexData[(i * 9) + 5] = ((2 * i) + 1).toShort()
            indexData[(i * 9) + 6] = ((2 * i) + 3).toShort()
            indexData[(i * 9) + 7] = ((2 * i) + 4).toShort()
            indexData[(i * 9) + 8] = ((2 * i) + 2).toShort()
        }
        // Normals
        for (i in 0 until (indexData.size / 3)) {
            val vIndex0 = indexData[(i * 3) + 0].toShort()
            val vIndex1 = indexData[(i * 3) + 1].toShort()
            val vIndex2 = indexData[(i * 3) + 2].toShort()
            val vertex0 = getVertexPosition(vIndex0)
            val vertex1 = getVertexPosition(vIndex1)
            val vertex2 = getVertexPosition(vIndex2)
            val edge10 = subtractPoints(vertex1, vertex0)
            val edge20 = subtractPoints(vertex2, vertex0)
            val normal = crossProduct(edge10, edge20)
            val length = sqrt(normal[0].pow(2) + normal[1].pow(2) + normal[2].pow(2))
            // Degenerate triangles, such as repeated indices, have zero length and are skipped to
            // avoid NaN normals.
            if (length == 0f) continue
            val normalUnit = floatArrayOf(
                normal[0] / length,
                normal[1] / length,
                normal[2] / length
            )
            setNormal(vIndex0.toInt(), normalUnit)
            setNormal(vIndex1.toInt(), normalUnit)
            setNormal(vIndex2.toInt(), normalUnit)
        }

        // GL reads these arrays from native memory, so each is copied into a direct buffer in
        // native byte order and rewound to position 0.
        val bb = ByteBuffer.allocateDirect(vertexData.size * 4) // 4 bytes per float
        bb.order(ByteOrder.nativeOrder())

        val tempV = bb.asFloatBuffer()
        tempV.put(vertexData)
        tempV.position(0)
        vertexBuffer = tempV

        val dlb = ByteBuffer.allocateDirect(indexData.size * 2) // 2 bytes per short
        dlb.order(ByteOrder.nativeOrder())

        val tempI = dlb.asShortBuffer()
        tempI.put(indexData)
        tempI.position(0)
        indexBuffer = tempI

        val tempN = ByteBuffer.allocateDirect(normalData.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        tempN.put(normalData)
        tempN.position(0)
        normalBuffer = tempN

        program = linkProgram(vertexShader, fragmentShader)

        // ValueAnimator updates need a Looper thread, so the animation starts through the main
        // dispatcher.
        CoroutineScope(Dispatchers.Main).launch {
            startAnimation(radius * 3 / 4)
        }
    }

    private var animator: ValueAnimator? = null
    private val lightPosition = floatArrayOf(0.0f, 1.0f, -5.0f)

    /**
     * Loops 0→1→0 with two seconds each way. Each pass shrinks innerRadius from radius to
     * 0.55·radius at value 0.5 and grows it back by 1, with both branches meeting at 0.5. Given
     * 0.75 of a dot radius 1.0, it swings between 0.75 and 0.4125.
     */
    private fun startAnimation(radius: Float) {
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            repeatMode = ValueAnimator.REVERSE
            repeatCount = ValueAnimator.INFINITE
            interpolator = AccelerateDecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                innerRadius = if (value <= 0.5f) {
                    radius * (1f - value * 0.90f)
                } else {
                    radius * (0.55f + (value - 0.5f) * 0.90f)
                }
            }
        }
        animator?.start()
    }

    /**
     * index counts whole vertices, so vertex n starts at float 3n.
     */
    private fun getVertexPosition(index: Short): FloatArray {
        val position = FloatArray(3)

        position[0] = vertexData[(3 * index) + 0]
        position[1] = vertexData[(3 * index) + 1]
        position[2] = vertexData[(3 * index) + 2]

        return position
    }

    private fun setNormal(index: Int, normal: FloatArray) {

        normalData[(3 * index) + 0] = normal[0]
        normalData[(3 * index) + 1] = normal[1]
        normalData[(3 * index) + 2] = normal[2]
    }

    /**
     * Uniform and attribute locations are looked up by name on every call. Positions and normals
     * are bound as packed xyz floats with a 12-byte stride, every index is drawn as a triangle,
     * and the arrays are disabled afterwards. A rotation of 0 draws flat colors.
     */
    fun draw(mvpMatrix: FloatArray, mvMatrix: FloatArray, rotation: Float) {
        GLES20.glUseProgram(program)

        positionHandle = GLES20.glGetAttribLocation(program, "vPosition");
        normalHandle = GLES20.glGetAttribLocation(program, "vNormal");

        GLES20.glUniform1f(glGetUniformLocation(program, "innerRadius"), innerRadius)
        GLES20.glUniform1f(glGetUniformLocation(program, "radius"), radius)
        GLES20.glUniform3f(
            glGetUniformLocation(program, "lightPosition"),
            lightPosition[0], lightPosition[1], lightPosition[2]
        )
        GLES20.glUniform1f(glGetUniformLocation(program, "rotation"), rotation)


        // actually draw
        GLES20.glEnableVertexAttribArray(positionHandle)
        GLES20.glEnableVertexAttribArray(normalHandle)

        GLES20.glVertexAttribPointer(
            positionHandle, 3,
            GLES20.GL_FLOAT, false, 4 * 3, vertexBuffer
        )
        GLES20.glVertexAttribPointer(
            normalHandle, 3,
            GLES20.GL_FLOAT, true, 4 * 3, normalBuffer
        )

        val colorHandle = GLES20.glGetUniformLocation(program, "vColor");
        GLES20.glUniform4fv(colorHandle, 1, color, 0);

        // get handle to shape's transformation matrix
        mvpMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        mvMatrixHandle = GLES20.glGetUniformLocation(program, "uMVMatrix");

        GLES20.glUniformMatrix4fv(mvpMatrixHandle, 1, false, mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(mvMatrixHandle, 1, false, mvMatrix, 0);

        GLES20.glDrawElements(
            GLES20.GL_TRIANGLES,
            indexData.size,
            GLES20.GL_UNSIGNED_SHORT,
            indexBuffer
        )

        GLES20.glDisableVertexAttribArray(positionHandle)
        GLES20.glDisableVertexAttribArray(normalHandle)
    }
}
