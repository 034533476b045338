/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.brivitra.patientengagement.core.utilities.blob;

public abstract class BlobApiMarker { }
