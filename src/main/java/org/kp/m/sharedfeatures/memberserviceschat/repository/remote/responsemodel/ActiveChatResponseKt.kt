/*
 * Treats an active-chat response as valid only when it holds at least one item.
 */
package org.kp.m.sharedfeatures.memberserviceschat.repository.remote.responsemodel

fun ActiveChatResponse.isValid(): Boolean = this.isNotEmpty()
