/*
 * Builds a GET config for one environment's test users, with the attributes query flag set to
 * true.
 */
package org.kp.mdk.kpmario.library.core.remote

import org.kp.kpnetworking.request.BaseRequestConfig

class TestUsersRequestConfig(environment: String): BaseRequestConfig(REQUEST_TYPE.GET, "https://service.example/api/testUsers/$environment?attributes=true")
