/*
 * Empty abstract base class with no fields, methods or constructor of its own.
 */
package com.brivitra.patientengagement.core.ui;

public abstract class BaseUiComponent {
}
