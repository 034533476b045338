/*
 * Returns the fixed error message it was built with whenever it is invoked.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

class AckErrorMessage(private val errorMsg : String) : Function0<String> {

    override fun invoke(): String {
        return  errorMsg
    }
}
