/*
 * Builds a unit disc around a center point as a triangle fan and draws it with a shader that shows
 * only a sector around a heading, optionally fading toward the rim. The constructor fills and
 * uploads the vertices and links the program, so it needs a current GL context. Each draw call
 * then binds the attribute and uniforms and issues the fan.
 */
package com.brabevel.core.map.views.bluedot

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.sin

internal class PTRCircle(private val center: FloatArray, private val color: FloatArray, private val useGradient: Boolean = false): PTRRenderObject() {

    private var positionAttribute = 0
    private var colorUniform = 0
    private var headingVectorUniform = 0

    private var radiusUniform = 0
    private var degreesUniform = 0
    private var gradientUniform = 0

    /**
     * One center vertex plus 363 rim vertices, three floats each.
     */
    private val vertexData = FloatArray(364 * 3)

    private val vertexShaderSource = """precision mediump float;
            
attribute vec4 vPosition;
varying vec4 vertexPosition;
uniform mat4 uMVPMatrix;
uniform float radius;

void main() {   
    vertexPosition = vPosition;
    gl_Position = uMVPMatrix * vertexPosition;
}
"""

    private val fragmentShaderSource = """precision mediump float;
            
varying vec4 vertexPosition;

uniform float radius;
uniform vec4 vColor;
uniform vec3 headingVector;
uniform float degreesToDisplay;
uniform int useGradient;
           
void main() {                 
    float angle = dot(normalize(vec3(vertexPosition.x, vertexPosition.y, 0)), normalize(headingVector));
    if (acos(angle) <= degreesToDisplay) {
        gl_FragColor = vColor * (useGradient == 0 ? 1.0 : ((radius - length(vec3(vertexPosition.x, vertexPosition.y, vertexPosition.z))) / radius));
    } else {
        gl_FragColor = vec4(0, 0, 0, 0);
    }        
}"""

    private val vertexBuffer: FloatBuffer
    private val program: Int

    init {
        vertexData[0 + 0] = center[0]
        vertexData[0 + 1] = center[1]
        vertexData[0 + 2] = center[2]

        // One vertex per degree around the center
        for (i in 1 until 364) {
            val angle = (364 - i) * (PI / 180)
            vertexData[i * 3 + 0] = center[0] + cos(angle).toFloat()
            vertexData[i * 3 + 1] = center[1] + sin(angle).toFloat()
            vertexData[i * 3 + 2] = center[2]
        }

        // Four bytes per float in native order, as GL reads it; position(0) below rewinds the
        // buffer so drawing starts at the center vertex.
        vertexBuffer = ByteBuffer.allocateDirect(vertexData.size * 4).run {
            order(ByteOrder.nativeOrder())
            asFloatBuffer()
        }

        vertexBuffer.apply {
            put(vertexData)
            position(0)
        }

        program = linkProgram(vertexShaderSource, fragmentShaderSource)
    }

    fun draw(mvpMatrix: FloatArray, radius: Float, heading: Float, degrees: Double) {
        GLES20.glUseProgram(program)

        positionAttribute = GLES20.glGetAttribLocation(program, "vPosition")
        GLES20.glEnableVertexAttribArray(positionAttribute)
        // A stride of 12 bytes is one three-float vertex.
        GLES20.glVertexAttribPointer(positionAttribute, 3, GLES20.GL_FLOAT, false, 12, vertexBuffer)
        colorUniform = GLES20.glGetUniformLocation(program, "vColor")

        degreesUniform = GLES20.glGetUniformLocation(program, "degreesToDisplay")
        headingVectorUniform = GLES20.glGetUniformLocation(program, "headingVector")
        radiusUniform = GLES20.glGetUniformLocation(program, "radius")
        gradientUniform = GLES20.glGetUniformLocation(program, "useGradient")

        // Heading is in radians, measured from +y toward +x: 0 gives (0, 1, 0) and PI/2 gives (1,
        // 0, 0).
        GLES20.glUniform3fv(headingVectorUniform, 1, FloatArray(3).apply {
            this[0] = sin(heading.toDouble()).toFloat()
            this[1] = cos(heading.toDouble()).toFloat()
            this[2] = 0.0f
        }, 0)

        // The shader compares each fragment's angle from the heading with this value, so it is a
        // half-width. A negative radius halves it with a PI/8 floor and uses radius 0.5; for
        // example, degrees 1.0 becomes 0.5.
        GLES20.glUniform1f(degreesUniform, (if (radius < 0) max(degrees / 2, PI / 8) else degrees).toFloat())
        GLES20.glUniform1f(radiusUniform, if (radius < 0) 0.5f else radius)
        GLES20.glUniform1i(gradientUniform, if (useGradient) 1 else 0)

        GLES20.glUniform4fv(colorUniform, 1, color, 0)

        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMVPMatrix"), 1, false, mvpMatrix, 0)

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_FAN, 0, 364)

        GLES20.glDisableVertexAttribArray(positionAttribute)
    }
}
