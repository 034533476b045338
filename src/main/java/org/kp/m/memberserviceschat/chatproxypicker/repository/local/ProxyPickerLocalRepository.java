/*
 * Returns the locally stored list of proxies directly, wrapped in a DataResult.
 */
package org.kp.m.memberserviceschat.chatproxypicker.repository.local;

import java.util.List;
import org.kp.m.domain.models.proxy.Proxy;
import org.kp.mobile.core.DataResult;

public interface ProxyPickerLocalRepository {
    DataResult<List<Proxy>> fetchProxyList();
}
