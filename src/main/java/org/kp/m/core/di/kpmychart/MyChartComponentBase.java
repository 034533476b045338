/*
 * Empty abstract type that the factory takes as an unused constructor argument.
 */
package org.kp.m.core.di.kpmychart;

public abstract class MyChartComponentBase {}
