package org.kp.m.rxtransfer.data.model;

/**
 * Final subtype of RxModel with no members; equality is by reference.
 */
public final class RxMedicationsModel extends RxModel {
}
