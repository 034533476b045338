package org.kp.m.vucproxypicker.usecase;

import org.kp.mobile.core.DataResult;

/**
 * Proxy list for the Vuc picker, returned as a raw DataResult.
 */
public interface VucProxyPickerUseCase {
  DataResult fetchProxies();
}
