/*
 * Declares an empty abstract base type with no members or behavior.
 */
package com.brivitra.patientengagement.core.mychartweb;

public abstract class WebViewBase {
}
