/*
 * Dagger module whose companion supplies the module's shared preferences, the DAOs taken from
 * FacilityLocationDatabase and OnPremDatabase, a LocationDatabaseHelper and the on-prem beacon
 * settings. No provider carries a scope annotation, so Dagger calls it again for each injection it
 * serves.
 */
package org.kp.m.locationsprovider.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconNotificationRepo
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremBeaconSettings
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremDatabase
import org.kp.m.locationsprovider.arrivalnotification.local.OnPremPayloadDao
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityDao
import org.kp.m.locationsprovider.locationdb.repository.local.FacilityLocationDatabase
import org.kp.m.commons.provider.locations.LocationDatabaseHelper
import org.kp.mdk.log.KaiserDeviceLog

@Module
abstract class LocationsProviderModule {
    @Module
    companion object{
        @Provides
        @JvmStatic
        fun provideSharedPreference(context: Application): SharedPreferences {
            // Opens the private preference file kp_pref_username from the Application binding.
            return context.getSharedPreferences("kp_pref_username", Context.MODE_PRIVATE)
        }

        @Provides
        fun provideFacilityDao(context: Context): FacilityDao {
            return FacilityLocationDatabase.getDatabase(context).facilityDao
        }

        @Provides
        fun provideOnPremPayload(context: Context): OnPremPayloadDao {
            return OnPremDatabase.getDatabase(context).getOnPremPayloadDao()
        }

        @Provides
        fun providesLocationDatabaseHelper(application: Application,kaiserDeviceLog:KaiserDeviceLog): LocationDatabaseHelper {
            return LocationDatabaseHelper(application ,kaiserDeviceLog)
        }

        @Provides
        fun providesOnPremBeaconNotificationLocalRepo(): OnPremBeaconSettings {
            // Every injection of OnPremBeaconSettings gets this same INSTANCE.
            return OnPremBeaconNotificationRepo.INSTANCE
        }
    }
}
