/*
 * Empty marker type, and ComponentRegistry stores and returns values of this type.
 */
package com.brivitra.patientengagement.core.component;

public interface Component {}
