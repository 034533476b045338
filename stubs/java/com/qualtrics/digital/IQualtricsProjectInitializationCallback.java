package com.qualtrics.digital;

import java.util.Map;

/** Stand-in for the Qualtrics digital SDK (not served): results keyed by intercept id. */
public interface IQualtricsProjectInitializationCallback {
    void run(Map<String, InitializationResult> results);
}
