/*
 * Holds a B value that success-side mappings pass through untouched, changing only the first type
 * parameter.
 */
package org.kp.mdk.kpconsumerauth.model

data class Err<A, B>(val value: B) : Result<A, B>() {
    override suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B> = Err(value)
    /**
     * Failure mappings run the lambda once on the stored value.
     */
    override suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C> = Err(mapping(value))
    override fun <C> map(mapping: (A) -> C): Result<C, B> = Err(value)
    override fun <C> mapFailure(mapping: (B) -> C): Result<A, C> = Err(mapping(value))
}
