package org.kp.consumer.android.ivvsharedlibrary.model

/**
 * A is the success type and B the failure type. Both are covariant, so a VVResult<Nothing, E> fits
 * where any success type is expected.
 */
sealed class VVResult<out A, out B> {

    /**
     * Applies [mapping] function to the value of [VVResult.Success] and returns newly produced result.
     * Result is returned as is in case of [VVResult.Failure].
     */
    abstract infix fun <C> map(mapping: (A) -> C): VVResult<C, B>

    /**
     * Applies [mapping] function to the value of [VVResult.Failure] and returns newly produced result.
     * Result is returned as is in case of [VVResult.Success].
     */
    abstract infix fun <C> mapFailure(mapping: (B) -> C): VVResult<A, C>

    /**
     * Applies [mapping] function to the value of [VVResult.Success] to generate new [VVResult].
     * Result is returned as is in case of [VVResult.Failure].
     */
    abstract infix fun <C> flatMap(mapping: (A) -> VVResult<C, @UnsafeVariance B>): VVResult<C, B>

    /**
     * Applies [mapping] function to the value of [VVResult.Failure] to generate new [VVResult].
     * Result is returned as is in case of [VVResult.Success].
     */
    abstract infix fun <C> flatMapFailure(mapping: (B) -> VVResult<@UnsafeVariance A, C>): VVResult<A, C>

    /**
     * Returns the value of this [VVResult] if it is [VVResult.Success] or value produced by [function] otherwise.
     */
    abstract infix fun orElse(function: (B) -> @UnsafeVariance A): A

    /**
     * Returns the value of this [VVResult] if it is [VVResult.Success] or [other] otherwise.
     */
    abstract infix fun orElse(other: @UnsafeVariance A): A
}
