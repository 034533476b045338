/*
 * Wraps an HTTP outcome as a native response handle. Each constructor forwards its arguments
 * through Multiplatform.call and keeps the returned shared pointer in cppResponse. The argument
 * types pick the path: a String and an Int build a success, and two Strings build a failure.
 */
package com.brabevel.core.connectivity

import com.brabevel.core.util.CppSharedPtr

class ApiResponse {
    private fun createSuccess0(body: String, statusCode: Int): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("ApiResponse.createSuccess0", arrayOf<Any?>(body, statusCode)) as CppSharedPtr
    private fun createFailure0(error: String, debugError: String, statusCode: Int): CppSharedPtr =
        com.brabevel.multiplatform.Multiplatform.call("ApiResponse.createFailure0", arrayOf<Any?>(error, debugError, statusCode)) as CppSharedPtr

    val cppResponse: CppSharedPtr

    companion object {
        init {
            // Loads the native library when the class is first initialized, before either
            // constructor can call into it.
            com.brabevel.multiplatform.Multiplatform.loadLibrary("multiplatform")
        }
    }

    constructor(body: String, statusCode: Int = 0) {
        cppResponse = createSuccess0(body, statusCode)
    }

    constructor(error: String, debugError: String = "", statusCode: Int = 0) {
        cppResponse = createFailure0(error, debugError, statusCode)
    }
}
