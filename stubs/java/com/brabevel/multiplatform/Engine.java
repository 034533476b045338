/*
 * Serves each former native call from one fixed in-memory site (Model's site and POIs) and from
 * static state that all callers share, with no native code and no network; the native library
 * instead loads site content and works out positions and routes itself.
 */
package com.brabevel.multiplatform;

import android.util.Log;

import com.brabevel.core.configuration.MutableConfiguration;
import com.brabevel.core.geometry.GeoCircle;
import com.brabevel.core.geometry.GeoPoint;
import com.brabevel.core.geometry.GeoPolygon;
import com.brabevel.core.geometry.GeometryType;
import com.brabevel.core.management.AppStateManager;
import com.brabevel.core.management.ConfigurationManager;
import com.brabevel.core.management.DataManager;
import com.brabevel.core.management.Pointr;
import com.brabevel.core.management.PositionManager;
import com.brabevel.core.management.UserSession;
import com.brabevel.core.management.models.Building;
import com.brabevel.core.management.models.DataType;
import com.brabevel.core.management.models.Level;
import com.brabevel.core.management.models.Site;
import com.brabevel.core.map.models.PTRPoiDaySchedule;
import com.brabevel.core.pathfinding.PathManager;
import com.brabevel.core.pathfinding.model.LiveDirection;
import com.brabevel.core.pathfinding.model.LiveDirectionType;
import com.brabevel.core.pathfinding.model.Path;
import com.brabevel.core.pathfinding.model.PathDirection;
import com.brabevel.core.pathfinding.model.PathDirectionType;
import com.brabevel.core.pathfinding.model.PathNode;
import com.brabevel.core.pathfinding.session.PathSession;
import com.brabevel.core.pathfinding.session.PathSessionListener;
import com.brabevel.core.pathfinding.session.PathSessionState;
import com.brabevel.core.poi.models.Poi;
import com.brabevel.core.poi.models.PoiCategory;
import com.brabevel.core.positioning.model.BoundingBox;
import com.brabevel.core.positioning.model.CalculatedLocation;
import com.brabevel.core.positioning.model.Location;
import com.brabevel.core.positioning.model.LocationAware;
import com.brabevel.core.positioning.model.PositioningTypes;
import com.brabevel.core.util.CppSharedPtr;
import com.brabevel.multiplatform.Model.BuildingRec;
import com.brabevel.multiplatform.Model.CategoryRec;
import com.brabevel.multiplatform.Model.ConfigRec;
import com.brabevel.multiplatform.Model.ContainerRec;
import com.brabevel.multiplatform.Model.DirectionRec;
import com.brabevel.multiplatform.Model.FeatureRec;
import com.brabevel.multiplatform.Model.GeoRec;
import com.brabevel.multiplatform.Model.GroupRec;
import com.brabevel.multiplatform.Model.LevelRec;
import com.brabevel.multiplatform.Model.ListenerRec;
import com.brabevel.multiplatform.Model.LocRec;
import com.brabevel.multiplatform.Model.ManagerRec;
import com.brabevel.multiplatform.Model.NodeRec;
import com.brabevel.multiplatform.Model.PathRec;
import com.brabevel.multiplatform.Model.PoiRec;
import com.brabevel.multiplatform.Model.SectionRec;
import com.brabevel.multiplatform.Model.SessionRec;
import com.brabevel.multiplatform.Model.SiteRec;

import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Stand-in for the native library "multiplatform" (not served): the answers of the stand-in
 * positioning engine, by former JNI method ("Class.method"; "*.method" for a method every manager
 * has).
 */
final class Engine {
    private static final int INVALID_INTEGER = PositioningTypes.INVALID_INTEGER;
    private static final double INVALID_FLOAT = PositioningTypes.INVALID_FLOAT;
    private static final double WALKING_SPEED = 1.4;

    private static final SiteRec SITE = Model.defaultSite();
    private static final SiteRec INVALID_SITE = new SiteRec();
    private static final BuildingRec INVALID_BUILDING = new BuildingRec();
    private static final LevelRec INVALID_LEVEL = new LevelRec();
    private static final Map<String, ManagerRec> MANAGERS = new ConcurrentHashMap<>();
    private static final Map<String, String> KEY_VALUES = new ConcurrentHashMap<>();
    private static final ConfigRec GLOBAL = defaultConfiguration();
    private static final List<SessionRec> SESSIONS = new ArrayList<>();
    private static volatile LocRec currentLocation;
    private static volatile LocRec lastValidLocation;
    private static volatile int appState = 2;
    private static volatile int pathMode;

    static {
        INVALID_SITE.id = INVALID_INTEGER;
        INVALID_SITE.externalId = "";
        INVALID_SITE.title = "";
        INVALID_BUILDING.id = INVALID_INTEGER;
        INVALID_BUILDING.externalId = "";
        INVALID_BUILDING.title = "";
        INVALID_LEVEL.index = INVALID_INTEGER;
        INVALID_LEVEL.title = "";
        INVALID_LEVEL.shortTitle = "";
    }

    private Engine() {
    }

    private static void on(Map<String, Function<Object[], Object>> h, String key, Function<Object[], Object> f) {
        h.put(key, f);
    }

    static void register(Map<String, Function<Object[], Object>> h) {
        // ----- managers: handles and listeners
        for (String name : new String[]{"AppStateCppManager", "CppAnalyticsManager", "CppARController",
                "CppConfigurationManager", "CppDataManager", "CppGeofenceManager", "CppGraphManager",
                "CppInternalDataStorage", "CppLocationDataSupplier", "CppLocationSharingManager",
                "CppNetworkCoordinator", "CppObstacleManager", "CppPathManager", "CppPoiManager",
                "CppPositionManager", "CppSensorDataSupplier", "CppSiteManager", "CppUserManager",
                "FeatureAvailabilityCoordinator", "FeatureTypeCoordinator"}) {
            on(h, "Pointr.get" + name + "0", a -> ptr(manager(name)));
        }
        on(h, "Pointr.createCppPointrObject0", a -> ptr(manager("Pointr")));
        on(h, "Pointr.startCppPointr0", a -> {
            setPointrState(4);
            return null;
        });
        on(h, "Pointr.stopCppPointr0", a -> {
            setPointrState(0);
            return null;
        });
        on(h, "Pointr.setNetworkProxy0", a -> null);
        on(h, "Pointr.waitUntil0", a -> true);
        on(h, "*.createNativeListener", Engine::addListener);
        on(h, "*.addListener0", Engine::addListener);
        on(h, "*.removeListener0", a -> {
            ListenerRec rec = Handles.get(a[1], ListenerRec.class);
            if (rec == null) {
                rec = Handles.get(a[0], ListenerRec.class);
            }
            if (rec != null) {
                rec.manager.listeners.remove(rec.listener);
            }
            return null;
        });

        // ----- logging
        on(h, "Plog.setLoggerLevel", a -> null);
        on(h, "Plog.LOG", a -> {
            int priority = Math.max(Log.VERBOSE, Math.min(Log.ASSERT, ((Integer) a[3]) + Log.VERBOSE));
            Log.println(priority, String.valueOf(a[0]), String.valueOf(a[2]));
            return null;
        });

        // ----- key-value store
        on(h, "InternalKeyValueStore.getValue0", a -> KEY_VALUES.get((String) a[1]));
        on(h, "InternalKeyValueStore.putValue0", a -> {
            if (a[2] == null) {
                KEY_VALUES.remove((String) a[1]);
            } else {
                KEY_VALUES.put((String) a[1], (String) a[2]);
            }
            return null;
        });
        on(h, "InternalKeyValueStore.deleteValue0", a -> KEY_VALUES.remove((String) a[1]));

        // ----- configuration
        on(h, "ConfigurationWrapper.createDefaultConfiguration0", a -> ptr(defaultConfiguration()));
        for (String section : new String[]{"AppStateManager", "AugmentedReality", "DataManager", "GeofenceManager",
                "LocationSharing", "PathManager", "PoiManager", "PositionManager", "Sdk", "UserInterface"}) {
            on(h, "ConfigurationWrapper.get" + section + "Configuration0",
                    a -> ptr(Handles.get(a[0], ConfigRec.class).section(section)));
        }
        on(h, "ConfigurationSection.getIsValid0", a -> Handles.get(a[0], SectionRec.class) != null);
        on(h, "ConfigurationSection.getBoolean0", a -> value(a, Boolean.FALSE));
        on(h, "ConfigurationSection.getInteger0", a -> ((Number) value(a, 0)).intValue());
        on(h, "ConfigurationSection.getFloat0", a -> ((Number) value(a, 0.0)).doubleValue());
        on(h, "ConfigurationSection.getString0", a -> String.valueOf(value(a, "")));
        on(h, "ConfigurationSection.getStringList0", a -> new ArrayList<>((List<?>) value(a, Collections.emptyList())));
        for (String type : new String[]{"Boolean", "Integer", "String", "StringList"}) {
            on(h, "ConfigurationSection.set" + type + "0", Engine::setValue);
        }
        on(h, "ConfigurationSection.setFloat0", a -> setValue(new Object[]{a[0], a[1], ((Number) a[2]).doubleValue()}));
        on(h, "ConfigurationManagerImpl.getGlobalConfiguration0", a -> ptr(GLOBAL));
        on(h, "ConfigurationManagerImpl.getConfiguration0", a -> ptr(GLOBAL));
        on(h, "ConfigurationManagerImpl.updateRuntimeConfiguration0", a -> {
            MutableConfiguration changes = (MutableConfiguration) a[1];
            CppSharedPtr[] sections = {changes.getCppAppStateManagerConfiguration(), changes.getCppDataManagerConfiguration(),
                    changes.getCppGeofenceManagerConfiguration(), changes.getCppLocationSharingConfiguration(),
                    changes.getCppPathManagerConfiguration(), changes.getCppPoiManagerConfiguration(),
                    changes.getCppPositionManagerConfiguration(), changes.getCppSdkConfiguration(),
                    changes.getCppUserInterfaceConfiguration(), changes.getCppAugmentedRealityManagerConfiguration()};
            String[] names = {"AppStateManager", "DataManager", "GeofenceManager", "LocationSharing", "PathManager",
                    "PoiManager", "PositionManager", "Sdk", "UserInterface", "AugmentedReality"};
            for (int i = 0; i < names.length; i++) {
                SectionRec changed = Handles.get(sections[i], SectionRec.class);
                if (changed != null) {
                    GLOBAL.section(names[i]).values.putAll(changed.values);
                }
            }
            for (Object listener : manager("CppConfigurationManager").listeners) {
                ((ConfigurationManager.Listener) listener).onConfigurationUpdate();
            }
            return null;
        });

        // ----- app state, user, analytics, network, sensors: recorded only
        on(h, "AppStateManagerImpl.getAppState0", a -> appState);
        on(h, "AppStateManagerImpl.onAppStateChanged0", a -> {
            int previous = appState;
            appState = (Integer) a[1];
            for (Object listener : manager("AppStateCppManager").listeners) {
                ((AppStateManager.Listener) listener).onAppStateManagerChangeState(appState, previous);
            }
            return null;
        });
        on(h, "AppStateManagerImpl.onBatteryLevelChanged0", a -> null);
        on(h, "AppStateManagerImpl.onChargingStatusChanged0", a -> null);
        on(h, "UserManagerImpl.getCurrentUserSession0", a -> new UserSession(null, "stand-in-device",
                KEY_VALUES.getOrDefault("language", Locale.getDefault().toLanguageTag()), null));
        on(h, "UserManagerImpl.setPreferredLanguage0", a -> KEY_VALUES.put("language", String.valueOf(a[1])));
        // Analytics events are dropped here; the native library would record them rather than
        // discard them.
        for (String event : new String[]{"addDisplayMapEvent0", "addMapInteractionEvent0", "addPoiInteractionEvent0", "addSDKUseEvent0"}) {
            on(h, "AnalyticsManagerImpl." + event, a -> null);
        }
        on(h, "NetworkService.create0", a -> ptr(new Object()));
        on(h, "NetworkCoordinator.setNetworkService0", a -> null);
        on(h, "NetworkCoordinator.setHasInternet0", a -> null);
        on(h, "ApiResponse.createSuccess0", a -> ptr(Arrays.asList(a)));
        on(h, "ApiResponse.createFailure0", a -> ptr(Arrays.asList(a)));
        // Sensor samples are discarded, so nothing here fuses them into a position as the native
        // engine would.
        on(h, "SensorDataSupplierImpl.feedSensorData0", a -> null);
        on(h, "FeatureTypeCoordinator.isOfClass0", a -> false);
        on(h, "GraphManagerImpl.hasContentForSite0", a -> (Integer) a[1] == SITE.id);
        on(h, "ObstacleManagerImpl.hasContentForSite0", a -> (Integer) a[1] == SITE.id);
        on(h, "GeofenceManagerImpl.getGlobalGeofences0", a -> new ArrayList<>());
        on(h, "GeofenceManagerImpl.getInsideGeofences0", a -> new ArrayList<>());
        on(h, "GeofenceManagerImpl.getLevelGeofences0", a -> new ArrayList<>());
        on(h, "DataManagerImpl.isContentForSiteReady0", a -> (Integer) a[1] == SITE.id);
        on(h, "DataManagerImpl.isRunning0", a -> false);
        on(h, "DataManagerImpl.waitUntilDone0", a -> null);
        on(h, "DataManagerImpl.loadDataForSite0", a -> {
            if ((Integer) a[1] != SITE.id) {
                return null;
            }
            Site site = new Site(ptr(SITE));
            boolean forced = (Boolean) a[2];
            for (Object l : manager("CppDataManager").listeners) {
                DataManager.Listener listener = (DataManager.Listener) l;
                listener.onDataManagerStartDataManagementForSite(site, forced);
                listener.onDataManagerBeginProcessingDataForSite(site, DataType.Poi, forced);
                listener.onDataManagerEndProcessingDataForSite(site, DataType.Poi, true, false, new ArrayList<>());
                listener.onDataManagerReadyForSite(site);
                listener.onDataManagerCompleteAllForSite(site, true, false, new ArrayList<>());
            }
            for (Object l : manager("CppPathManager").listeners) {
                ((PathManager.Listener) l).onPathManagerReadyForSite(site);
            }
            return null;
        });

        // ----- location data
        on(h, "LocationDataSupplierImpl.createAndSetNativeLocationDataSupplier0", a -> ptr(a[1]));
        // Beacon readings, beacon service state and geofence events are ignored, so only GPS fixes
        // and externally fed locations move the current position.
        on(h, "LocationDataSupplierImpl.feedBeaconData0", a -> null);
        on(h, "LocationDataSupplierImpl.advertiseBeaconDataServiceState0", a -> null);
        on(h, "LocationDataSupplierImpl.advertiseGeofenceEvent0", a -> null);
        // Each GPS fix becomes the current location exactly as given, as type 1 with its accuracy
        // and timestamp. No filtering or fusing is done, as a real positioning engine would, and
        // position listeners hear it on the calling thread.
        on(h, "LocationDataSupplierImpl.feedGpsData0", a -> {
            LocRec fix = new LocRec((Double) a[1], (Double) a[2], null);
            fix.type = 1;
            fix.accuracy = ((Float) a[3]).doubleValue();
            fix.timestamp = (Long) a[4];
            updatePosition(fix);
            return null;
        });
        // The service state is fixed at OK, whatever has or has not been fed.
        on(h, "PositionManagerImpl.getServiceState0", a -> PositioningTypes.PositioningServiceState.PositioningServiceOK);
        on(h, "PositionManagerImpl.feedExternalCalculatedLocation0", a -> {
            LocRec fed = loc(a[1]);
            if (fed != null) {
                updatePosition(fed);
            }
            return null;
        });
        on(h, "PositionManagerImpl.getCurrentLocation0", a -> new CalculatedLocation(ptr(currentOrInvalid())));
        on(h, "PositionManagerImpl.getLastValidLocation0", a -> lastValidLocation == null ? null : new CalculatedLocation(ptr(lastValidLocation)));

        registerSiteData(h);
        registerLocations(h);
        registerPois(h);
        registerPaths(h);
    }

    // ===================================================================== site, building, level

    private static void registerSiteData(Map<String, Function<Object[], Object>> h) {
        on(h, "Site.getInvalidSite0", a -> ptr(INVALID_SITE));
        on(h, "Site.getInternalIdentifier0", a -> site(a[0]).id);
        on(h, "Site.getExternalIdentifier0", a -> site(a[0]).externalId);
        on(h, "Site.getTitle0", a -> site(a[0]).title);
        on(h, "Site.getBuildings0", a -> {
            List<Building> list = new ArrayList<>();
            for (BuildingRec b : site(a[0]).buildings) {
                list.add(new Building(ptr(b)));
            }
            return list;
        });
        on(h, "Site.getBoundingBox0", a -> {
            SiteRec s = site(a[0]);
            if (s.buildings.isEmpty()) {
                return new BoundingBox(INVALID_FLOAT, INVALID_FLOAT, INVALID_FLOAT, INVALID_FLOAT);
            }
            double n = -90, e = -180, so = 90, w = 180;
            for (BuildingRec b : s.buildings) {
                n = Math.max(n, b.north);
                e = Math.max(e, b.east);
                so = Math.min(so, b.south);
                w = Math.min(w, b.west);
            }
            return new BoundingBox(n, e, so, w);
        });
        on(h, "Building.getInvalidBuilding0", a -> ptr(INVALID_BUILDING));
        on(h, "Building.getInternalIdentifier0", a -> building(a[0]).id);
        on(h, "Building.getExternalIdentifier0", a -> building(a[0]).externalId);
        on(h, "Building.getTitle0", a -> building(a[0]).title);
        on(h, "Building.getSite0", a -> ptr(building(a[0]).site));
        on(h, "Building.getLevels0", a -> {
            List<Level> list = new ArrayList<>();
            for (LevelRec l : building(a[0]).levels) {
                list.add(new Level(ptr(l)));
            }
            return list;
        });
        on(h, "Building.getBoundingBox0", a -> {
            BuildingRec b = building(a[0]);
            return new BoundingBox(b.north, b.east, b.south, b.west);
        });
        on(h, "Building.getGeometry0", a -> null);
        on(h, "Level.getInvalidLevel0", a -> ptr(INVALID_LEVEL));
        on(h, "Level.getIndex0", a -> level(a[0]).index);
        on(h, "Level.getTitle0", a -> level(a[0]).title);
        on(h, "Level.getShortTitle0", a -> level(a[0]).shortTitle);
        on(h, "Level.getBuilding0", a -> ptr(level(a[0]).building));
        on(h, "SiteManagerImpl.getSites0", a -> new CppSharedPtr[]{ptr(SITE)});
        on(h, "SiteManagerImpl.getSiteFromInternalIdentifier0", a -> (Integer) a[1] == SITE.id ? ptr(SITE) : null);
        on(h, "SiteManagerImpl.getSiteFromExternalIdentifier0", a -> SITE.externalId.equals(a[1]) ? ptr(SITE) : null);
        on(h, "SiteManagerImpl.getBuildingFromInternalIdentifier0", a -> {
            for (BuildingRec b : SITE.buildings) {
                if (b.id == (Integer) a[1]) {
                    return ptr(b);
                }
            }
            return null;
        });
        on(h, "SiteManagerImpl.getBuildingFromExternalIdentifier0", a -> {
            for (BuildingRec b : SITE.buildings) {
                if (b.externalId.equals(a[1])) {
                    return ptr(b);
                }
            }
            return null;
        });
        on(h, "SiteManagerImpl.getMappedBeacons0", a -> new CppSharedPtr[0]);
    }

    // ===================================================================== locations, geometry

    private static void registerLocations(Map<String, Function<Object[], Object>> h) {
        on(h, "Location.createLocation0", a -> ptr(new LocRec((Double) a[0], (Double) a[1], Handles.get(a[4], LevelRec.class))));
        on(h, "Location.createLocationFromLatLon0", a -> ptr(new LocRec((Double) a[0], (Double) a[1], null)));
        on(h, "Location.getLat0", a -> loc(a[0]).lat);
        on(h, "Location.getLon0", a -> loc(a[0]).lon);
        on(h, "Location.getLevel0", a -> validLevel(loc(a[0]).level));
        on(h, "Location.getBuilding0", a -> {
            LevelRec l = loc(a[0]).level;
            return l == null || l.building == null ? null : ptr(l.building);
        });
        on(h, "Location.getSite0", a -> {
            LevelRec l = loc(a[0]).level;
            return l == null || l.building == null ? null : ptr(l.building.site);
        });
        on(h, "Location.isGeoValid0", a -> loc(a[0]).isGeoValid());
        on(h, "Location.isValid0", a -> loc(a[0]).isGeoValid() && loc(a[0]).level != null && loc(a[0]).level != INVALID_LEVEL);
        on(h, "Location.getGeoPoint0", a -> new GeoPoint(ptr(point(loc(a[0]).lat, loc(a[0]).lon))));
        on(h, "Location.serialize0", a -> serialize(loc(a[0])));
        on(h, "Location.deserialize0", a -> ptr(deserialize((byte[]) a[0])));
        on(h, "LocationAware.getLocation0", a -> new Location(ptr(loc(a[0]))));
        on(h, "CalculatedLocation.createCalculatedLocation0", a -> {
            LocRec l = new LocRec((Double) a[0], (Double) a[1], Handles.get(a[4], LevelRec.class));
            l.type = (Integer) a[5];
            l.state = (Integer) a[6];
            l.accuracy = (Double) a[7];
            l.heading = (Double) a[8];
            l.headingAccuracy = (Double) a[9];
            l.headingAccuracyClass = (Integer) a[10];
            l.timestamp = (Long) a[11];
            return ptr(l);
        });
        on(h, "CalculatedLocation.getType0", a -> loc(a[0]).type);
        on(h, "CalculatedLocation.getState0", a -> loc(a[0]).state);
        on(h, "CalculatedLocation.getAccuracy0", a -> loc(a[0]).accuracy);
        on(h, "CalculatedLocation.getHeading0", a -> loc(a[0]).heading);
        on(h, "CalculatedLocation.getHeadingAccuracy0", a -> loc(a[0]).headingAccuracy);
        on(h, "CalculatedLocation.getHeadingAccuracyClass0", a -> loc(a[0]).headingAccuracyClass);
        on(h, "CalculatedLocation.getTimestamp0", a -> loc(a[0]).timestamp);
        on(h, "CalculatedLocation.serializeCalculatedLocation0", a -> serialize(loc(a[0])));
        on(h, "CalculatedLocation.deserializeCalculatedLocation0", a -> ptr(deserialize((byte[]) a[0])));

        on(h, "GeoPoint.createGeoPoint0", a -> ptr(point((Double) a[0], (Double) a[1])));
        on(h, "GeoPoint.getLat0", a -> geo(a[0]).lat);
        on(h, "GeoPoint.getLon0", a -> geo(a[0]).lon);
        on(h, "GeoPoint.distanceTo0", a -> distance(geo(a[0]).lat, geo(a[0]).lon, geo(a[1]).lat, geo(a[1]).lon));
        on(h, "GeoCircle.createGeoCircle0", a -> {
            GeoRec c = point((Double) a[0], (Double) a[1]);
            c.type = "Circle";
            c.radius = (Double) a[2];
            return ptr(c);
        });
        on(h, "GeoCircle.getCenter0", a -> new GeoPoint(ptr(point(geo(a[0]).lat, geo(a[0]).lon))));
        on(h, "GeoCircle.getRadius0", a -> geo(a[0]).radius);
        on(h, "Geometry.getType0", a -> GeometryType.valueOf(geo(a[0]).type));
        on(h, "Geometry.getBoundingBox0", a -> {
            GeoRec g = geo(a[0]);
            double[] box = bounds(g);
            return new BoundingBox(box[0], box[1], box[2], box[3]);
        });
        on(h, "Geometry.getEnclosingCircle0", a -> {
            double[] box = bounds(geo(a[0]));
            double lat = (box[0] + box[2]) / 2, lon = (box[1] + box[3]) / 2;
            GeoRec c = point(lat, lon);
            c.type = "Circle";
            c.radius = distance(lat, lon, box[0], box[1]);
            return new GeoCircle(ptr(c));
        });
        on(h, "Geometry.getIsInside0", a -> {
            LocRec l = loc(a[0]);
            double[] box = bounds(geo(a[2]));
            return l != null && l.lat <= box[0] && l.lat >= box[2] && l.lon <= box[1] && l.lon >= box[3];
        });
        on(h, "Geometry.getIsInside1", a -> {
            LocRec l = loc(a[0]);
            GeoRec c = geo(a[1]);
            return l != null && distance(l.lat, l.lon, c.lat, c.lon) <= c.radius;
        });
        on(h, "GeoPolygon.createGeoPolygon0", a -> new GeoPolygon(ptr(polygon((List<?>) a[0]))));
        on(h, "GeoPolygon.createGeoPolygonFromPoints0", a -> new GeoPolygon(ptr(polygon((List<?>) a[0]))));
        on(h, "GeoPolygon.getOuter0", a -> points(geo(a[0])));
        on(h, "GeoPolygon.getInners0", a -> new ArrayList<>());
        on(h, "Utils.metersToFeet0", a -> (Double) a[0] * 3.28084);
        on(h, "Utils.metersToMiles0", a -> (Double) a[0] / 1609.344);
        on(h, "Utils.computeDistanceAndBearing0", a -> {
            GeoRec p = geo(a[0]), q = geo(a[1]);
            double bearing = bearing(p.lat, p.lon, q.lat, q.lon);
            return new com.brabevel.core.util.internal.DistanceAndBearing(distance(p.lat, p.lon, q.lat, q.lon), bearing,
                    (bearing(q.lat, q.lon, p.lat, p.lon) + 180) % 360);
        });
    }

    // ===================================================================== points of interest

    private static void registerPois(Map<String, Function<Object[], Object>> h) {
        on(h, "Feature.getFid0", a -> featureValue(a[0], "fid"));
        on(h, "Feature.getEid0", a -> featureValue(a[0], "eid"));
        on(h, "Feature.getTypeCode0", a -> featureValue(a[0], "typeCode"));
        on(h, "Feature.getGeometry0", a -> {
            LocRec l = loc(a[0]);
            return l == null ? null : new GeoPoint(ptr(point(l.lat, l.lon)));
        });
        on(h, "Feature.getBoundingBox0", a -> {
            LocRec l = loc(a[0]);
            return l == null ? null : new BoundingBox(l.lat, l.lon, l.lat, l.lon);
        });
        on(h, "Feature.getExtraData0", a -> new HashMap<String, Object>());
        on(h, "Feature.getProperties0", a -> new HashMap<>(properties(a[0])));
        on(h, "Feature.getProperty0", a -> properties(a[0]).get((String) a[1]));
        on(h, "Feature.toJson0", a -> "{\"type\":\"Feature\",\"id\":\"" + featureValue(a[0], "fid") + "\"}");
        on(h, "Feature.toString0", a -> "Feature(" + featureValue(a[0], "fid") + ")");
        on(h, "Feature.isEqual0", a -> sameObject(a[0], a[1]));
        on(h, "Feature.createFeature0", a -> {
            FeatureRec f = new FeatureRec();
            f.fid = (String) a[0];
            f.typeCode = (String) a[1];
            f.geometry = Handles.get(a[2], Object.class);
            f.location = Handles.get(a[3], Object.class);
            f.eid = (String) a[4];
            if (a[5] != null) {
                f.attributes.putAll((Map<String, Object>) a[5]);
            }
            return ptr(f);
        });

        on(h, "Poi.isPoi0", a -> Handles.get(a[0], PoiRec.class) != null);
        on(h, "Poi.isEqual0", a -> sameObject(a[0], a[1]));
        on(h, "Poi.getTitle0", a -> poi(a[0]).title);
        on(h, "Poi.getDescription0", a -> poi(a[0]).description);
        on(h, "Poi.getKeywords0", a -> new ArrayList<>(poi(a[0]).keywords));
        on(h, "Poi.getSearchType0", a -> poi(a[0]).typeCode);
        on(h, "Poi.getImageUrl0", a -> "");
        on(h, "Poi.getIconUrl0", a -> "");
        on(h, "Poi.getLogoUrl0", a -> "");
        on(h, "Poi.getImages0", a -> new ArrayList<String>());
        on(h, "Poi.getTags0", a -> new ArrayList<String>());
        on(h, "Poi.getButtons0", a -> new ArrayList<>());
        on(h, "Poi.getRating0", a -> (float) INVALID_FLOAT);
        on(h, "Poi.getRatingMax0", a -> 5f);
        on(h, "Poi.getNumberOfRatings0", a -> INVALID_INTEGER);
        on(h, "Poi.getPrice0", a -> INVALID_INTEGER);
        on(h, "Poi.getPriceMax0", a -> INVALID_INTEGER);
        on(h, "Poi.getPriceSign0", a -> "");
        on(h, "Poi.getOpenHours0", a -> new PTRPoiDaySchedule(new HashMap<>()));
        on(h, "Poi.serialize0", a -> poi(a[0]).id);
        on(h, "Poi.deserialize0", a -> {
            for (PoiRec p : Model.POIS) {
                if (p.id.equals(a[0])) {
                    return ptr(p);
                }
            }
            return null;
        });
        on(h, "Poi.toString0", a -> "Poi(" + poi(a[0]).id + ", " + poi(a[0]).title + ")");
        on(h, "PoiCategory.getTitle0", a -> Handles.get(a[0], CategoryRec.class).title);
        on(h, "PoiCategory.getTypeCodes0", a -> new ArrayList<>(Handles.get(a[0], CategoryRec.class).typeCodes));
        on(h, "PoiCategory.getIconUrl0", a -> Handles.get(a[0], CategoryRec.class).iconUrl);
        on(h, "PoiCategory.toString0", a -> "PoiCategory(" + Handles.get(a[0], CategoryRec.class).title + ")");
        on(h, "PoiContainer.getPoiList0", a -> {
            List<CppSharedPtr> list = new ArrayList<>();
            for (PoiRec p : Handles.get(a[0], ContainerRec.class).pois) {
                list.add(ptr(p));
            }
            return list;
        });
        on(h, "PoiContainer.getPoiGroupList0", a -> {
            Map<String, GroupRec> groups = new LinkedHashMap<>();
            for (PoiRec p : Handles.get(a[0], ContainerRec.class).pois) {
                GroupRec g = groups.computeIfAbsent(p.title, t -> {
                    GroupRec n = new GroupRec();
                    n.title = t;
                    n.type = p.typeCode;
                    return n;
                });
                g.pois.add(p);
            }
            List<CppSharedPtr> list = new ArrayList<>();
            for (GroupRec g : groups.values()) {
                list.add(ptr(g));
            }
            return list;
        });
        on(h, "PoiContainer.createPoiContainerFromPoi0", a -> ptr(container(Collections.singletonList(poi(a[0])))));
        on(h, "PoiContainer.createPoiContainerFromPoiGroup0", a -> ptr(container(Handles.get(a[0], GroupRec.class).pois)));
        on(h, "PoiGroup.getTitle0", a -> Handles.get(a[0], GroupRec.class).title);
        on(h, "PoiGroup.getType0", a -> Handles.get(a[0], GroupRec.class).type);
        on(h, "PoiGroup.getDescription0", a -> "");
        on(h, "PoiGroup.getPoiList0", a -> {
            List<CppSharedPtr> list = new ArrayList<>();
            for (PoiRec p : Handles.get(a[0], GroupRec.class).pois) {
                list.add(ptr(p));
            }
            return list;
        });

        on(h, "PoiManagerImpl.hasContentForSite0", a -> (Integer) a[1] == SITE.id);
        on(h, "PoiManagerImpl.getCategories0", a -> categories());
        on(h, "PoiManagerImpl.getCategories1", a -> categories());
        on(h, "PoiManagerImpl.getAllPoiTypes0", a -> {
            List<String> types = new ArrayList<>();
            for (PoiRec p : Model.POIS) {
                if (!types.contains(p.typeCode)) {
                    types.add(p.typeCode);
                }
            }
            return types;
        });
        on(h, "PoiManagerImpl.getFarthestPoi0", a -> null);
        on(h, "PoiManagerImpl.getPoiWithIdentifier0", a -> findPoi((String) a[2]));
        on(h, "PoiManagerImpl.getPoiWithExternalIdentifier0", a -> findPoi((String) a[2]));
        on(h, "PoiManagerImpl.getPoisForSite0", a -> ptr(container(filter(null, (List<?>) a[2], null))));
        on(h, "PoiManagerImpl.getPoisForSiteWithShouldSortByProximity0", a -> ptr(container(filter(null, (List<?>) a[2], null))));
        on(h, "PoiManagerImpl.getPoisForSiteWithName0", a -> ptr(container(filter(null, null, (String) a[2]))));
        on(h, "PoiManagerImpl.getPoisForBuilding0", a -> ptr(container(filter(Handles.get(a[1], BuildingRec.class), (List<?>) a[2], null))));
        on(h, "PoiManagerImpl.getPoisForBuildingWithShouldSortByProximity0", a -> ptr(container(filter(Handles.get(a[1], BuildingRec.class), (List<?>) a[2], null))));
        on(h, "PoiManagerImpl.getPoisForBuildingWithName0", a -> ptr(container(filter(Handles.get(a[1], BuildingRec.class), null, (String) a[2]))));
        on(h, "PoiManagerImpl.getPoisForLevel0", a -> ptr(container(onLevel(Handles.get(a[1], LevelRec.class), (List<?>) a[2], null))));
        on(h, "PoiManagerImpl.getPoisForLevelWithShouldSortByProximity0", a -> ptr(container(onLevel(Handles.get(a[1], LevelRec.class), (List<?>) a[2], null))));
        on(h, "PoiManagerImpl.getPoisForLevelWithName0", a -> ptr(container(onLevel(Handles.get(a[1], LevelRec.class), null, (String) a[2]))));
        on(h, "PoiManagerImpl.searchPoisInSite0", a -> ptr(container(search(null, (String) a[2], (List<?>) a[3]))));
        on(h, "PoiManagerImpl.searchPoisInBuilding0", a -> ptr(container(search(Handles.get(a[1], BuildingRec.class), (String) a[2], (List<?>) a[3]))));
        on(h, "PoiManagerImpl.getPoisForCategory0", a -> {
            CategoryRec category = Handles.get(a[3], CategoryRec.class);
            List<Poi> list = new ArrayList<>();
            for (PoiRec p : filter(Handles.get(a[2], BuildingRec.class), category == null ? null : category.typeCodes, null)) {
                list.add(new Poi(ptr(p)));
            }
            return list;
        });
    }

    // ===================================================================== paths

    private static void registerPaths(Map<String, Function<Object[], Object>> h) {
        on(h, "PathManagerImpl.isReadyForSite0", a -> (Integer) a[1] == SITE.id);
        on(h, "PathManagerImpl.setCurrentMode0", a -> {
            pathMode = (Integer) a[1];
            return null;
        });
        on(h, "PathManagerImpl.getApproximateDistance0", a -> {
            LocRec p = loc(a[1]), q = loc(a[2]);
            return p == null || q == null ? -1.0 : route(p, q).walkingDistance;
        });
        on(h, "PathManagerImpl.calculatePath0", a -> {
            PathRec path = shortest(loc(a[1]), (List<?>) a[2]);
            return path == null ? null : new Path(ptr(path));
        });
        on(h, "PathManagerImpl.calculatePathWithoutSource0", a -> {
            PathRec path = shortest(currentOrEntrance(), (List<?>) a[1]);
            return path == null ? null : new Path(ptr(path));
        });
        on(h, "PathManagerImpl.startPathSession0", a -> {
            PathRec path = shortest(currentOrEntrance(), (List<?>) a[1]);
            if (path == null) {
                return null;
            }
            SessionRec session = new SessionRec();
            session.source = path.source;
            session.destination = path.destination;
            session.path = path;
            synchronized (SESSIONS) {
                SESSIONS.add(session);
            }
            PathSession pathSession = new PathSession(ptr(session));
            for (Object l : manager("CppPathManager").listeners) {
                ((PathManager.Listener) l).onPathManagerStartedPathSession(pathSession);
            }
            return pathSession;
        });
        // The new listener gets the calculated path, the state and the first live direction once,
        // on a separate thread. The session then never advances with later positions, as a native
        // session would.
        on(h, "PathSession.addListener0", a -> {
            SessionRec session = Handles.get(a[0], SessionRec.class);
            PathSessionListener listener = (PathSessionListener) a[1];
            session.listeners.add(listener);
            PathSession pathSession = new PathSession(ptr(session));
            new Thread(() -> {
                listener.onPathSessionCalculatedPath(pathSession, new Path(ptr(session.path)));
                listener.onPathSessionUpdatedState(pathSession, PathSessionState.getStateFromOrdinal(session.state));
                listener.onPathSessionCalculatedLiveDirection(pathSession, liveDirection(session));
            }, "multiplatform-session").start();
            return ptr(new ListenerRec(new ManagerRec("session"), listener));
        });
        on(h, "PathSession.removeListener0", a -> {
            ListenerRec rec = Handles.get(a[1], ListenerRec.class);
            SessionRec session = Handles.get(a[0], SessionRec.class);
            if (rec != null && session != null) {
                session.listeners.remove(rec.listener);
            }
            return null;
        });
        on(h, "PathSession.abort0", a -> {
            SessionRec session = Handles.get(a[0], SessionRec.class);
            session.state = 4;
            PathSession pathSession = new PathSession(ptr(session));
            for (Object l : session.listeners) {
                ((PathSessionListener) l).onPathSessionUpdatedState(pathSession, PathSessionState.Aborted);
            }
            synchronized (SESSIONS) {
                SESSIONS.remove(session);
            }
            return null;
        });
        on(h, "PathSession.getCurrentPath0", a -> new Path(ptr(Handles.get(a[0], SessionRec.class).path)));
        on(h, "PathSession.getDestination0", a -> locationAware(Handles.get(a[0], SessionRec.class).destination));
        on(h, "PathSession.getSource0", a -> new Location(ptr(Handles.get(a[0], SessionRec.class).source)));
        on(h, "PathSession.getState0", a -> Handles.get(a[0], SessionRec.class).state);
        on(h, "PathSession.getFailureMessage0", a -> Handles.get(a[0], SessionRec.class).failureMessage);
        on(h, "PathSession.getLiveDirection0", a -> liveDirection(Handles.get(a[0], SessionRec.class)));

        on(h, "Path.getNodes0", a -> nodes(path(a[0]).nodes));
        on(h, "Path.getDirectionNodes0", a -> nodes(path(a[0]).nodes));
        on(h, "Path.getMetroNodes0", a -> new ArrayList<PathNode>());
        on(h, "Path.getSource0", a -> new Location(ptr(path(a[0]).source)));
        on(h, "Path.getDestination0", a -> locationAware(path(a[0]).destination));
        on(h, "Path.getDirections0", a -> {
            List<PathDirection> list = new ArrayList<>();
            for (DirectionRec d : path(a[0]).directions) {
                list.add(new PathDirection(ptr(d)));
            }
            return list;
        });
        on(h, "Path.getWalkingDistance0", a -> path(a[0]).walkingDistance);
        on(h, "Path.getTravelTime0", a -> path(a[0]).walkingDistance / WALKING_SPEED);
        on(h, "Path.getTravelTimeInMinutes0", a -> path(a[0]).walkingDistance / WALKING_SPEED / 60.0);
        on(h, "Path.getDistanceInMiles0", a -> (Double) a[0] / 1609.344);
        on(h, "Path.getDistanceInFeet0", a -> (Double) a[0] * 3.28084);
        on(h, "Path.isEqual0", a -> sameObject(a[0], a[1]));
        on(h, "Path.serialize0", a -> String.valueOf(((CppSharedPtr) a[0]).get()).getBytes(StandardCharsets.UTF_8));
        on(h, "Path.deserialize0", a -> new CppSharedPtr(Long.parseLong(new String((byte[]) a[0], StandardCharsets.UTF_8))));
        on(h, "PathNode.getTypeCode0", a -> node(a[0]).typeCode);
        on(h, "PathNode.getPortalGroupId0", a -> node(a[0]).portalGroupId);
        on(h, "PathNode.getTravelTime0", a -> node(a[0]).travelTime);
        on(h, "PathNode.isPortal0", a -> node(a[0]).portal);
        on(h, "PathNode.isEqual0", a -> sameObject(a[0], a[1]));
        on(h, "PathNode.serialize0", a -> String.valueOf(((CppSharedPtr) a[0]).get()));
        on(h, "PathNode.deserialize0", a -> new CppSharedPtr(Long.parseLong((String) a[0])));
        on(h, "PathDirection.getLocation0", a -> new Location(ptr(direction(a[0]).location)));
        on(h, "PathDirection.getNodeType0", a -> direction(a[0]).nodeType);
        on(h, "PathDirection.getDirectionType0", a -> PathDirectionType.valueOf(direction(a[0]).directionType));
        on(h, "PathDirection.getMessage0", a -> direction(a[0]).message);
        on(h, "PathDirection.getOrientation0", a -> direction(a[0]).orientation);
        on(h, "PathDirection.getDistance0", a -> direction(a[0]).distance);
        on(h, "PathDirection.getDuration0", a -> direction(a[0]).duration);
        on(h, "PathDirection.getDistanceInMiles0", a -> (Double) a[0] / 1609.344);
        on(h, "PathDirection.getDistanceInFeet0", a -> (Double) a[0] * 3.28084);
        on(h, "PathDirection.createCppPathDirection", a -> {
            DirectionRec d = new DirectionRec();
            d.location = loc(((Location) a[0]).cppSharedPtr);
            d.nodeType = (String) a[1];
            d.directionType = (Integer) a[2];
            d.message = (String) a[3];
            d.orientation = (Float) a[4];
            d.distance = (Float) a[5];
            d.duration = (Float) a[6];
            return ptr(d);
        });
    }

    /**
     * The route between two locations: straight to the destination on one level, else to the lift,
     * up or down, and from the lift to the destination.
     */
    static PathRec route(LocRec from, LocRec to) {
        // Routes are straight segments, not a search over a walkable graph. On one level, or
        // between buildings, the path runs start to destination. Between levels of one building it
        // runs start, lift on the source level, lift on the target level, destination, which gives
        // three segment directions plus the arrival.
        PathRec path = new PathRec();
        path.source = from;
        List<LocRec> points = new ArrayList<>();
        List<String> types = new ArrayList<>();
        points.add(from);
        types.add("start");
        boolean levelChange = from.level != null && to.level != null && from.level != to.level
                && from.level.building == to.level.building;
        if (levelChange) {
            points.add(new LocRec(from.level.liftLat, from.level.liftLon, from.level));
            types.add("lift");
            points.add(new LocRec(to.level.liftLat, to.level.liftLon, to.level));
            types.add("lift");
        }
        points.add(to);
        types.add("destination");
        double previousBearing = 0;
        for (int i = 0; i < points.size(); i++) {
            LocRec p = points.get(i);
            NodeRec node = new NodeRec();
            node.location = p;
            node.typeCode = types.get(i);
            node.portal = "lift".equals(types.get(i));
            node.portalGroupId = node.portal ? "lift-1" : "";
            path.nodes.add(node);
            if (i == 0) {
                continue;
            }
            LocRec q = points.get(i - 1);
            double segment = distance(q.lat, q.lon, p.lat, p.lon);
            node.travelTime = segment / WALKING_SPEED;
            path.walkingDistance += segment;
            DirectionRec d = new DirectionRec();
            d.location = q;
            d.distance = (float) segment;
            d.duration = (float) (segment / WALKING_SPEED);
            if ("lift".equals(types.get(i)) && "lift".equals(types.get(i - 1))) {
                boolean up = p.level.index > q.level.index;
                d.directionType = up ? PathDirectionType.UpwardPortal.getType() : PathDirectionType.DownwardPortal.getType();
                d.nodeType = "lift";
                d.message = "Take the elevator to " + p.level.title;
                d.distance = 0f;
            } else {
                double bearing = bearing(q.lat, q.lon, p.lat, p.lon);
                double turn = ((bearing - previousBearing) % 360 + 540) % 360 - 180;
                previousBearing = bearing;
                d.orientation = (float) bearing;
                d.directionType = turn < -45 ? PathDirectionType.TurnLeft.getType()
                        : turn < 0 ? PathDirectionType.TurnSlightlyLeft.getType()
                        : turn < 45 ? PathDirectionType.TurnSlightlyRight.getType()
                        : PathDirectionType.TurnRight.getType();
                d.nodeType = types.get(i);
                d.message = "lift".equals(types.get(i)) ? "Walk to the elevator" : "Walk to your destination";
            }
            path.directions.add(d);
        }
        DirectionRec arrival = new DirectionRec();
        arrival.location = to;
        arrival.nodeType = "destination";
        arrival.directionType = PathDirectionType.Destination.getType();
        arrival.message = "You have arrived";
        path.directions.add(arrival);
        return path;
    }

    private static PathRec shortest(LocRec from, List<?> destinations) {
        if (from == null || destinations == null) {
            return null;
        }
        PathRec best = null;
        for (Object destination : destinations) {
            LocRec to = destination instanceof LocationAware ? loc(((LocationAware) destination).cppSharedPtr) : null;
            if (to == null) {
                continue;
            }
            PathRec candidate = route(from, to);
            candidate.destination = Handles.get(((LocationAware) destination).cppSharedPtr, Object.class);
            if (best == null || candidate.walkingDistance < best.walkingDistance) {
                best = candidate;
            }
        }
        return best;
    }

    /**
     * Built only from the path's first direction, with that segment's distance, so it never
     * follows the user's progress along the route.
     */
    private static LiveDirection liveDirection(SessionRec session) {
        DirectionRec first = session.path.directions.get(0);
        LiveDirectionType type = first.directionType == PathDirectionType.Destination.getType() ? LiveDirectionType.Arrival
                : "lift".equals(first.nodeType) ? LiveDirectionType.LevelChange : LiveDirectionType.Straight;
        return new LiveDirection(type, 0, first.message, first.distance, type != LiveDirectionType.Arrival);
    }

    private static void updatePosition(LocRec location) {
        currentLocation = location;
        if (location.isGeoValid()) {
            lastValidLocation = location;
        }
        CalculatedLocation calculated = new CalculatedLocation(ptr(location));
        for (Object l : manager("CppPositionManager").listeners) {
            ((PositionManager.Listener) l).onPositionManagerCalculatedLocation(calculated);
        }
    }

    // ===================================================================== helpers

    private static Object addListener(Object[] a) {
        ManagerRec manager = Handles.get(a[0], ManagerRec.class);
        if (manager == null) {
            manager = new ManagerRec("other");
        }
        manager.listeners.add(a[1]);
        return ptr(new ListenerRec(manager, a[1]));
    }

    private static ManagerRec manager(String name) {
        return MANAGERS.computeIfAbsent(name, ManagerRec::new);
    }

    private static void setPointrState(int state) {
        Pointr pointr = Pointr.getPointr();
        if (pointr == null) {
            return;
        }
        try {
            Method setState = Pointr.class.getDeclaredMethod("setState", int.class);
            setState.setAccessible(true);
            setState.invoke(pointr, state);
        } catch (ReflectiveOperationException e) {
            Log.w("multiplatform", "Could not report the state " + state, e);
        }
    }

    private static ConfigRec defaultConfiguration() {
        ConfigRec c = new ConfigRec();
        Map<String, Object> position = c.section("PositionManager").values;
        position.put("isGpsEnabled", true);
        position.put("isGpsTrackingEnabled", true);
        position.put("isGpsTrackingEnabledInForeground", true);
        position.put("isGpsTrackingEnabledInBackground", false);
        position.put("isCoreLocationEnabled", true);
        position.put("beaconSilenceTimeInSeconds", 2.0);
        position.put("gpsUpdateIntervalInSecondsInForeground", 1.0);
        position.put("gpsUpdateIntervalInSecondsInBackground", 10.0);
        position.put("gpsFastestUpdateIntervalInSecondsInForeground", 1.0);
        position.put("gpsFastestUpdateIntervalInSecondsInBackground", 5.0);
        position.put("gpsAccuracyModeInForeground", 1);
        position.put("gpsAccuracyModeInBackground", 3);
        position.put("outdoorFacilityInternalIdentifier", INVALID_INTEGER);
        Map<String, Object> ui = c.section("UserInterface").values;
        ui.put("distanceUnit", 0);
        ui.put("pathDirectionThresholdInMeters", 5.0);
        ui.put("accessibilityAnnouncePeriodInSec", 10);
        ui.put("accuracyCircleStaticColor", "#3F51B5");
        ui.put("enableDynamicMinimumZoomLevel", true);
        ui.put("isSearchCategoriesEnabled", true);
        ui.put("shouldFocusOnFirstUserLocation", true);
        ui.put("disableScreenDimDuringWayfinding", false);
        ui.put("mapStyleUrl", "");
        ui.put("pathWidth", 6.0);
        ui.put("pathColor", "#1E88E5");
        c.section("Sdk").values.put("uuidList", new ArrayList<String>());
        Map<String, Object> geofence = c.section("GeofenceManager").values;
        geofence.put("scanPeriodForeground", 1100);
        geofence.put("betweenScanPeriodForeground", 0);
        geofence.put("scanPeriodBackground", 10000);
        geofence.put("betweenScanPeriodBackground", 60000);
        for (String name : new String[]{"AppStateManager", "AugmentedReality", "DataManager", "LocationSharing", "PathManager", "PoiManager"}) {
            c.section(name);
        }
        return c;
    }

    private static Object value(Object[] a, Object fallback) {
        SectionRec section = Handles.get(a[0], SectionRec.class);
        Object value = section == null ? null : section.values.get((String) a[1]);
        return value == null ? fallback : value;
    }

    private static Object setValue(Object[] a) {
        SectionRec section = Handles.get(a[0], SectionRec.class);
        if (section != null) {
            section.values.put((String) a[1], a[2]);
        }
        return null;
    }

    private static SiteRec site(Object handle) {
        SiteRec s = Handles.get(handle, SiteRec.class);
        return s == null ? INVALID_SITE : s;
    }

    private static BuildingRec building(Object handle) {
        BuildingRec b = Handles.get(handle, BuildingRec.class);
        return b == null ? INVALID_BUILDING : b;
    }

    private static LevelRec level(Object handle) {
        LevelRec l = Handles.get(handle, LevelRec.class);
        return l == null ? INVALID_LEVEL : l;
    }

    private static CppSharedPtr validLevel(LevelRec level) {
        return level == null || level == INVALID_LEVEL ? null : ptr(level);
    }

    private static PoiRec poi(Object handle) {
        return Handles.get(handle, PoiRec.class);
    }

    private static PathRec path(Object handle) {
        return Handles.get(handle, PathRec.class);
    }

    private static NodeRec node(Object handle) {
        return Handles.get(handle, NodeRec.class);
    }

    private static DirectionRec direction(Object handle) {
        return Handles.get(handle, DirectionRec.class);
    }

    private static GeoRec geo(Object handle) {
        return Handles.get(handle, GeoRec.class);
    }

    /** The location of whatever a location-aware handle stands for. */
    private static LocRec loc(Object handle) {
        Object o = handle instanceof LocationAware ? Handles.get(((LocationAware) handle).cppSharedPtr, Object.class)
                : Handles.get(handle, Object.class);
        if (o instanceof LocRec) {
            return (LocRec) o;
        }
        if (o instanceof PoiRec) {
            return ((PoiRec) o).location;
        }
        if (o instanceof NodeRec) {
            return ((NodeRec) o).location;
        }
        if (o instanceof FeatureRec) {
            Object location = ((FeatureRec) o).location;
            if (location instanceof LocRec) {
                return (LocRec) location;
            }
            Object geometry = ((FeatureRec) o).geometry;
            if (geometry instanceof GeoRec) {
                return new LocRec(((GeoRec) geometry).lat, ((GeoRec) geometry).lon, null);
            }
        }
        return null;
    }

    private static LocationAware locationAware(Object record) {
        if (record instanceof PoiRec) {
            return new Poi(ptr(record));
        }
        if (record instanceof LocRec) {
            return new Location(ptr(record));
        }
        return null;
    }

    private static LocRec currentOrInvalid() {
        LocRec current = currentLocation;
        if (current != null) {
            return current;
        }
        LocRec invalid = new LocRec(INVALID_FLOAT, INVALID_FLOAT, null);
        invalid.state = 0;
        return invalid;
    }

    private static LocRec currentOrEntrance() {
        LocRec current = currentLocation;
        if (current != null && current.isGeoValid() && current.level != null) {
            return current;
        }
        return Model.POIS.get(0).location;
    }

    private static Object featureValue(Object handle, String field) {
        Object o = Handles.get(handle, Object.class);
        if (o instanceof PoiRec) {
            PoiRec p = (PoiRec) o;
            switch (field) {
                case "fid":
                    return p.id;
                case "eid":
                    return p.externalId;
                default:
                    return p.typeCode;
            }
        }
        if (o instanceof FeatureRec) {
            FeatureRec f = (FeatureRec) o;
            switch (field) {
                case "fid":
                    return f.fid;
                case "eid":
                    return f.eid;
                default:
                    return f.typeCode;
            }
        }
        return "";
    }

    private static Map<String, Object> properties(Object handle) {
        Object o = Handles.get(handle, Object.class);
        if (o instanceof PoiRec) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", ((PoiRec) o).title);
            return map;
        }
        if (o instanceof FeatureRec) {
            return ((FeatureRec) o).attributes;
        }
        return new HashMap<>();
    }

    private static boolean sameObject(Object a, Object b) {
        return Handles.get(a, Object.class) == Handles.get(b, Object.class);
    }

    private static List<PoiCategory> categories() {
        List<PoiCategory> list = new ArrayList<>();
        for (CategoryRec c : SITE.categories) {
            list.add(new PoiCategory(ptr(c)));
        }
        return list;
    }

    private static CppSharedPtr findPoi(String id) {
        for (PoiRec p : Model.POIS) {
            if (p.id.equals(id) || p.externalId.equals(id)) {
                return ptr(p);
            }
        }
        return null;
    }

    private static ContainerRec container(List<PoiRec> pois) {
        ContainerRec c = new ContainerRec();
        c.pois.addAll(pois);
        return c;
    }

    private static List<PoiRec> filter(BuildingRec building, List<?> types, String name) {
        List<PoiRec> list = new ArrayList<>();
        for (PoiRec p : Model.POIS) {
            if (building != null && p.location.level.building != building) {
                continue;
            }
            if (types != null && !types.isEmpty() && !types.contains(p.typeCode)) {
                continue;
            }
            if (name != null && !p.title.toLowerCase(Locale.ROOT).contains(name.toLowerCase(Locale.ROOT))) {
                continue;
            }
            list.add(p);
        }
        return list;
    }

    private static List<PoiRec> onLevel(LevelRec level, List<?> types, String name) {
        List<PoiRec> list = new ArrayList<>();
        for (PoiRec p : filter(null, types, name)) {
            if (p.location.level == level) {
                list.add(p);
            }
        }
        return list;
    }

    private static List<PoiRec> search(BuildingRec building, String text, List<?> types) {
        List<PoiRec> list = new ArrayList<>();
        String query = text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
        for (PoiRec p : filter(building, types, null)) {
            boolean match = query.isEmpty() || p.title.toLowerCase(Locale.ROOT).contains(query)
                    || p.description.toLowerCase(Locale.ROOT).contains(query);
            for (String keyword : p.keywords) {
                match |= keyword.startsWith(query);
            }
            if (match) {
                list.add(p);
            }
        }
        return list;
    }

    private static List<PathNode> nodes(List<NodeRec> records) {
        List<PathNode> list = new ArrayList<>();
        for (NodeRec n : records) {
            list.add(new PathNode(ptr(n)));
        }
        return list;
    }

    private static GeoRec point(double lat, double lon) {
        GeoRec g = new GeoRec();
        g.type = "Point";
        g.lat = lat;
        g.lon = lon;
        return g;
    }

    private static GeoRec polygon(List<?> points) {
        GeoRec g = new GeoRec();
        g.type = "Polygon";
        for (Object p : points) {
            GeoRec q = geo(((GeoPoint) p).cppSharedPtr);
            if (q != null) {
                g.parts.add(q);
            }
        }
        return g;
    }

    private static List<GeoPoint> points(GeoRec g) {
        List<GeoPoint> list = new ArrayList<>();
        for (Object p : g.parts) {
            list.add(new GeoPoint(ptr(p)));
        }
        return list;
    }

    /** North, east, south, west of the geometry. */
    private static double[] bounds(GeoRec g) {
        if (g.parts.isEmpty()) {
            double r = g.radius / 111320.0;
            return new double[]{g.lat + r, g.lon + r, g.lat - r, g.lon - r};
        }
        double n = -90, e = -180, s = 90, w = 180;
        for (Object p : g.parts) {
            GeoRec q = (GeoRec) p;
            n = Math.max(n, q.lat);
            e = Math.max(e, q.lon);
            s = Math.min(s, q.lat);
            w = Math.min(w, q.lon);
        }
        return new double[]{n, e, s, w};
    }

    private static byte[] serialize(LocRec l) {
        String text = l.lat + "," + l.lon + "," + (l.level == null ? 0 : ptr(l.level).get()) + "," + l.type + ","
                + l.state + "," + l.accuracy + "," + l.heading + "," + l.timestamp;
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static LocRec deserialize(byte[] data) {
        String[] parts = new String(data, StandardCharsets.UTF_8).split(",");
        if (parts.length < 8) {
            return new LocRec(INVALID_FLOAT, INVALID_FLOAT, null);
        }
        LocRec l = new LocRec(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]),
                Handles.get(new CppSharedPtr(Long.parseLong(parts[2])), LevelRec.class));
        l.type = Integer.parseInt(parts[3]);
        l.state = Integer.parseInt(parts[4]);
        l.accuracy = Double.parseDouble(parts[5]);
        l.heading = Double.parseDouble(parts[6]);
        l.timestamp = Long.parseLong(parts[7]);
        return l;
    }

    /** Great-circle distance in meters. */
    static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371000.0;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double x = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.atan2(Math.sqrt(x), Math.sqrt(1 - x));
    }

    /** Initial bearing in degrees, 0 north, clockwise. */
    static double bearing(double lat1, double lon1, double lat2, double lon2) {
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2), dl = Math.toRadians(lon2 - lon1);
        double y = Math.sin(dl) * Math.cos(p2);
        double x = Math.cos(p1) * Math.sin(p2) - Math.sin(p1) * Math.cos(p2) * Math.cos(dl);
        return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
    }

    private static CppSharedPtr ptr(Object object) {
        return Handles.of(object);
    }
}
