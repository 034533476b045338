/*
 * An abstract class whose only member is a public no-argument constructor.
 */
package org.kp.m.di;

public abstract class EmptyModule {

  public EmptyModule() {
  }
}
