/*
 * Empty abstract base with no members; only subclasses can be instantiated.
 */
package org.kp.m.login.di;

public abstract class LoginScopeBase {

}
