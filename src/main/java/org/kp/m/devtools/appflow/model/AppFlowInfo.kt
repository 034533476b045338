/*
 * Holds the name of one entry in the app flow list.
 */
package org.kp.m.devtools.appflow.model

data class AppFlowInfo(val name: String)
