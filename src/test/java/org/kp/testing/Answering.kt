package org.kp.testing

import java.lang.reflect.Proxy

/**
 * Test helper: an instance of interface T whose methods give the answer named for them (a value, a
 * `() -> Any?` called on each use, or an `(Array<Any?>?) -> Any?` given the call's arguments); other methods
 * give false or null.
 */
inline fun <reified T> answering(vararg answers: Pair<String, Any?>): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
        @Suppress("UNCHECKED_CAST")
        when (val answer = answers.firstOrNull { it.first == method.name }?.second) {
            is Function0<*> -> answer()
            is Function1<*, *> -> (answer as (Array<Any?>?) -> Any?)(args)
            null -> if (method.returnType == Boolean::class.javaPrimitiveType) false else null
            else -> answer
        }
    } as T
