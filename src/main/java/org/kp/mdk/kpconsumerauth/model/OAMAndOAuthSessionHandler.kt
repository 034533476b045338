/*
 * OAuth callbacks whose success carries no session value, made serializable.
 */
package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

interface OAMAndOAuthSessionHandler : OAuthHandler<Unit>, Serializable
