/*
 * Empty abstract base class; it declares no fields or methods.
 */
package org.kp.m.fcm;

public abstract class FcmServiceBase {
}
