package com.adobe.marketing.mobile;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Adobe Experience Platform mobile SDK (not served): an event for Edge with its XDM data.
 */
public final class ExperienceEvent {
    private final Map<String, Object> xdmSchema;

    private ExperienceEvent(Map<String, Object> xdmSchema) {
        this.xdmSchema = xdmSchema;
    }

    public Map<String, Object> getXdmSchema() {
        return xdmSchema;
    }

    public static class Builder {
        private Map<String, Object> xdmSchema = new HashMap<>();

        public Builder setXdmSchema(Map<String, Object> xdmSchema) {
            this.xdmSchema = xdmSchema == null ? new HashMap<>() : new HashMap<>(xdmSchema);
            return this;
        }

        public ExperienceEvent build() {
            return new ExperienceEvent(xdmSchema);
        }
    }
}
