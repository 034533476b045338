/*
 * Constant message function returning service is null, the same text as ServiceNullMessage.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ServiceNullCheckMessage :  () -> String{
   override fun invoke()="service is null"
}
