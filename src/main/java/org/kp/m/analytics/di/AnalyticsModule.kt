/*
 * Factory functions that hand out the analytics implementations: the analytics and Quantum Metric
 * managers are shared singleton objects, while each Blue Triangle or Target call builds a new
 * instance.
 */
package org.kp.m.analytics.di

import android.content.Context
import org.kp.m.analytics.AnalyticsManager
import org.kp.m.analytics.AnalyticsManager2
import org.kp.m.analytics.BlueTriangleManager
import org.kp.m.analytics.BlueTriangleManagerImpl
import org.kp.m.analytics.TargetManager
import org.kp.m.analytics.TargetManagerImpl
import org.kp.m.analytics.quantum.QuantumMetricManager
import org.kp.m.analytics.quantum.QuantumMetricManagerImpl
import org.kp.m.configuration.BuildConfiguration

object AnalyticsModule {

    /**
     * AnalyticsManager and QuantumMetricManagerImpl are objects, so every call returns the
     * same instance.
     */
    fun providesAnalyticsManager(): AnalyticsManager2 = AnalyticsManager

    /**
     * Each new BlueTriangleManagerImpl runs Tracker.init again in its constructor, so repeated
     * calls re-initialize the tracker.
     */
    fun providesBlueTriangleManager(buildConfiguration: BuildConfiguration, context: Context): BlueTriangleManager = BlueTriangleManagerImpl(buildConfiguration, context)

    fun providesQuantumMetricManager(): QuantumMetricManager = QuantumMetricManagerImpl

    fun providesTargetManager(buildConfiguration: BuildConfiguration): TargetManager {
        return TargetManagerImpl()
    }
}
