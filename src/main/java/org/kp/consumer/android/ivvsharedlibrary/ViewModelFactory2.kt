/*
 * Creates the feature view models for a ViewModelProvider, all sharing one tasks repository held
 * by a single process-wide factory. getInstance builds that factory once from the repository
 * provider. create picks a constructor by testing the requested class, and passes the IO
 * dispatcher to the three models that take one.
 */
package org.kp.consumer.android.ivvsharedlibrary

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.Dispatchers
import org.kp.consumer.android.ivvsharedlibrary.data.source.TasksRepository
import org.kp.consumer.android.ivvsharedlibrary.features.ConferenceViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.chat.ChatViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.dialout.DialOutViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.hcaInvite.HcaInviteViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.participants.ParticipantsViewModel
import org.kp.consumer.android.ivvsharedlibrary.features.waitingRoom.WaitingRoomViewModel

@Suppress("UNCHECKED_CAST")
class ViewModelFactory2 private constructor(
		private val tasksRepository: TasksRepository
) : ViewModelProvider.NewInstanceFactory() {

	/**
	 * Passed to the conference, dial-out and invite view models, alongside the repository.
	 */
	private val ioDispatcher = Dispatchers.IO

	override fun <T : ViewModel> create(modelClass: Class<T>) =
			with(modelClass) {
				// Branches are tested top to bottom and the first match wins; asking for
				// ChatViewModel::class.java skips the first three and builds a ChatViewModel. Any
				// other class throws.
				when {
					isAssignableFrom(ConferenceViewModel::class.java) ->
						ConferenceViewModel(tasksRepository, ioDispatcher)
					isAssignableFrom(ParticipantsViewModel::class.java) ->
						ParticipantsViewModel(tasksRepository)
					isAssignableFrom(DialOutViewModel::class.java) ->
						DialOutViewModel(tasksRepository, ioDispatcher)
					isAssignableFrom(ChatViewModel::class.java) ->
						ChatViewModel(tasksRepository)
					isAssignableFrom(WaitingRoomViewModel::class.java) ->
						WaitingRoomViewModel(tasksRepository)
					isAssignableFrom(HcaInviteViewModel::class.java) ->
						HcaInviteViewModel(tasksRepository, ioDispatcher)
					else ->
						throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
				}
			} as T

	companion object {

		@Volatile
		private var INSTANCE: ViewModelFactory2? = null

		fun getInstance(application: Application): ViewModelFactory2 =
				INSTANCE ?: synchronized(ViewModelFactory2::class.java) {
					INSTANCE ?: ViewModelFactory2(
							TasksRepositoryProvider.provideTasksRepository(application.applicationContext))
							.also { INSTANCE = it }
				}
	}
}
