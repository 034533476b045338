package org.kp.m.dashboard.dynamiccaregaps.usecase;

import io.reactivex.Single;
/**
 * Takes no parameters, so callers cannot choose which content comes back.
 */
public interface WaitTimeAemContentSource {
    Single getWaitTimeAemContent();
}
