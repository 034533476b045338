/*
 * Declares an empty abstract class with no members.
 */
package com.brivitra.patientengagement.education.book;

public abstract class TocItemMarker {
}
