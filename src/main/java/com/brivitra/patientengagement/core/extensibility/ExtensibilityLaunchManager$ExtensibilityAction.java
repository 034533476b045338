/*
 * Three events an extensibility launch can report: service started, completed, failure.
 */
package com.brivitra.patientengagement.core.extensibility;

enum ExtensibilityAction {
        WEB_SERVICE_STARTED,
        WEB_SERVICE_COMPLETE,
        LAUNCH_FAILURE
    }
