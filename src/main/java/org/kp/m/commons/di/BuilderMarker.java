package org.kp.m.commons.di;

/** Marker parameter type for a generated builder constructor. */
public abstract class BuilderMarker {
}
