package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * State of a query of, or sync with, the immunization registry.
 */
public enum SyncState {
    NotStarted,
    InProgress,
    CompleteNewData,
    CompleteNoData,
    Disabled
}
