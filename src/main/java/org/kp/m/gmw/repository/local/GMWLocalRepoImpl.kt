/*
 * Keeps GMW task content in SharedPreferences as one JSON object keyed by task name. It is written
 * from a list and read back as a map.
 */
package org.kp.m.gmw.repository.local

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.kp.m.gmw.repository.remote.responsemodel.TaskModel

class GMWLocalRepoImpl(private val gson: Gson, private val sharedPreferences: SharedPreferences) : GmwTaskContentStore {

    override fun getLocalGMWTaskContent(): Map<String, TaskModel>? {
        val gmwTaskResponseText: String? = sharedPreferences.getString(GMW_TASK_RESPONSE, null)
        gmwTaskResponseText?.let {
            // A TypeToken keeps the map's generic types, so Gson decodes the values as TaskModel.
            val type = object : TypeToken<Map<String, TaskModel>>() {}.type
            return gson.fromJson(gmwTaskResponseText, type)
        }
        return null
    }

    override fun saveLocalGMWTaskContent(taskList: List<TaskModel>) {
        // Keys are trimmed names. When two tasks trim to the same name, as with "Step " and
        // "Step", the later task in the list replaces the earlier one.
        val hashMapTasks: Map<String, TaskModel> = taskList.associateBy({ it.name.trim() }, { it })
        val gmwTaskResponseText: String = gson.toJson(hashMapTasks.toMap())
        sharedPreferences.edit().putString(GMW_TASK_RESPONSE, gmwTaskResponseText).apply()
    }

    companion object {
        private const val GMW_TASK_RESPONSE = "GMW_TASK_RESPONSE"
    }
}
