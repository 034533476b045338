package org.kp.m.memberserviceschat.chatproxypicker.repository.local;

import org.kp.mobile.core.DataResult;

public interface ProxyPickerLocalRepository {
    /**
     * Returns the locally held proxy list wrapped in a DataResult.
     */
    DataResult fetchProxyList();
}
