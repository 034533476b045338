/*
 * Empty abstract base type, and endTimedEvent in TimedEventCallback takes an instance of it.
 */
package org.kp.analytics.core;

public abstract class TimedEvent {}
