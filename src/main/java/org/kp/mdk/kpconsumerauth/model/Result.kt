/*
 * Two-sided result type: map transforms the success value A and mapFailure the failure value B,
 * each with a suspending variant.
 */
package org.kp.mdk.kpconsumerauth.model

sealed class Result<A, B> {
    abstract fun <C> map(mapping: (A) -> C): Result<C, B>
    abstract fun <C> mapFailure(mapping: (B) -> C): Result<A, C>
    abstract suspend fun <C> mapSuspending(mapping: suspend (A) -> C): Result<C, B>
    abstract suspend fun <C> mapFailureSuspending(mapping: suspend (B) -> C): Result<A, C>
}
