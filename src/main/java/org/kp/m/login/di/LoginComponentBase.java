/*
 * Empty abstract class: it declares no members and cannot be instantiated directly.
 */
package org.kp.m.login.di;

public abstract class LoginComponentBase {
}
