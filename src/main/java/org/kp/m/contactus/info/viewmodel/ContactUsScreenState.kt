/*
 * Names the three states of the contact us screen: loading, server error and no network.
 */
package org.kp.m.contactus.info.viewmodel

enum class ContactUsScreenState {
    LOADING, SERVER_ERROR, NO_NETWORK
}
