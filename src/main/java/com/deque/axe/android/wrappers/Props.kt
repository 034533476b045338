/*
 * A string-keyed map that refuses Throwable values: each of put, putAll and putIfAbsent throws a
 * RuntimeException naming the key and the throwable's message instead of storing it. A typed
 * getter casts stored values.
 */
package com.deque.axe.android.wrappers

class Props() : HashMap<String, Any?>() {
    override fun put(key: String, value: Any?) = value.let { axeValue ->
        if (axeValue is Throwable) RuntimeException(
            "Could not put value in props with key: $key, reason: ${
                axeValue.localizedMessage
            }"
        ).also { throw it }
        super.put(key, value)
    }

    // every value is checked before anything is inserted
    override fun putAll(from: Map<out String, Any?>) {
        from.forEach { (key, value) ->
            if (value is Throwable) throw RuntimeException(
                "Could not put value in props with key: $key, reason: ${value.localizedMessage}"
            )
        }
        super.putAll(from)
    }

    /**
     * The check runs before the key lookup, so a Throwable throws even when the key is already
     * taken.
     */
    override fun putIfAbsent(key: String, value: Any?) = value.let {
        if (it is Throwable) RuntimeException(
            "Could not put value in props with key: $key, reason: ${it.localizedMessage}"
        ).also { exception -> throw exception }
        super.putIfAbsent(key, value)
    }

    /**
     * An absent key or a null value yields null, and a stored value of another type makes cast
     * throw.
     */
    operator fun <T> get(key: String?, clazz: Class<T>): T? = clazz.cast(this[key])
}
