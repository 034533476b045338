/*
 * Builds a GET request whose response body is parsed into a SmartSurveyAEMContent object.
 */
package org.kp.m.appts.data.remote.requestmodel

import com.google.gson.reflect.TypeToken
import org.kp.kpnetworking.request.BaseRequestConfig
import org.kp.m.appts.data.remote.responsemodel.SmartSurveyAEMContent
import org.kp.m.commons.SessionManager
import org.kp.m.network.TypedRemoteRequest

/**
 * The anonymous TypeToken subclass supplies the Type the response is parsed into, and the request
 * is sent with sessionManager.emptyToken.
 */
class SmartSurveyAEMRequest(url: String, sessionManager: SessionManager) : TypedRemoteRequest<SmartSurveyAEMContent>(BaseRequestConfig.REQUEST_TYPE.GET, url, sessionManager.emptyToken, object : TypeToken<SmartSurveyAEMContent?>() {}.type)
