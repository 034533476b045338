/*
 * Declares an abstract class with no members, usable only as a common supertype.
 */
package org.kp.m.settings.repository.remote.responsemodel;

public abstract class ResponseModel {
}
