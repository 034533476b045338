/*
 * Declares an empty abstract class with no fields, methods or constructors.
 */
package com.brivitra.patientengagement.authentication.login.utilities;

public abstract class LoginUtilityBaseX {
}
