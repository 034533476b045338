/*
 * Empty interface for the message-list use case that declares no methods.
 */
package org.kp.m.messages.messagelist.usecase;

public interface MessageListUseCase {
}
