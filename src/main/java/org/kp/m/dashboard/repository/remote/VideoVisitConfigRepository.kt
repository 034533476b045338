/*
 * Implements VideoVisitConfigPopulator by writing a debug log line and running a video visit
 * configuration task through VideoVisitConfigLoader. The loader is built from the injected
 * context, session manager, build configuration and logger.
 */
package org.kp.m.dashboard.repository.remote

import android.content.Context
import org.kp.m.appts.util.VideoVisitConfigLoader
import org.kp.m.commons.SessionManager
import org.kp.m.configuration.BuildConfiguration
import org.kp.mdk.log.KaiserDeviceLog

/**
 * Runs the video visit configuration task.
 */
class VideoVisitConfigRepository(
    private val context: Context,
    private val sessionManager: SessionManager,
    private val buildConfiguration: BuildConfiguration,
    private val kaiserDeviceLog: KaiserDeviceLog
) : VideoVisitConfigPopulator {
    override fun populateVideoVisitConfig() {
        kaiserDeviceLog.d(TAG, "Run IVV configuration task")
        // A new loader is built on every call, so no loader instance is reused between calls.
        VideoVisitConfigLoader(
            context,
            null,
            sessionManager,
            buildConfiguration,
            kaiserDeviceLog
        ).runVVConfigurationTask(false)
    }

    companion object {
        /**
         * Tag passed to kaiserDeviceLog for the debug line written before each configuration run.
         */
        private const val TAG = "App:VideoVisitConfigRepositoryImpl"
    }
}
