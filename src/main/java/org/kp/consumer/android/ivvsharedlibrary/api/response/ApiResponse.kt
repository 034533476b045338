package org.kp.consumer.android.ivvsharedlibrary.api.response

import java.io.Serializable

interface ApiResponse : Serializable {

    val errors: List<ResponseError>?

    /**
     * A null error list counts the same as an empty one.
     */
    fun hasErrors(): Boolean = !errors.isNullOrEmpty()
}
