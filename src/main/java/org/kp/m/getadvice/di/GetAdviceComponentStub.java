/*
 * Empty abstract class with no members; it declares no behavior.
 */
package org.kp.m.getadvice.di;

public abstract class GetAdviceComponentStub {
}
