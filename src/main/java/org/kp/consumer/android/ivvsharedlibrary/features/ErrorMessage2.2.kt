package org.kp.consumer.android.ivvsharedlibrary.features

/**
 * Returns the given text unchanged, so a prebuilt string can act as the message.
 */
class ErrorMessage2(private val errorMsg: String) : Function0<String> {
    override fun invoke(): String = errorMsg
}
