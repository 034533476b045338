/*
 * Contract for a local store that takes a batch of proxy records and returns an int.
 */
package org.kp.m.session.repository.local;

import java.util.List;

import org.kp.m.domain.models.proxy.Proxy;

public interface ProxyLocalSource {

    int insertProxyDetails(List<? extends Proxy> list);
}
