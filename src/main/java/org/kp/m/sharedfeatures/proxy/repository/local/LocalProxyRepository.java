/*
 * Declares a single read of the current list of Proxy records.
 */
package org.kp.m.sharedfeatures.proxy.repository.local;

import java.util.List;

import org.kp.m.domain.models.proxy.Proxy;

public interface LocalProxyRepository {
  List<Proxy> fetchProxies();
}
