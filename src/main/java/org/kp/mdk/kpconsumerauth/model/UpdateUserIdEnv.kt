package org.kp.mdk.kpconsumerauth.model

import java.io.Serializable

/**
 * Where the update-user-id request goes: the endpoint and the environment label.
 */
class UpdateUserIdEnv(var envLabel: String, var endpoints: String) : Serializable
