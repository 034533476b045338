package com.brivitra.patientengagement.infectioncontrol.models;

/**
 * State of the vaccination record document.
 */
public enum DocumentStatus {
    DocumentNotGenerated,
    GeneratingDocument,
    DocumentGenerated
}
