/*
 * Shared GL and vector helpers for render objects: shader compilation and linking, plus
 * three-component vector math.
 */
package com.brabevel.core.map.views.bluedot

import android.opengl.GLES20

abstract class PTRRenderObject {
    /**
     * Compiles both shaders, attaches them to a new program and links it, returning the program
     * handle; this needs a current GL context.
     */
    fun linkProgram(vertexShaderCode: String, fragmentShaderCode: String): Int {
        val vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER)
        GLES20.glShaderSource(vertexShader, vertexShaderCode)
        GLES20.glCompileShader(vertexShader)

        val fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER)
        GLES20.glShaderSource(fragmentShader, fragmentShaderCode)
        GLES20.glCompileShader(fragmentShader)

        return GLES20.glCreateProgram().also {
            GLES20.glAttachShader(it, vertexShader)
            GLES20.glAttachShader(it, fragmentShader)
            GLES20.glLinkProgram(it)
        }
    }

    /**
     * Right-handed cross product of the first three components; for example, (1, 0, 0) × (0, 1, 0)
     * = (0, 0, 1).
     */
    fun crossProduct(vectorA: FloatArray, vectorB: FloatArray): FloatArray {
        return FloatArray(3).apply {
            this[0] = vectorA[1] * vectorB[2] - vectorA[2] * vectorB[1]
            this[1] = vectorA[2] * vectorB[0] - vectorA[0] * vectorB[2]
            this[2] = vectorA[0] * vectorB[1] - vectorA[1] * vectorB[0]
        }
    }

    /**
     * Component-wise first minus second, reading only indices 0 to 2.
     */
    fun subtractPoints(first: FloatArray, second: FloatArray): FloatArray {
        return floatArrayOf(
            first[0] - second[0],
            first[1] - second[1],
            first[2] - second[2]
        )
    }
}
