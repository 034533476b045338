/*
 * Returns the tasks repository from TasksRepository.getInstance, given the config holder from
 * AppConfigHolder.getInstance.
 */
package org.kp.consumer.android.ivvsharedlibrary

import android.content.Context
import org.kp.consumer.android.ivvsharedlibrary.data.source.AppConfigHolder
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository

object TasksRepositoryProvider {

    fun provideTasksRepository(context: Context): TasksRepository {
        return TasksRepository.getInstance(
            AppConfigHolder.getInstance()
        )
    }
}
