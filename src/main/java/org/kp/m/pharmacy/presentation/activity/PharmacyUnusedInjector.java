/*
 * Empty abstract class with nothing declared, so nothing calls into it.
 */
package org.kp.m.pharmacy.presentation.activity;

public abstract class PharmacyUnusedInjector {

}
