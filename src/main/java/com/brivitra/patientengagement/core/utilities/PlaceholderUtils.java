/*
 * Declares an empty abstract utility class with no members.
 */
package com.brivitra.patientengagement.core.utilities;

public abstract class PlaceholderUtils {
}
