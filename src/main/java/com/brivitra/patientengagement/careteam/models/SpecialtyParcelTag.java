/*
 * Empty abstract class with no members, state or behavior.
 */
package com.brivitra.patientengagement.careteam.models;

public abstract class SpecialtyParcelTag {
}
