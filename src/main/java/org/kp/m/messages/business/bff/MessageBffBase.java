/*
 * An empty abstract class with no members and no behavior.
 */
package org.kp.m.messages.business.bff;

public abstract class MessageBffBase {
}
