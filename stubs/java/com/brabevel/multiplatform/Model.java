package com.brabevel.multiplatform;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the native library "multiplatform" (not served): the objects of the stand-in
 * positioning engine (site data, locations, geometry, paths, configuration, managers) and the site
 * data it serves.
 */
final class Model {
    private Model() {
    }

    static final class SiteRec {
        int id;
        String externalId;
        String title;
        final List<BuildingRec> buildings = new ArrayList<>();
        final List<CategoryRec> categories = new ArrayList<>();
    }

    static final class BuildingRec {
        int id;
        String externalId;
        String title;
        SiteRec site;
        double north, east, south, west;
        final List<LevelRec> levels = new ArrayList<>();
    }

    static final class LevelRec {
        int index;
        String title;
        String shortTitle;
        BuildingRec building;
        /** Where the level is left for the other levels (the lift). */
        double liftLat, liftLon;
    }

    static final class PoiRec {
        String id;
        String externalId;
        String title;
        String description;
        String typeCode;
        List<String> keywords = new ArrayList<>();
        LocRec location;
    }

    static final class CategoryRec {
        String title;
        List<String> typeCodes;
        String iconUrl = "";
    }

    static final class GroupRec {
        String title;
        String type;
        final List<PoiRec> pois = new ArrayList<>();
    }

    static final class ContainerRec {
        final List<PoiRec> pois = new ArrayList<>();
    }

    /** A location; also a calculated location when type/state/accuracy are set. */
    static final class LocRec {
        double lat, lon;
        LevelRec level;
        int type;
        int state = 3;
        double accuracy;
        double heading = -999999.0;
        double headingAccuracy;
        int headingAccuracyClass;
        long timestamp = System.currentTimeMillis();

        LocRec(double lat, double lon, LevelRec level) {
            this.lat = lat;
            this.lon = lon;
            this.level = level;
        }

        boolean isGeoValid() {
            return lat >= -90 && lat <= 90 && lon >= -180 && lon <= 180 && lat != -999999.0;
        }
    }

    static final class GeoRec {
        /** Point, Circle, LineString, MultiPoint, Polygon, MultiPolygon, MultiLineString, GeometryCollection */
        String type;
        double lat, lon, radius;
        List<Object> parts = new ArrayList<>();
    }

    static final class FeatureRec {
        String fid;
        String typeCode;
        Object geometry;
        Object location;
        String eid;
        Map<String, Object> attributes = new LinkedHashMap<>();
    }

    static final class NodeRec {
        LocRec location;
        String typeCode;
        String portalGroupId = "";
        double travelTime;
        boolean portal;
    }

    static final class DirectionRec {
        LocRec location;
        String nodeType;
        int directionType;
        String message;
        float orientation;
        float distance;
        float duration;
    }

    static final class PathRec {
        LocRec source;
        Object destination;
        final List<NodeRec> nodes = new ArrayList<>();
        final List<DirectionRec> directions = new ArrayList<>();
        double walkingDistance;
    }

    static final class SessionRec {
        LocRec source;
        Object destination;
        PathRec path;
        int state = 1;
        String failureMessage;
        final List<Object> listeners = new CopyOnWriteArrayList<>();
    }

    static final class SectionRec {
        final Map<String, Object> values = new LinkedHashMap<>();
    }

    static final class ConfigRec {
        final Map<String, SectionRec> sections = new LinkedHashMap<>();

        SectionRec section(String name) {
            return sections.computeIfAbsent(name, n -> new SectionRec());
        }
    }

    /** A manager of the engine with its listeners. */
    static final class ManagerRec {
        final String name;
        final List<Object> listeners = new CopyOnWriteArrayList<>();

        ManagerRec(String name) {
            this.name = name;
        }
    }

    static final class ListenerRec {
        final ManagerRec manager;
        final Object listener;

        ListenerRec(ManagerRec manager, Object listener) {
            this.manager = manager;
            this.listener = listener;
        }
    }

    /**
     * The site data served: one site with one building of two levels, joined by a lift, and the
     * points of interest on them.
     */
    static SiteRec defaultSite() {
        SiteRec site = new SiteRec();
        site.id = 1;
        site.externalId = "101";
        site.title = "Oakland Medical Center";
        BuildingRec building = new BuildingRec();
        building.id = 11;
        building.externalId = "MC-1-A";
        building.title = "Main Building";
        building.site = site;
        building.north = 37.78860;
        building.south = 37.78740;
        building.east = -122.39940;
        building.west = -122.40100;
        site.buildings.add(building);
        String[] titles = {"Ground Floor", "First Floor"};
        String[] shorts = {"G", "1"};
        for (int i = 0; i < 2; i++) {
            LevelRec level = new LevelRec();
            level.index = i;
            level.title = titles[i];
            level.shortTitle = shorts[i];
            level.building = building;
            level.liftLat = 37.78800;
            level.liftLon = -122.40020;
            building.levels.add(level);
        }
        LevelRec ground = building.levels.get(0);
        LevelRec first = building.levels.get(1);
        addPoi(site, "poi-entrance", "Main Entrance", "entrance", ground, 37.78745, -122.40020, "Entrance on Main Street");
        addPoi(site, "poi-pharmacy", "Pharmacy", "pharmacy", ground, 37.78770, -122.40080, "Prescriptions and over the counter");
        addPoi(site, "poi-lab", "Laboratory", "laboratory", ground, 37.78840, -122.39960, "Blood draws and tests");
        addPoi(site, "poi-cafe", "Cafeteria", "food", ground, 37.78850, -122.40070, "Food and drinks");
        addPoi(site, "poi-radiology", "Radiology", "radiology", first, 37.78830, -122.40060, "X-ray, CT and MRI");
        addPoi(site, "poi-primary-care", "Primary Care", "clinic", first, 37.78760, -122.39970, "Family medicine");
        addPoi(site, "poi-pediatrics", "Pediatrics", "clinic", first, 37.78850, -122.39980, "Children's clinic");
        addPoi(site, "poi-lift", "Elevator", "lift", ground, 37.78800, -122.40020, "Elevator to all floors");
        site.categories.add(category("Clinics", "clinic"));
        site.categories.add(category("Pharmacy", "pharmacy"));
        site.categories.add(category("Tests and imaging", "laboratory", "radiology"));
        site.categories.add(category("Food", "food"));
        return site;
    }

    static final List<PoiRec> POIS = new ArrayList<>();

    private static void addPoi(SiteRec site, String id, String title, String type, LevelRec level,
                               double lat, double lon, String description) {
        PoiRec poi = new PoiRec();
        poi.id = id;
        poi.externalId = id;
        poi.title = title;
        poi.typeCode = type;
        poi.description = description;
        poi.keywords = new ArrayList<>(Arrays.asList(title.toLowerCase().split(" ")));
        poi.location = new LocRec(lat, lon, level);
        POIS.add(poi);
    }

    private static CategoryRec category(String title, String... typeCodes) {
        CategoryRec category = new CategoryRec();
        category.title = title;
        category.typeCodes = Arrays.asList(typeCodes);
        return category;
    }
}
