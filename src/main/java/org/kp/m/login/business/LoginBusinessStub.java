/*
 * Declares an empty public class with no fields or methods.
 */
package org.kp.m.login.business;

public class LoginBusinessStub {
}
