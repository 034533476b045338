/*
 * Gathers environment configurations into one list. Each environment type becomes the library's
 * EnvironmentConfig through getMarioEnvironmentConfig, and all of them share a single Gson
 * instance. The last entry comes from LocalEnvironmentFactory and takes no Gson. The list is
 * rebuilt on every read rather than stored, so each access repeats all twenty-four conversions.
 */
package org.kp.m.configuration.environment

import com.google.gson.GsonBuilder
import org.kp.m.configuration.environment.local.Dev10Environment
import org.kp.m.configuration.environment.local.Dev3Environment
import org.kp.m.configuration.environment.local.Dev4Environment
import org.kp.m.configuration.environment.local.HppEnvironment
import org.kp.m.configuration.environment.local.HppIdcEnvironment
import org.kp.m.configuration.environment.local.HppNdcLocalEnvironmentConfig
import org.kp.m.configuration.environment.local.Hint10LocalEnvironmentConfig
import org.kp.m.configuration.environment.local.Hint1LocalEnvironmentConfig
import org.kp.m.configuration.environment.local.Hint2Environment
import org.kp.m.configuration.environment.local.HprevLocalEnvironmentConfig
import org.kp.m.configuration.environment.local.Hqa10LocalEnvironmentConfig
import org.kp.m.configuration.environment.local.HqabLocalEnvironmentConfig
import org.kp.m.configuration.environment.local.HqacLocalEnvironmentConfig
import org.kp.m.configuration.environment.local.HqaLocalEnvironmentConfig
import org.kp.m.configuration.environment.local.Hreg1LocalEnvironmentConfig
import org.kp.m.configuration.environment.local.Hreg2LocalEnvironmentConfig
import org.kp.m.configuration.environment.local.KpovEnvironment
import org.kp.m.configuration.environment.local.LocalEnvironmentFactory
import org.kp.m.configuration.environment.local.LisaEnvironment
import org.kp.m.configuration.environment.local.Prod10Environment
import org.kp.m.configuration.environment.local.ProdEnvironment
import org.kp.m.configuration.environment.local.ProdIdcOfflineEnvironment
import org.kp.m.configuration.environment.local.ProdNdcOfflineEnvironment
import org.kp.m.configuration.environment.local.VirtualServiceEnvironment
import org.kp.m.configuration.environment.local.getMarioEnvironmentConfig
import org.kp.mdk.kpmario.library.core.models.EnvironmentConfig

/**
 * As a Kotlin object this is a process-wide singleton that is set up on first use, so the Gson
 * below is created only once.
 */
object MarioEnvironments {
    /**
     * Built with no builder options, so it behaves as a default Gson; any naming or adapter change
     * here affects every entry that receives it.
     */
    private val gson = GsonBuilder()
        .create()

    /**
     * This is a custom getter, so each call builds a new List and calls all twenty-four factories
     * again; keep the result rather than reading the property in a loop. The order follows the
     * source, from Dev3 first to the LocalEnvironmentFactory entry last. Some entries call
     * getMarioEnvironmentConfig on a type's INSTANCE and others call it on the type directly, so a
     * new environment must follow the form its type uses.
     */
    val listOfEnvironments: List<EnvironmentConfig>
        get() = listOf(
            Dev3Environment.INSTANCE.getMarioEnvironmentConfig(gson),
            Dev4Environment.INSTANCE.getMarioEnvironmentConfig(gson),
            Dev10Environment.INSTANCE.getMarioEnvironmentConfig(gson),
            Hint1LocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            Hint2Environment.INSTANCE.getMarioEnvironmentConfig(gson),
            Hint10LocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            HppIdcEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            HppEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            HppNdcLocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            HprevLocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            Hqa10LocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            HqabLocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            HqacLocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            HqaLocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            Hreg1LocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            Hreg2LocalEnvironmentConfig.getMarioEnvironmentConfig(gson),
            LisaEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            KpovEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            Prod10Environment.INSTANCE.getMarioEnvironmentConfig(gson),
            ProdIdcOfflineEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            ProdEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            ProdNdcOfflineEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            VirtualServiceEnvironment.INSTANCE.getMarioEnvironmentConfig(gson),
            // "TEST": the app's own local environment, every URL on this machine (localhost, the
            // port of LocalEnvironmentFactory)
            LocalEnvironmentFactory.getMarioEnvironmentConfig()
        )
}
