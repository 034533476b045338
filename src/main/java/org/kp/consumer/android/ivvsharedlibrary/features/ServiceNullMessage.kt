/*
 * Constant message function that always returns the text service is null.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ServiceNullMessage :  () -> String{
   override fun invoke()="service is null"
}
