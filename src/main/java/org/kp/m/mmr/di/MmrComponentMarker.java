/*
 * An empty abstract class with no members: it has no instances and carries no behavior.
 */
package org.kp.m.mmr.di;

public abstract class MmrComponentMarker {
}
