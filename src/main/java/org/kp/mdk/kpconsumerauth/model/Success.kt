package org.kp.mdk.kpconsumerauth.model

/**
 * Success side of Result: only the success mappings transform the held value.
 */
data class Success<A, B>(val value: A) : Result<A, B>() {
    override suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B> = Success(mapping(value))
    override suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C> = Success(value)
    override fun <C> map(mapping: (A) -> C): Result<C, B> = Success(mapping(value))
    override fun <C> mapFailure(mapping: (B) -> C): Result<A, C> = Success(value)
}
