package com.brivitra.patientengagement.todo.models;

/**
 * Holds the kinds of questionnaires the patient can fill in at any time.
 */
public class Questionnaire {

    /** General questionnaires (1) and symptom check-ins (2), by the number the server gives. */
    public enum Type {
        GENERAL(1),
        SYMPTOM_CHECK_IN(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        /** The kind with that number; GENERAL for any other number. */
        public static Type fromValue(int value) {
            for (Type type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return GENERAL;
        }
    }
}
