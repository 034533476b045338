/*
 * Empty abstract base class with no members or behavior of its own.
 */
package org.kp.m.memberserviceschat.di;

public abstract class ChatModuleBase {
}
