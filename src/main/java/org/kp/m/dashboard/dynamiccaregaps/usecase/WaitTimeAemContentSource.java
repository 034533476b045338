package org.kp.m.dashboard.dynamiccaregaps.usecase;

import io.reactivex.z;

/**
 * Takes no parameters, so callers cannot choose which content comes back.
 */
public interface WaitTimeAemContentSource {
    z getWaitTimeAemContent();
}
