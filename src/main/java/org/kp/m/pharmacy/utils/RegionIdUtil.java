/*
 * Looks up a region id by scanning a string-array resource whose entries are JSON objects, each
 * with a "code" and an "id". It returns the id of the first entry whose code matches the given
 * region code, ignoring case.
 */
package org.kp.m.pharmacy.utils;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;
import org.kp.mdk.log.KaiserDeviceLog;

public abstract class RegionIdUtil {
/*
*
* This method will give required regionId   by matching current region
* code string to from  region_id_array  by parsing.
 *
* @param currentRegionCode : current region code
* @param kaiserDeviceLog   : for loggign purpose
* @return                 return regionId
* */

    public static String getRegionId(Context context, String currentRegionCode, KaiserDeviceLog kaiserDeviceLog) {
        // The result stays "" when no entry matches or any step fails, so callers get an empty
        // string rather than null.
        String regionId = "";
        try {

            String[] regionArray = context.getResources().getStringArray(org.kp.m.pharmacy.R.array.region_id_array);

            if (regionArray != null && regionArray.length > 0) {
                for (int index = 0; index < regionArray.length; index++) {
                    // A malformed entry is logged and skipped, so one bad element does not stop
                    // the scan.
                    try {
                        JSONObject regionObject = new JSONObject(regionArray[index]);
                        String code = regionObject.optString("code");
                        if (null != code && currentRegionCode.equalsIgnoreCase(code)) {
                            regionId = regionObject.optString("id");
                            break;
                        }

                    } catch (JSONException e) {
                        kaiserDeviceLog.w("Pharmacy:RegionUtil", "Error occurred while parsing the region.", e);
                    }
                }
            }
        } catch (Exception e) {
            kaiserDeviceLog.w("Pharmacy:RegionUtil", "Error occurred while parsing the region.", e);
        }

        return regionId;
    }
}
