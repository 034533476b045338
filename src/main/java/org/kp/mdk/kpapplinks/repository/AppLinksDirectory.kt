/*
 * Builds the list of app links shown to the user from every AvailableApps entry, leaving out the
 * entry whose id matches the running app's package name. The finished list is sorted by appName.
 */
package org.kp.mdk.kpapplinks.repository

import android.content.Context
import org.kp.mdk.kpapplinks.model.AppLink

class AppLinksDirectory(context: Context) : ArrayList<AppLink>()  {

    init {
       populateList(context)
    }

    private fun populateList(context: Context){

        val currentAppId: String? = context.packageName;

        if (currentAppId != null)
        {

            for (apps in AvailableApps.values())
            {
                // Comparing the id's string form with the package name drops only the entry for
                // the app that is running now.
                if (apps.value.id.toString() != context.packageName )
                {
                    add(apps.value)
                }
            }
        }else
        {
            for (apps in AvailableApps.values())
            {
                add(apps.value)
            }
        }
        // Lists of zero or one entry are already in order, so sorting is skipped.
        if (size > 1 ) { sortWith(NameComparator()) }
    }

    class NameComparator : Comparator<AppLink> {
        override fun compare(o1: AppLink, o2: AppLink): Int = compareValues(o1.appName, o2.appName)

    }

}
