/*
 * OAuth callbacks whose success delivers an OAuthSession, made serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

interface OAuthSessionHandler : OAuthHandler<OAuthSession>, Serializable
