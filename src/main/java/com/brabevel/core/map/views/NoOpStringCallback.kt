/*
 * String callback whose invocation ignores its argument, usable wherever a non-null callback is
 * required.
 */
package com.brabevel.core.map.views

object NoOpStringCallback : (String) -> Unit {
    override operator fun invoke(s: String) {}

}
