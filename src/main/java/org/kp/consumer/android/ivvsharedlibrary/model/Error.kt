/*
 * Represents the failure side of VVResult, carrying a B value that success operations pass through
 * untouched and failure operations transform.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

data class Error<out A, out B>(
    val value: B,
) : VVResult<A, B>() {

    override fun orElse(other: @UnsafeVariance A) = other

    override fun orElse(function: (B) -> @UnsafeVariance A) = function(value)

    /**
     * The mapping never runs, so the same value is re-wrapped under the new success type.
     */
    override fun <C> flatMap(mapping: (A) -> VVResult<C, @UnsafeVariance B>): VVResult<C, B> = Error(value)

    override fun <C> flatMapFailure(mapping: (B) -> VVResult<@UnsafeVariance A, C>): VVResult<A, C> = mapping(value)

    override fun <C> map(mapping: (A) -> C): VVResult<C, B> = Error(value)

    override fun <C> mapFailure(mapping: (B) -> C): VVResult<A, C> = Error(mapping(value))
}
