/*
 * Supplies the dispatcher that a request is sent through.
 */
package org.kp.mdk.kpconsumerauth.request

import org.kp.kpnetworking.dispatcher.DefaultDispatcher

interface RequestDecorator {
    fun decorateRequestHandler(): DefaultDispatcher
}
