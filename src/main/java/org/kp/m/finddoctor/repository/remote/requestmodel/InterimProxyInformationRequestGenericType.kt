package org.kp.m.finddoctor.repository.remote.requestmodel

import com.google.gson.reflect.TypeToken

/**
 * Supplies a Gson type token for conversion from json.
 */
class InterimProxyInformationRequestGenericType : TypeToken<Any>()
