package com.brabevel.core.connectivity

import com.brabevel.core.util.CppSharedPtr

/**
 * Creating either constructor builds a native response, so the class loads the "multiplatform"
 * library on first use.
 */
class ApiResponse {
    private external fun createSuccess0(body: String, statusCode: Int): CppSharedPtr
    private external fun createFailure0(error: String, debugError: String, statusCode: Int): CppSharedPtr

    val cppResponse: CppSharedPtr

    companion object {
        init {
            System.loadLibrary("multiplatform")
        }
    }

    constructor(body: String, statusCode: Int = 0) {
        cppResponse = createSuccess0(body, statusCode)
    }

    /**
     * The failure constructor. Callers pick it by passing two strings or by naming `error`.
     */
    constructor(error: String, debugError: String = "", statusCode: Int = 0) {
        cppResponse = createFailure0(error, debugError, statusCode)
    }
}
