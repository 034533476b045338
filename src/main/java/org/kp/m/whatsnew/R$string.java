/*
 * Holds one static int id for the number_of_quantity string.
 */
package org.kp.m.whatsnew;

public final class R$string {
    public static int number_of_quantity = 2131954663;
}
