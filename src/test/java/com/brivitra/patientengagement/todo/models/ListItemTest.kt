package com.brivitra.patientengagement.todo.models

import android.os.Parcel
import com.brivitra.patientengagement.todo.tasks.DayCompleteItem
import com.brivitra.patientengagement.todo.tasks.DueDateHeader
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializer
import java.util.Date
import java.util.TimeZone
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * To-do: the to-do list model the task screens read. The main list (today's part) shows
 * today's open entries under today's header and ends with the row that sums today up; finished
 * entries show only with "show finished tasks"; overdue and future entries are counted for the
 * links to their own lists.
 */
@RunWith(RobolectricTestRunner::class)
class ListItemTest {

    private val gson = GsonBuilder()
        .registerTypeAdapter(Date::class.java, JsonDeserializer { json, _, _ -> Date(json.asLong) })
        // a task's schedule time zones: the JVM does not let Gson reflect into TimeZone
        .registerTypeAdapter(TimeZone::class.java, JsonDeserializer { json, _, _ -> TimeZone.getTimeZone(json.asString) })
        .create()

    private fun visit(csn: String, daysFromNow: Int, eCheckInStatus: Int): Appointment2 {
        val start = System.currentTimeMillis() + daysFromNow * 86_400_000L
        return gson.fromJson("""{"CSN":"$csn","StartDate":$start,"ECheckInStatus":$eCheckInStatus}""", Appointment2::class.java)
    }

    private fun rows(list: ListItem, showAll: Boolean) =
        (0 until list.getCount(showAll, false, false, false, true)).map { list.getItem(showAll, false, false, false, true, it) }

    @Test
    fun mainListShowsTodaysOpenEntriesAndCountsTheOthers() {
        val today = visit("today", 0, 0)
        val todayDone = visit("done", 0, 2)
        val list = ListItem()
        list.loadItems(null, listOf(visit("past", -3, 0), today, todayDone, visit("next", 5, 0)), null, null, null, null, null, null)

        val open = rows(list, false)
        assertEquals(3, open.size)
        assertTrue(open[0] is DueDateHeader)
        assertTrue(open[1].isSameTask(today))
        val summary = open[2] as DayCompleteItem
        assertEquals(listOf(2, 1, 1), listOf(summary.total, summary.completed, summary.overdue))

        assertEquals(4, rows(list, true).size)
        assertEquals(1, list.overdueCount)
        assertEquals(1, list.futureCount)
    }

    @Test
    fun aMedsBucketKeepsItsDoseGroupsAndWhichAreDiscontinuedThroughAParcel() {
        // a bucket with a dose group and a discontinued one (Gson skips the bucket's constructor, so the JSON gives its lists)
        val bucket = gson.fromJson("""{"Tasks":[],"CompositeItems":[{},{"IsDiscontinued":true}],"MedicationEntries":[]}""", MedicationTask::class.java)
        val parcel = Parcel.obtain().apply { bucket.writeToParcel(this, 0); setDataPosition(0) }

        assertEquals(listOf(false, true), MedicationTask.CREATOR.createFromParcel(parcel).compositeItems.map { it.isDiscontinued })
    }
}
