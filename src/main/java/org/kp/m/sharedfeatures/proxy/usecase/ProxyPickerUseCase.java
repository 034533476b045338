/*
 * Declares a fetch of proxies chosen by a ProxyPickerType, returned as a plain list.
 */
package org.kp.m.sharedfeatures.proxy.usecase;

import java.util.List;

import org.kp.m.domain.models.proxy.Proxy;
import org.kp.app.navigation.ProxyPickerType;

public interface ProxyPickerUseCase {
  List<Proxy> fetchProxies(ProxyPickerType proxyPickerType);
}
