/*
 * Empty abstract type passed to one component constructor, which ignores it.
 */
package org.kp.m.core.di.kpmychart;

public abstract class MyChartComponentHolder {}
