/*
 * Empty abstract base class with no members, so subclasses inherit nothing from it.
 */
package org.kp.m.messages.di;

public abstract class MessagesComponentBase {
}
