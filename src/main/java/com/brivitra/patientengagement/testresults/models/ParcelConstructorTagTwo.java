package com.brivitra.patientengagement.testresults.models;

/**
 * Empty marker type for telling Parcel constructor overloads apart.
 */
@SuppressWarnings("unused")
public abstract class ParcelConstructorTagTwo {
}
