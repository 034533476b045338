/*
 * A ViewModel that only exposes the TasksRepository given to its constructor and has no members of
 * its own.
 */
package org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom

import androidx.lifecycle.ViewModel
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository

class WaitingRoomViewModel(val tasksRepository: TasksRepository) : ViewModel()
