package com.brabevel.core.connectivity

/**
 * HTTP methods by the code the native core passes to NetworkService.submitHttp.
 */
enum class PTRHttpMethod(val code: Int) {
    GET(0),
    POST(1),
    PUT(2),
    DELETE(3),
    PATCH(4),
    HEAD(5);

    companion object {
        /** The method name for OkHttp; an unknown code is a GET. */
        @JvmStatic
        fun nameOf(code: Int): String = values().firstOrNull { it.code == code }?.name ?: GET.name
    }
}
