/*
 * Wraps a given error string so it can be passed as a message function.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

class ErrorMessage2( private val errorMsg: String) : () -> String{
   override fun invoke()=errorMsg
}
