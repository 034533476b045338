/*
 * Empty abstract class with no members, adding no state or behavior.
 */
package com.brivitra.patientengagement.core.utilities;

public abstract class ReservedPlaceholder {
}
