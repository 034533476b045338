package com.dynatrace.android.agent.conf;

/**
 * Stand-in for the Dynatrace agent configuration builder (not served): keeps the settings it is
 * given and builds a plain configuration from them.
 */
public class DynatraceConfigurationBuilder {
    private final String applicationId;
    private final String beaconUrl;
    private boolean debugLogging;
    private boolean crashReporting;
    private boolean userOptIn;

    public DynatraceConfigurationBuilder(String applicationId, String beaconUrl) {
        this.applicationId = applicationId;
        this.beaconUrl = beaconUrl;
    }

    public DynatraceConfigurationBuilder withDebugLogging(boolean debugLogging) {
        this.debugLogging = debugLogging;
        return this;
    }

    public DynatraceConfigurationBuilder withCrashReporting(boolean crashReporting) {
        this.crashReporting = crashReporting;
        return this;
    }

    public DynatraceConfigurationBuilder withUserOptIn(boolean userOptIn) {
        this.userOptIn = userOptIn;
        return this;
    }

    public Configuration buildConfiguration() {
        return new Configuration(applicationId, beaconUrl, debugLogging, crashReporting, userOptIn);
    }

    /** The settings handed to Dynatrace.startup. */
    public static final class Configuration {
        public final String applicationId;
        public final String beaconUrl;
        public final boolean debugLogging;
        public final boolean crashReporting;
        public final boolean userOptIn;

        Configuration(String applicationId, String beaconUrl, boolean debugLogging, boolean crashReporting,
                boolean userOptIn) {
            this.applicationId = applicationId;
            this.beaconUrl = beaconUrl;
            this.debugLogging = debugLogging;
            this.crashReporting = crashReporting;
            this.userOptIn = userOptIn;
        }
    }
}
