package com.qualtrics.digital;

import android.content.Context;
import java.util.Collections;

/**
 * Stand-in for the Qualtrics digital SDK (not served). With no survey service to reach, initialization reports failure, so no intercept is
 * evaluated or shown; properties are kept.
 */
public class Qualtrics {
    private static final Qualtrics INSTANCE = new Qualtrics();
    private static final String NOT_AVAILABLE = "Survey service not available";

    public final Properties properties = new Properties();

    public static Qualtrics instance() {
        return INSTANCE;
    }

    public void initialize(String brandId, String projectId, String interceptId, Context context,
            IQualtricsInitializationCallback callback) {
        if (callback != null) {
            callback.run(new InitializationResult(false, NOT_AVAILABLE));
        }
    }

    public void initializeProject(String brandId, String projectId, Context context,
            IQualtricsProjectInitializationCallback callback) {
        if (callback != null) {
            // An empty map, so no intercept result reaches the caller; the Qualtrics SDK passes
            // one result per intercept of the project.
            callback.run(Collections.emptyMap());
        }
    }

    public void evaluateTargetingLogic(IQualtricsCallback callback) {
        if (callback != null) {
            callback.run(new TargetingResult(false, ""));
        }
    }

    public void evaluateIntercept(String interceptId, IQualtricsCallback callback) {
        if (callback != null) {
            callback.run(new TargetingResult(false, ""));
        }
    }

    public boolean display(Context context) {
        return false;
    }
}
