/*
 * Enumerates two view kinds: a web view and a content-failure view.
 */
package org.kp.m.appts.util

enum class ViewTypeEnum {
    WebView, ContentFailureView
}
