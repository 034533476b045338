/*
 * Constant message function that always returns the text initViews.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object InitViewsMessage :  () -> String{
   override fun invoke()="initViews"
}
