/*
 * Callback for a tap on a proxy member, handing over the tapped Proxy.
 */
package org.kp.m.finddoctor.enterprisebooking.careteam.view;

import org.kp.m.domain.models.proxy.Proxy;

public interface ProxyMemberClickListener {
    void onProxyMemberClicked(Proxy proxyItem);
}
