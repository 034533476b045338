/*
 * Public enum of four button choices, NONE among them.
 */
package org.kp.m.dashboard.getcare.view

enum class OnPremButtonType {
    CONTINUE, GET_STARTED, NO_THANKS, NONE
}
