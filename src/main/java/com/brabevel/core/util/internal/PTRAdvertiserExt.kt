/*
 * Adapts a receiver lambda into an AdvertiseFunction, so the lambda runs with the listener passed
 * to advertise as this.
 */
package com.brabevel.core.util.internal

import com.brabevel.core.util.AdvertiseFunction
import com.brabevel.core.util.PTRAdvertiserImpl

internal fun <T : Any> PTRAdvertiserImpl<T>.advertise(advertiserFunction: T.() -> Unit) = advertise(object : AdvertiseFunction<T> {
  override fun advertise(listener: T)  {
    advertiserFunction(listener)
  }
})
