/*
 * Only mbox parameters are kept; the SDK builder also takes profile parameters, product and order.
 */
package com.adobe.marketing.mobile.target;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): mbox parameters of a Target request.
 */
public class TargetParameters {
    private final Map<String, String> parameters;

    private TargetParameters(Map<String, String> parameters) {
        this.parameters = parameters;
    }

    public Map<String, String> getParameters() {
        return parameters;
    }

    public static class Builder {
        private final Map<String, String> parameters = new HashMap<>();

        public Builder parameters(Map<String, String> parameters) {
            if (parameters != null) {
                this.parameters.putAll(parameters);
            }
            return this;
        }

        public TargetParameters build() {
            return new TargetParameters(new HashMap<>(parameters));
        }
    }
}
