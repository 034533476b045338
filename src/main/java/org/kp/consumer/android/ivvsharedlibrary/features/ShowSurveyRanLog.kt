/*
 * Returns a fixed text saying the show survey step ran.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object ShowSurveyRanLog : () -> String {
    override fun invoke() = "show survey ran"
}
