package com.qualtrics.digital;

/**
 * Stand-in for the Qualtrics digital SDK (not served): the outcome of initializing an intercept.
 */
public class InitializationResult {
    private final boolean passed;
    private final String message;

    public InitializationResult(boolean passed, String message) {
        this.passed = passed;
        this.message = message;
    }

    public boolean passed() {
        return passed;
    }

    public String getMessage() {
        return message;
    }
}
