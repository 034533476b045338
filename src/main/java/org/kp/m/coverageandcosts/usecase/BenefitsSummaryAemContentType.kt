/*
 * A TypeToken for Any, so Gson parses into untyped maps, lists and primitives.
 */
package org.kp.m.coverageandcosts.usecase

import com.google.gson.reflect.TypeToken

class BenefitsSummaryAemContentType : TypeToken<Any>()
