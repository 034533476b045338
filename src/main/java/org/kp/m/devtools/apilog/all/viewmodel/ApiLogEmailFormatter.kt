/*
 * Builds plain-text email subjects and bodies from a stored API log entry. The subject uses
 * extractUrl to shorten the request URL to its path. The all-logs body lists user details followed
 * by the request and response fields. The single-log body also adds device details from
 * android.os.Build, the connectivity type and the app build details.
 */
package org.kp.m.devtools.apilog.all.viewmodel

import android.os.Build
import org.kp.m.configuration.BuildConfiguration
import org.kp.mdk.log.api.repository.local.model.ApiLogEntity

// Drops the scheme and host, keeping everything after the third "/".
fun String.extractUrl(): String {

    if (isBlank()) return this
    val urlBuilder = StringBuilder()
    val array = split("/")

    // With three or fewer parts, such as "host/a", there is no scheme and host prefix to drop, so
    // the whole string is returned.
    if (array.size > 3) {
        for (i in 3 until array.size) {
            urlBuilder.append(array[i]).append("/")
        }
        // Removes the "/" added after the last segment. The loop ran at least once, so the builder
        // is never empty here.
        urlBuilder.deleteCharAt(urlBuilder.length - 1)
    } else {
        urlBuilder.append(this)
    }

    return urlBuilder.toString()
}

/**
 * A null username is interpolated as the text "null". The request body stays on the same line as
 * its label.
 */
fun ApiLogEntity.formatAllLogsEmailBody(
    buildConfiguration: BuildConfiguration,
    username: String?,
    region: String
) = "" +
        "User Details: " + "Username: " + "$username" + " | Region: $region | Environment: ${buildConfiguration.environmentConfiguration.environmentTitle}" + "\n\n" +
        "Url: $requestUrl" + "\n" +
        "\n" +
        "Method: $requestType" + "\n" +
        "\n" +
        "Status: $responseStatus" + "\n" +
        "\n" +
        "Time Stamp: $timestamp" + "\n" +
        "\n" +
        "Request Params: $requestParams" + "\n" +
        "\n" +
        "Request Header: \n$requestHeader" + "\n" +
        "\n" +
        "Request Body: $requestBody" + "\n" +
        "\n" +
        "Response Headers: \n$responseHeader" + "\n" +
        "\n" +
        "Response: \n$responseBody"

fun ApiLogEntity.formatEmailSubject() =
    "${"Api Log"} | $timestamp | $responseStatus | ${requestUrl.extractUrl()}"

/**
 * Unlike the all-logs body, this one puts the username on its own line and starts the request body
 * on a new line.
 */
fun ApiLogEntity.formatEmailBody(
    buildConfiguration: BuildConfiguration,
    networkType: String,
    username: String?,
    region: String
) = "" +
        "User Details: " + "\n" + "Username: " + "$username" + " | Region: $region | Environment: ${buildConfiguration.environmentConfiguration.environmentTitle}" + "\n\n" +
        "Device Type: " + "Brand: ${Build.MANUFACTURER}" + " | " + "Model: ${Build.MODEL}" + " | " + "Android OS: ${Build.VERSION.SDK_INT}" + " | Connectivity: $networkType" + "\n\n" +
        "App Details: ${buildConfiguration.currentAppName} | ${buildConfiguration.buildVersion} | ${buildConfiguration.buildCode}" + "\n\n" +
        "Url: $requestUrl" + "\n" +
        "\n" +
        "Method: $requestType" + "\n" +
        "\n" +
        "Status: $responseStatus" + "\n" +
        "\n" +
        "Time Stamp: $timestamp" + "\n" +
        "\n" +
        "Request Params: $requestParams" + "\n" +
        "\n" +
        "Request Header: \n$requestHeader" + "\n" +
        "\n" +
        "Request Body: \n$requestBody" + "\n" +
        "\n" +
        "Response Headers: \n$responseHeader" + "\n" +
        "\n" +
        "Response: \n$responseBody"
