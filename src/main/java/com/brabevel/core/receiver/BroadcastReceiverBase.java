/*
 * Empty abstract type with no members and no behaviour of its own.
 */
package com.brabevel.core.receiver;

public abstract class BroadcastReceiverBase {
}
