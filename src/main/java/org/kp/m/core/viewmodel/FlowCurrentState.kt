/*
 * Lists the two flow states, NATIVE_FLOW and MY_CHART_FLOW.
 */
package org.kp.m.core.viewmodel

enum class FlowCurrentState {
    NATIVE_FLOW,
    MY_CHART_FLOW,
}
