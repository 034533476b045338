/*
 * Declares a proxy list fetch whose result comes wrapped in a DataResult.
 */
package org.kp.m.vucproxypicker.usecase;

import java.util.List;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mobile.core.DataResult;

public interface VucProxyPickerUseCase {
  DataResult<List<Proxy>> fetchProxies();
}
