package org.kp.m.commons.util;

/*
marker type used when reaching the dialog's constructor from its builder
 */
public abstract class ConstructorAccessMarker {
}
