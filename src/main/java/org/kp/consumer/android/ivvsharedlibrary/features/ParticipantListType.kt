/*
 * Gson type token that keeps the generic type List of nullable Participant available at runtime.
 */
package org.kp.consumer.android.ivvsharedlibrary.features

import com.google.gson.reflect.TypeToken

import org.kp.consumer.android.ivvsharedlibrary.model.Participant

class ParticipantListType : TypeToken<List<Participant?>>()
