/*
 * Models the active-chat response body as a plain list of chat items.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel

class ActiveChatResponse : ArrayList<ActiveChatResponseItem>()
