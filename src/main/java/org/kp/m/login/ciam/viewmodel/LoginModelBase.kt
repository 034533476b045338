/*
 * Sealed root shared by AuthResult and LoginInitial, so when-expressions over it can be
 * exhaustive.
 */
package org.kp.m.login.ciam.viewmodel

sealed class LoginModelBase
