package com.brivitra.patientengagement.todo.models;

/**
 * Holds the modes an education task opens in.
 */
public class CareCompanionViewModel {

    /** What an education task asks of the patient after reading: nothing more, questions, or
     * whether it was understood. */
    public enum SecondaryDestination {
        GENERIC,
        QUESTIONS,
        UNDERSTAND
    }
}
