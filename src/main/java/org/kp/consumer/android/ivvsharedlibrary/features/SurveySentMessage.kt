/*
 * Supplies a fixed log message stating that a survey was sent successfully.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

object SurveySentMessage : Function0<String> {
    override fun invoke(): String = "survey sent successfully"
}
