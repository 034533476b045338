/*
 * Bundles options for a participants request; every field has a default, so callers pass only what
 * differs.
 */
package org.kp.consumer.android.ivvsharedlibrary.model

data class ParticipantsRequestOptions(val uuid: String = "0", val source: String = "KP_MEMBER_MOBILE_APP_ANDROID",
                                      val isMuted: Boolean? = null, val event:String = "NONE", val displayName:String? = null)
