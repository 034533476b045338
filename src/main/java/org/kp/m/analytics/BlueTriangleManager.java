package org.kp.m.analytics;

public interface BlueTriangleManager {

    /**
     * Function to submit an event to BlueTriangle.
     */
    void submitBlueTriangleEvent();

    /**
     * Initializes a BlueTriangle event.
     */
    void initializeBlueTriangleEvent(String apiName, String messageIdentifier);

    /**
     * Typed variants for recording one field. Use the int form for numeric values.
     */
    void trackBlueTriangleEventWithString(String fieldName, String fieldValue);
    void trackBlueTriangleEventWithInt(String fieldName, int fieldValue);
}
