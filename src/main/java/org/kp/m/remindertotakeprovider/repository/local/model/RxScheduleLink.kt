/*
 * Pairs one prescription number with one schedule id; equality is by reference.
 */
package org.kp.m.remindertotakeprovider.repository.local.model

class RxScheduleLink(
    val rxNumber: String,
    val scheduleId: String
) {
  companion object
}
