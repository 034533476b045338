/*
 * Declares an abstract class that has no members and no behavior.
 */
package com.brivitra.patientengagement.core.mychartweb;

public abstract class AbstractWebFeature {}
