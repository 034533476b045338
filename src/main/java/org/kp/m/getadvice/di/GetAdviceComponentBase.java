/*
 * Empty abstract class with no members or behavior of its own.
 */
package org.kp.m.getadvice.di;

public abstract class GetAdviceComponentBase {
}
