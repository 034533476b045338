package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * Change the patient asks for to their vaccination record.
 */
public enum ReconciliationAction {
    Add,
    Remove
}
