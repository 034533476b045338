package org.kp.m.vucproxypicker.repository.local;

import org.kp.mobile.core.DataResult;

/**
 * Returns proxies wrapped in a raw DataResult, so the payload type is unchecked.
 */
public interface VucProxyPickerLocalRepository {

    DataResult fetchProxies();

}
