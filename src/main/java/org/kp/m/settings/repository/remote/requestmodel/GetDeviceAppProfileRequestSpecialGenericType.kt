/*
 * Gson type token for Any, for parsing replies without a concrete type.
 */
package org.kp.m.settings.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken

class GetDeviceAppProfileRequestSpecialGenericType : TypeToken<Any>()
