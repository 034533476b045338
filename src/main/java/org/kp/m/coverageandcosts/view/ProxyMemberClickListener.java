/*
 * A callback that hands the clicked member's Proxy to its listener.
 */
package org.kp.m.coverageandcosts.view;

import org.kp.m.domain.models.proxy.Proxy;

public interface ProxyMemberClickListener {
    void onProxyMemberClick(Proxy proxy);
}
