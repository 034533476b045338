/*
 * Empty abstract base type with no fields or methods.
 */
package com.brivitra.patientengagement.core.model;

public abstract class ModelBase {
}
