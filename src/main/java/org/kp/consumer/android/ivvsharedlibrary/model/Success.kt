/*
 * Carries a successful VVResult value of type A; failure type B exists only as a type parameter.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

internal data class Success<A, B> (val value: A) :
    VVResult<A, B>() {
  override fun <C> map(mapping: (A) -> C): VVResult<C, B> =                Success(mapping(value))

  /**
   * Failure mappings never run; the value is rewrapped just to change B.
   */
  override fun <C> mapFailure(mapping: (B) -> C): VVResult<A, C> =              Success(value)

  override fun <C> flatMap(mapping: (A) -> VVResult<C, B>): VVResult<C, B> =       mapping(value)

  override fun <C> flatMapFailure(mapping: (B) -> VVResult<A, C>): VVResult<A, C> =      Success(value)

  /**
   * Both orElse overloads ignore the fallback.
   */
  override fun orElse(other: A): A =                                          value

  override fun orElse(function: (B) -> A): A =                                      value
}
