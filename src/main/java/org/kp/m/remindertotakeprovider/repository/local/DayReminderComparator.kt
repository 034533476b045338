/*
 * Orders Reminders by ascending frequency; if either side is null, the pair counts as equal and 0
 * is returned.
 */
package org.kp.m.remindertotakeprovider.repository.local

class DayReminderComparator : Comparator<Reminders> {

    override fun compare(o1: Reminders?, o2: Reminders?): Int {
        o1?.let { object1 ->
            o2?.let { object2 ->
                return compareValues(object1.frequency, object2.frequency)
            }
        }
        return 0
    }
}
