/*
 * Declares a read of the proxy list that returns it wrapped in a DataResult.
 */
package org.kp.m.vucproxypicker.repository.local;

import java.util.List;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mobile.core.DataResult;

public interface VucProxyPickerLocalRepository {

    DataResult<List<Proxy>> fetchProxies();

}
