/*
 * Declares an empty abstract base type with no members or behaviour.
 */
package org.kp.m.dmc.di;

public abstract class DmcBaseModule {

}
