/*
 * Empty abstract class with no members or behavior of its own.
 */
package com.brivitra.patientengagement.core.ui.stickyheader;

public abstract class StickyAdapterTag {
}
