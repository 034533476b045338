/*
 * Singleton string callback whose invoke ignores its argument.
 */
package com.brabevel

private object NoOpStringConsumer : ((String) -> Unit) {
    override fun invoke(s: String) {}
}
