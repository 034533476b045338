package com.brivitra.patientengagement.core.ui;

/**
 * An abstract element which may be used as the basis for an object representing a ui object to be
 * added to a screen.
 */
public abstract class BaseUiElement {

}
