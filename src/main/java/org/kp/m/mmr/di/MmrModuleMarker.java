/*
 * Declares no members, so it holds no state, and being abstract it has no instances.
 */
package org.kp.m.mmr.di;

public abstract class MmrModuleMarker {
}
