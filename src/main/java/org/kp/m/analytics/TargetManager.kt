package org.kp.m.analytics

import io.reactivex.Single
import org.kp.m.domain.models.user.CoverageInfo
import org.kp.m.domain.models.user.UserProfile2

/* A manager to control loading Adobe Target content from TnT */
interface TargetManager {
    /**
     * @param defaultExperience default content to return in case Adobe Target fails
     * @param boxName name of the TnT activity
     * @param url the env we are running in
     * @param user the current user
     * @param coverageInfo the current coverage info (nullable)
     * @param postMetrics post click metrics to TnT after loading the box
     * @param additionalOptions additional mbox parameters
     * @return observable target content from TnT
     */
    fun getTargetOptions(
        defaultExperience: String,
        boxName: String,
        url: String,
        user: UserProfile2,
        coverageInfo: CoverageInfo?,
        postMetrics: Boolean = true,
        additionalOptions: Map<String, String>? = null
    ): Single<String>
}
