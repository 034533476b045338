/*
 * Declares an empty abstract class with no fields or methods.
 */
package org.kp.m.memberserviceschat.di;

public abstract class DiBase {

}
