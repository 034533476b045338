/*
 * Empty abstract base type for pharmacy presentation models.
 */
package org.kp.m.pharmacy.presentation.model;

public abstract class PharmacyModel {

}
