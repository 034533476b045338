/*
 * Describes a frequency day read from the JSON keys id and name. Both setters are private, so
 * values come only from deserialization, and equality compares both fields.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

import com.google.gson.annotations.SerializedName

class FrequencyDay {
  @SerializedName("id")
  var id: String? = null
    private set

  @SerializedName("name")
  var name: String? = null
    private set

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FrequencyDay) return false

    if (id != other.id) return false
    if (name != other.name) return false

    return true
  }

  override fun hashCode(): Int {
    // A null field hashes to 0.
    var result = id.hashCode()
    result = 31 * result + name.hashCode()
    return result
  }

  override fun toString(): String {
    return "FrequencyDayModel(id=$id, name=$name)"
  }
}
