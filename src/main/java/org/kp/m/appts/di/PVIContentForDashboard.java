/*
 * An abstract class that declares no members, so it carries no state.
 */
package org.kp.m.appts.di;

public abstract class PVIContentForDashboard {
}
