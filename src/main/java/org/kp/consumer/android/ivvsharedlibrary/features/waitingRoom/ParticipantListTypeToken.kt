/*
 * Captures the generic type MutableList<Participant?> so that Gson can deserialize JSON into that
 * list type.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import com.google.gson.reflect.TypeToken
import org.kp.consumer.android.ivvsharedlibrary.model.Participant

class ParticipantListTypeToken : TypeToken<MutableList<Participant?>>()
