/*
 * Subclass of PrescriptionDetails that adds no members, giving BFF data its own type.
 */
package org.kp.m.pharmacy.data.bff.model;

import org.kp.m.pharmacy.data.model.PrescriptionDetails;

public class PrescriptionBFFDetails extends PrescriptionDetails {
}
