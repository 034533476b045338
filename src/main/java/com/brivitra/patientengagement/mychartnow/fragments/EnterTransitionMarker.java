/*
 * An empty abstract class with no members, state or behavior.
 */
package com.brivitra.patientengagement.mychartnow.fragments;

public abstract class EnterTransitionMarker {}
