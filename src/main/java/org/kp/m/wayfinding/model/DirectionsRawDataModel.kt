/*
 * Holds the raw data for one navigation direction. Equality and hashing use just the message, the
 * total direction count and the arrival flag, so instances that differ only in image, destination
 * or remaining time count as equal.
 */
package org.kp.m.wayfinding.model

data class DirectionsRawDataModel(
    val isArrived: Boolean,
    val directionImageResource: Int,
    val directionMessage: String,
    val totalDirectionCount: Int,
    val destination: String,
    val remainingDurationInSeconds: Float
) {
    override fun equals(other: Any?): Boolean {
        if (other is DirectionsRawDataModel) {
            return other.directionMessage == directionMessage &&
                other.totalDirectionCount == totalDirectionCount && other.isArrived == isArrived
        }
        return false
    }

    override fun hashCode(): Int {
        var result = directionMessage.hashCode()
        // The hash adds the same three fields that equals compares, so equal instances always hash
        // alike.
        result += totalDirectionCount.hashCode()
        result += isArrived.hashCode()
        return result
    }
}
