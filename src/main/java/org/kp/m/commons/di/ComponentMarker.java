package org.kp.m.commons.di;

/** Marker parameter type for a generated component constructor. */
public abstract class ComponentMarker {
}
