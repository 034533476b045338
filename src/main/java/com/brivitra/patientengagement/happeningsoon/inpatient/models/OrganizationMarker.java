/*
 * Declares an abstract class with no fields or methods.
 */
package com.brivitra.patientengagement.happeningsoon.inpatient.models;

public abstract class OrganizationMarker {
}
