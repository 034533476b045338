/*
 * Implements MessageListUseCase from six constructor-injected dependencies: kill switch,
 * entitlements, access levels, the messages module, local AEM content preferences and the message
 * store.
 */
package org.kp.m.messages.messagelist.usecase

import org.kp.m.core.access.AccessLevelProvider
import org.kp.mobile.core.aem.LocalAemContentPreferenceRepo
import org.kp.m.domain.entitlements.EntitlementRepository
import org.kp.m.domain.killswitch.KillSwitch
import org.kp.app.messages.MessageStore
import org.kp.app.messages.MessagesModule

/**
 * Being internal, it can only be constructed from this module, and every dependency is a private
 * constructor property that callers cannot reach.
 */
internal class MessageListUseCaseImpl(private val killSwitch: KillSwitch,
                                      private val entitlementsManager: EntitlementRepository,
                                      private val featureAccessManager: AccessLevelProvider,
                                      private val messagesModule: MessagesModule,
                                      private val localAemContentPreferenceRepo: LocalAemContentPreferenceRepo,
                                      private val messagesSingleton: MessageStore
) : MessageListUseCase
