/*
 * Empty abstract class with no members; it cannot be instantiated.
 */
package org.kp.m.finddoctor.presentation.activity;

public abstract class ProviderSearchPlaceholder {
}
