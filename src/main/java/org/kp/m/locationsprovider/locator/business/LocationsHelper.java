package org.kp.m.locationsprovider.locator.business;

import android.content.Context;
import android.location.Location;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.kp.m.commons.model.locator.PhoneDirectoryEntry;
import org.kp.m.commons.model.Region2;
import org.kp.mobile.core.R;
import org.kp.m.domain.TextUtils2;
import org.kp.m.locationsprovider.locator.model.FavoriteFacility;
import org.kp.mdk.log.KaiserDeviceLog;
import org.kp.mdk.log.KaiserLogComponentProvider;

/**
 * The purpose of this class is to hold shared Locator hardcoded configurations objects e.g -constant, list of regions and methods that work with them
 */
public class LocationsHelper {

  /**
   * One degree of latitude is taken as 69 miles. Longitude uses one fixed value for every
   * latitude, so the derived bounds are approximate.
   */
  private static final float MILES_PER_DEGREE_LATITUDE = 69.0f;
  private static final float MILES_PER_DEGREE_LONGITUDE = 54.6f;
  /**
   * Shared by every static lookup here. Null until setRegions is called, and each lookup then
   * returns null or false.
   */
  public static ArrayList<Region2> regions;
  /**
   * Added the generic static function to calculate the distance from end point to the start
   * point.
   *
   * @param startLatitude  Start Latitude
   * @param startLongitude Start Longitude
   * @param endLatitude    End Latitude
   * @param endLongitude   End Longitude
   * @return Distance from start point to end point in miles
   */
  public static Double calculateDistanceBetweenLocations(final double startLatitude,
                                                         final double startLongitude,
                                                         final double endLatitude,
                                                         final double endLongitude) {
    Double distance = null;
    try {
      final float[] mResults = new float[3];
      Location.distanceBetween(startLatitude, startLongitude, endLatitude, endLongitude, mResults);
      // distanceBetween fills in metres, and 0.000621371 converts metres to miles. For example,
      // 1609.34 m gives about 1.0 mile. Returns null when the calculation throws.
      distance = mResults[0] * 0.000621371;
    } catch (Exception e) {
      KaiserLogComponentProvider.getKaiserDeviceLog().w("LocationProvider:LocationsHelper", "Could not calculate distance!!" + " Error: " + e.getMessage());
    }
    return distance;
  }

  /**
   * Names must be applied before sorting, because the sort compares names. A null list or a region
   * left without a name makes the sort throw.
   */
  public static void setRegions(ArrayList<Region2> regions, Context ctx) {
    LocationsHelper.regions = regions;
    LocationsHelper.applyRegionNames(ctx);
    sortRegions();
  }

  /**
   * Matches ids case-insensitively. Ids not listed keep their current name. A region with a null
   * id throws.
   */
  public static void applyRegionNames(Context ctx) {
    if (regions != null) {
      for (Region2 region : regions) {
        final String regionName = region.getmID();
        if (regionName.equalsIgnoreCase("SCA")) {
          region.setmName(ctx.getResources().getString(R.string.region_sca));
        } else if (regionName.equalsIgnoreCase("MRN")) {
          region.setmName(ctx.getResources().getString(R.string.region_mrn));
        } else if (regionName.equalsIgnoreCase("COL")) {
          region.setmName(ctx.getResources().getString(R.string.region_col));
        } else if (regionName.equalsIgnoreCase("KNW")) {
          region.setmName(ctx.getResources().getString(R.string.region_knw));
        } else if (regionName.equalsIgnoreCase("MID")) {
          region.setmName(ctx.getResources().getString(R.string.region_mid));
        } else if (regionName.equalsIgnoreCase("GGA")) {
          region.setmName(ctx.getResources().getString(R.string.region_gga));
        } else if (regionName.equalsIgnoreCase("HAW")) {
          region.setmName(ctx.getResources().getString(R.string.region_haw));
        } else if (regionName.equalsIgnoreCase("WA")) {
          region.setmName(ctx.getResources().getString(R.string.region_wa));
        }
      }
    }
  }

  /**
   * Sorts regions by name.
   */
  @VisibleForTesting
  public static void sortRegions() {
    // Requires regions to be non-null and every name to be non-null.
    Comparator<Region2> comparator = ((lhs, rhs) -> compareRegionsByName(lhs, rhs));

    Collections.sort(regions, comparator);
  }

  /**
   * Compares two regions by name
   *
   * @param region           the {@link Region2} that is being compared to {@code compareTo}
   * @param compareTo        the {@link Region2} that is being used for a comparison
   */
  public static int compareRegionsByName(Region2 region, Region2 compareTo) {
    return region.getmName().compareTo(compareTo.getmName());
  }

  /**
   * Example: 69 miles gives 1.0 degree, and 10 miles gives about 0.145.
   */
  public static float milesToLatitudeDegrees(final int miles) {
    return miles / MILES_PER_DEGREE_LATITUDE;
  }

  public static float milesToLongitudeDegrees(final int miles) {
    return miles / MILES_PER_DEGREE_LONGITUDE;
  }

  /**
   * For a given bounds and zoom level, return the needed zoom level.
   *
   * @param requestedZoom         The originally requested zoom level
   * @param distanceLatitudeMiles The N-S distance in miles
   * @return requested zoom level, after adjusting for a full screen of map
   */
  public static int findZoomLevel(final int requestedZoom, final int distanceLatitudeMiles, final int depthOfCurrentRecursion) {
    // Zero distance is replaced by 24901. The function counts halvings until the distance is at
    // most requestedZoom * 3. Example: zoom 10 with 100 miles goes 100, then 50, then 25,
    // returning depth + 2. requestedZoom must be positive: otherwise the distance settles at 1 and
    // the recursion never ends.
    final int distanceTotalMiles = distanceLatitudeMiles != 0 ? distanceLatitudeMiles : 24901;
    if (distanceTotalMiles > (requestedZoom * 3)) {
      return findZoomLevel(requestedZoom, (int) Math.round(distanceTotalMiles / 2.0), depthOfCurrentRecursion + 1);
    } else {
      return depthOfCurrentRecursion;
    }
  }

  /**
   * Checks if a facility with given coordinates falls within the given bounds
   *
   * @param latitude  Latitude of the facility
   * @param longitude Longitude of the facility
   * @param bounds    Object representing the bounds to check
   * @return True If the facility falls within the bounds, false otherwise
   */
  public static boolean isFacilityInBounds(float latitude, float longitude,
                                           FacilityBounds bounds) {
    // top holds the lower latitude and bottom the higher one (see getBoundsByCenter). Edges count
    // as inside.
    return (latitude >= bounds.getTopBound()) && (latitude <= bounds.getBottomBound())
        && (longitude >= bounds.getLeftBound()) && (longitude <= bounds.getRightBound());
  }

  /**
   * Example: a radius of 69 gives latitude ±1.0 and longitude ±69/54.6, about ±1.26.
   */
  public static FacilityBounds getBoundsByCenter(float latitude, float longitude, int radius) {
    FacilityBounds bounds = new FacilityBounds();
    bounds.left = longitude - milesToLongitudeDegrees(radius);
    bounds.right = longitude + milesToLongitudeDegrees(radius);
    bounds.top = latitude - milesToLatitudeDegrees(radius);
    bounds.bottom = latitude + milesToLatitudeDegrees(radius);
    return bounds;
  }

  /**
   * Access point for KP's version of GeoCoding.
   *
   * @param zipcode              Zipcode to be resolved into Address.
   * @param region               Region code of the user's current region (optional)
   * @param ctx                  The Calling Activity's context for keeping track of if things have been canceled
   * @param addressListener      A receiver for when the GeoCoding finishes
   * @param kaiserDeviceLog The logger instance.
   */
  public static void getLatLongFromZipCode(final String zipcode, final String region, final Context ctx, final LocationAddressListener addressListener,
                                           KaiserDeviceLog kaiserDeviceLog) {
    // An unknown region code throws from RegionType.valueOf before the task starts. The result
    // reaches addressListener.
    GeocoderTask geocoderTask = new GeocoderTask(ctx, addressListener, zipcode, getRegionNameForGeoCoder(region), kaiserDeviceLog);
    geocoderTask.execute();
  }

  /**
   * Identify the Region based on the latitude and longitude
   *
   * @param lat Latitude
   * @param lng Longitude
   * @return Returns the Region Code
   */
  public static String getRegion(float lat, float lng) {
    String defaultRegion = null;
    Region2 region = null;
    if (regions != null) {
      for (int regionCount = 0; regionCount < regions.size(); regionCount++) {
        region = regions.get(regionCount);
        // Strict comparisons, so a point exactly on a region edge matches nothing. The first match
        // in list order wins, which is name order after setRegions. Returns null if nothing
        // matches.
        if ((lat < region.getmMaxLatitude() && lat > region.getmMinLatitude())
            && (lng < region.getmMinLongitude() && lng > region.getmMaxLongitude())) {
          defaultRegion = region.getmID();
          break;
        }
      }
    }
    return defaultRegion;
  }

  /**
   * Indicates whether the coordinates fall inside a region whose UI version is 2.
   */
  public static boolean isNewUIEnabled(double lat, double lng) {
    if (regions != null) {
      for (int regionCount = 0; regionCount < regions.size(); regionCount++) {
        final Region2 currentRegion = regions.get(regionCount);
        // Any region that contains the point and has UI version 2 counts, not only the first
        // region that contains it.
        if ((lat < currentRegion.getmMaxLatitude() && lat > currentRegion.getmMinLatitude())
            && (lng < currentRegion.getmMinLongitude() && lng > currentRegion.getmMaxLongitude())
            && currentRegion.getmUIVersion() == 2) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Indicates whether the location falls inside a region with the new UI enabled.
   */
  public static boolean isAColoradoUser(@Nullable Location loc) {
    boolean isAColoradoUser = false;
    // A null location gives false.
    if (loc !=null) {
      isAColoradoUser = isNewUIEnabled(loc.getLatitude(),loc.getLongitude());
    }

    return isAColoradoUser;
  }

  /**
   * Gets the name of the region with the given code.
   *
   * @param regionId Region Code
   * @return Returns the Region Name
   */
  public static String getRegionName(String regionId) {
    String regionName = null;
    Region2 region;
    if (regions != null) {
      for (int count = 0; count < regions.size(); count++) {
        region = regions.get(count);
        // Case-insensitive. Returns null when no region has the id.
        if (region.getmID().equalsIgnoreCase(regionId)) {
          regionName = region.getmName();
          break;
        }
      }
    }
    return regionName;
  }

  /**
   * Gets the configured regions.
   *
   * @return Array List containing the regions.
   */
  public static ArrayList<Region2> getRegions() {
    // Returns the shared list itself, so changes made by a caller affect all the static lookups.
    return regions;
  }

  /**
   * Orders phone numbers by their order number.
   *
   * @return A Comparator to use for comparing phone numbers
   */
  public static Comparator<PhoneDirectoryEntry> getTelephoneNumberComparator() {

    return new Comparator<PhoneDirectoryEntry>() {
      @Override
      public int compare(PhoneDirectoryEntry n1, PhoneDirectoryEntry n2) {
        // Ascending by order number. Explicit comparisons are used instead of subtraction, which
        // avoids overflow.
        return n1.getOrderNumber() > n2.getOrderNumber() ? 1 : (n1.getOrderNumber() < n2.getOrderNumber() ? -1 : 0);
      }
    };
  }

  public static double roundDown(float decimal) {
    // Truncates toward zero to one decimal: 3.47 becomes 3.4 and -3.47 becomes -3.4.
    return ((long) (decimal * 10.0)) / 10.0;
  }

  /**
   * Converts a region code to the region name the geocoder accepts.
   */
  public static String getRegionNameForGeoCoder(String region) {
    String regionSubstitued = "";
    // Blank input skips the lookup. valueOf is case-sensitive and throws IllegalArgumentException
    // for names it does not know.
    if (!TextUtils2.isKpBlank(region)) {
      regionSubstitued = RegionType.valueOf(region).getRegionType();
    }
    return regionSubstitued;
  }

  /**
   * Sorts in place by state, then city, name, facility id and department indicator.
   */
  public void sortFacilities(List<FavoriteFacility> results) {
    Collections.sort(results, new CompositeFacilityComparator(new FacilityStateComparator(), new FacilityCityComparator(), new FacilityNameComparator(),
        new FacilityIdComparator(), new DepartmentIndicatorComparator()));
  }

  public class CompositeFacilityComparator implements Comparator<FavoriteFacility> {
    public List comparators;

    @SafeVarargs
    public CompositeFacilityComparator(Comparator<FavoriteFacility>... comparators) {
      this.comparators = Arrays.asList(comparators);
    }

    @Override
    public int compare(FavoriteFacility facility1, FavoriteFacility facility2) {
      // The first non-zero result decides. With no comparators, every pair compares equal.
      int result;
      for (Comparator<FavoriteFacility> comparator : (List<Comparator<FavoriteFacility>>) comparators) {
        result = comparator.compare(facility1, facility2);
        if (result != 0) {
          return result;
        }
      }
      return 0;
    }
  }
  public class FacilityStateComparator implements Comparator<FavoriteFacility> {
    @Override
    public int compare(FavoriteFacility facility1, FavoriteFacility facility2) {
      return facility1.getState().compareTo(facility2.getState());
    }
  }

  public class FacilityCityComparator implements Comparator<FavoriteFacility> {
    @Override
    public int compare(FavoriteFacility facility1, FavoriteFacility facility2) {
      return facility1.getCity().compareTo(facility2.getCity());
    }
  }

  public class FacilityNameComparator implements Comparator<FavoriteFacility> {
    @Override
    public int compare(FavoriteFacility facility1, FavoriteFacility facility2) {
      return facility1.getFacilityName().compareTo(facility2.getFacilityName());
    }
  }

  public class FacilityIdComparator implements Comparator<FavoriteFacility> {
    @Override
    public int compare(FavoriteFacility facility1, FavoriteFacility facility2) {
      // Compares ids as strings, so 10 sorts before 9.
      return String.valueOf(facility1.getFacilityId()).compareTo(String.valueOf(facility2.getFacilityId()));
    }
  }

  public class DepartmentIndicatorComparator implements Comparator<FavoriteFacility> {
    @Override
    public int compare(FavoriteFacility facility1, FavoriteFacility facility2) {
      int returnVal = 0;
      // Two departments of the same facility are ordered by department name. When only facility2
      // has the indicator, facility1 sorts first.
      if (facility1.getFacilityId() == facility2.getFacilityId() && facility1.getDepartmentIndicator()
          && facility2.getDepartmentIndicator()) {
        returnVal = facility1.getDepartmentName().compareTo(facility2.getDepartmentName());
      } else {
        if (!facility1.getDepartmentIndicator()) {
          returnVal = -1;
        } else if (facility1.getDepartmentIndicator() && !facility2.getDepartmentIndicator()) {
          returnVal = 1;
        } else if (facility1.getDepartmentIndicator() && facility2.getDepartmentIndicator()) {
          returnVal = 0;
        }
      }
      return returnVal;
    }
  }

  /**
   * Fields are public and are set directly by getBoundsByCenter. Values are in degrees.
   */
  public static class FacilityBounds {
    public float left;
    public float right;
    public float top;
    public float bottom;

    public float getBottomBound() {
      return bottom;
    }

    public float getLeftBound() {
      return left;
    }

    public float getRightBound() {
      return right;
    }

    public float getTopBound() {
      return top;
    }
  }
}
