package com.qualtrics.digital;

/** Stand-in for the Qualtrics digital SDK (not served). */
public interface IQualtricsCallback {
    void run(TargetingResult result);
}
