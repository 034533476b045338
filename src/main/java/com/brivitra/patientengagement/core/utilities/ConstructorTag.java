package com.brivitra.patientengagement.core.utilities;

/**
 * Marker type whose only use is to give a constructor a distinct parameter signature.
 */
public abstract class ConstructorTag {
}
