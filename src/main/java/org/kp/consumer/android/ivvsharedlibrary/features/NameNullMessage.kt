/*
 * Constant message function that always returns the text name is null.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object NameNullMessage :  () -> String{
   override fun invoke()="name is null"
}
