#!/usr/bin/env python3
"""Stand-in for the locations database the app ships (src/main/assets/kp-locations-6.1.db.zip), which the
splash unzips into the app's databases folder: a few facilities, departments, phone numbers, hours, plans,
regions and arrival beacons in the table shapes the app's own SQL and Room databases read (the tables
Room rebuilds on opening keep the column order its rebuild copies from).
Run: python3 stubs/locations-db/build_locations_db.py  (writes the zip)."""
import os, sqlite3, tempfile, zipfile

OUT = os.path.join(os.path.dirname(__file__), '..', '..', 'src', 'main', 'assets', 'kp-locations-6.1.db.zip')

SCHEMA = [
    "CREATE TABLE `departmentCategory` (`_id` INTEGER, `name` TEXT, `orderNumber` INTEGER, PRIMARY KEY(`_id`))",
    "CREATE TABLE `departmentType` (`_id` INTEGER, `name` TEXT, `categoryId` INTEGER, PRIMARY KEY(`_id`), FOREIGN KEY(`categoryId`) REFERENCES `departmentCategory`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE TABLE `facility` (`_id` INTEGER, `name` TEXT, `facilityDescription` TEXT, `street` TEXT, `city` TEXT, `state` TEXT, `zip` TEXT, `spotlightKey` TEXT, `latitude` REAL, `longitude` REAL, `hospitalInd` INTEGER, `afterHoursInd` INTEGER, `cpmFacilityId` TEXT, `formattedHours` TEXT, `affiliateInd` INTEGER, `ncalInd` INTEGER, `region` TEXT, `isHospital` INTEGER, `isPreferedFacility` INTEGER, `hasAfterHoursCare` INTEGER, `hasByAppointment` INTEGER, `hasUrgentCare` INTEGER, `hasWalkInCare` INTEGER, `hasEmergencyServices` INTEGER, `timezone` TEXT, `geofenceRadius` INTEGER, `geofenceEnabled` INTEGER, `geofenceLatitude` REAL, `geofenceLongitude` REAL, `facility_type` TEXT, `showPin` INTEGER, `temporarilyClosed` INTEGER, `tempClosedStartDate` TEXT, `tempClosedEndDate` TEXT, `generalHoursDescription` TEXT, PRIMARY KEY(`_id`))",
    # department, phoneNumber: column order as the locator database's rebuild copies them (SELECT *)
    "CREATE TABLE department (_id INTEGER, categoryId INTEGER, typeId INTEGER, facilityId INTEGER, name TEXT, departmentName TEXT, departmentDescription TEXT, street TEXT, city TEXT, state TEXT, zip TEXT, formattedHours TEXT, serviceInd INTEGER, pharmacyId TEXT, refillableOnline INTEGER, temporarilyClosed INTEGER, showInList INTEGER, nhinId TEXT)",
    "CREATE TABLE phoneNumber (_id INTEGER, name TEXT, phoneNumberDescription TEXT, formattedHoursDescription TEXT, orderNumber INTEGER, number TEXT, ttyInd INTEGER, tollFreeInd INTEGER)",
    "CREATE TABLE phoneNumberToDepartment (phoneNumberId INTEGER, departmentId INTEGER)",
    "CREATE TABLE phoneNumberToFacility (phoneNumberId INTEGER, facilityId INTEGER)",
    "CREATE TABLE region (id TEXT, name TEXT, maxLatitude REAL, maxLongitude REAL, minLatitude REAL, minLongitude REAL, uiVersion TEXT)",
    "CREATE TABLE serviceArea (id TEXT, name TEXT, maxLatitude REAL, maxLongitude REAL, minLatitude REAL, minLongitude REAL)",
    "CREATE TABLE exceptionHours (facilityId INTEGER, departmentId INTEGER, startDateTime INTEGER, endDateTime INTEGER, timezone TEXT, open24hours INTEGER, closed INTEGER, message TEXT)",
    "CREATE TABLE dailyHours (facilityId INTEGER, departmentId INTEGER, dayOfWeek TEXT, shift1StartTime INTEGER, shift1EndTime INTEGER, shift2StartTime INTEGER, shift2EndTime INTEGER, timezone TEXT, open24hours INTEGER, closed INTEGER)",
    "CREATE TABLE IF NOT EXISTS `planType` (`_id` INTEGER, `facilityId` INTEGER, `type` TEXT, `desc` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE TABLE IF NOT EXISTS `serviceAtGlance` (`_id` INTEGER, `facilityId` INTEGER, `type` TEXT, `status` TEXT, PRIMARY KEY(`_id`), FOREIGN KEY(`facilityId`) REFERENCES `facility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )",
    "CREATE TABLE `beacon` (`_id` INTEGER, `UUID` TEXT, `Major` INTEGER, `Minor` INTEGER, `facilityId` TEXT, PRIMARY KEY(`_id`))",
    "CREATE TABLE lastModifiedDate (date TEXT)",
    # contact us: regions, their categories and phone numbers (typeId 0 primary, 1 general, 2 concierge)
    "CREATE TABLE contactRegion (_id INTEGER PRIMARY KEY, name TEXT)",
    "CREATE TABLE contactCategory (_id INTEGER PRIMARY KEY, regionId INTEGER, name TEXT, hours TEXT, orderNumber INTEGER)",
    "CREATE TABLE contactPhoneNumber (_id INTEGER PRIMARY KEY, contactCategoryId INTEGER, phoneNumber TEXT, label TEXT, typeId INTEGER, orderNumber INTEGER)",
]

TZ = 'America/Los_Angeles'
FACILITIES = [
    # id, name, street, city, zip, lat, lon, hospital, affiliate, type, hasUrgent, hasEmergency
    (101, 'Oakland Medical Center', '3600 Broadway', 'Oakland', '94611', 37.8245, -122.2559, 1, 0, 'Hospital', 1, 1),
    (102, 'San Francisco Medical Offices', '2238 Geary Blvd', 'San Francisco', '94115', 37.7825, -122.4426, 0, 0, 'Medical Offices', 1, 0),
    (103, 'Richmond Medical Center', '901 Nevin Ave', 'Richmond', '94801', 37.9352, -122.3469, 1, 0, 'Hospital', 1, 1),
    (104, 'Berkeley Affiliated Clinic', '2100 Shattuck Ave', 'Berkeley', '94704', 37.8703, -122.2681, 0, 1, 'Affiliated', 0, 0),
]
CATEGORIES = [(1, 'Pharmacy', 1), (2, 'Clinical', 2), (3, 'Services', 3), (4, 'Emergency Services', 4), (5, 'Urgent Care', 5)]
TYPES = [(11, 'Pharmacies', 1), (21, 'Primary Care', 2), (22, 'Pediatrics', 2), (23, 'Emergency', 2), (31, 'Laboratory', 3)]
# id, category, type, facility, name, departmentName, description
DEPARTMENTS = [
    (1001, 1, 11, 101, 'Pharmacy', 'Oakland Pharmacy', 'Prescriptions and refills'),
    (1002, 2, 21, 101, 'Primary Care', 'Adult Primary Care', 'Care for adults'),
    (1003, 2, 23, 101, 'Emergency', 'Emergency Department', 'Open 24 hours'),
    (1004, 3, 31, 101, 'Laboratory', 'Laboratory', 'Blood draws and tests'),
    (1005, 1, 11, 102, 'Pharmacy', 'Geary Pharmacy', 'Prescriptions and refills'),
    (1006, 2, 22, 102, 'Pediatrics', 'Pediatrics', 'Care for children'),
    (1007, 2, 21, 103, 'Primary Care', 'Adult Primary Care', 'Care for adults'),
    (1008, 1, 11, 103, 'Pharmacy', 'Richmond Pharmacy', 'Prescriptions and refills'),
]
CONTACT_REGIONS = [(1, 'Northern California'), (2, 'Southern California')]
# id, region, name, hours, order
CONTACT_CATEGORIES = [
    (11, 1, 'Member Services', '24 hours a day, 7 days a week', 1),
    (12, 1, 'Advice Nurse', '24 hours a day, 7 days a week', 2),
    (21, 2, 'Member Services', '24 hours a day, 7 days a week', 1),
]
# id, category, number, label, type, order
CONTACT_NUMBERS = [
    (101, 11, '8004644000', 'Toll free', 0, 1),
    (102, 11, '711', 'TTY', 1, 2),
    (103, 11, '8005550100', 'Concierge', 2, 3),
    (121, 12, '8662220000', 'Advice and appointments', 0, 1),
    (211, 21, '8004644000', 'Toll free', 0, 1),
]
DAYS = ['Monday', 'Tuesday', 'Wednesday', 'Thursday', 'Friday', 'Saturday', 'Sunday']


def build(path):
    db = sqlite3.connect(path)
    for s in SCHEMA:
        db.execute(s)
    for (fid, name, street, city, z, lat, lon, hosp, aff, ftype, urgent, emerg) in FACILITIES:
        db.execute("INSERT INTO facility VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                   (fid, name, name + ' offers care close to home.', street, city, 'CA', z, 'fac%d' % fid, lat, lon, hosp, urgent,
                    'CPM%d' % fid, 'Mon-Fri 8:00 AM - 5:00 PM', aff, 1, 'MRN', hosp, 1 - aff, urgent, 1, urgent, 0, emerg, TZ,
                    150, 1, lat, lon, ftype, 1, 0, None, None, 'Mon-Fri 8:00 AM - 5:00 PM'))
        db.execute("INSERT INTO planType (facilityId, type, `desc`) VALUES (?,?,?)", (fid, 'HMO', 'HMO plan'))
        db.execute("INSERT INTO serviceAtGlance (facilityId, type, status) VALUES (?,?,?)", (fid, 'URGENT_CARE', 'AVAILABLE' if urgent else 'NOT_AVAILABLE'))
        for i, d in enumerate(DAYS):
            weekend = i >= 5
            db.execute("INSERT INTO dailyHours VALUES (?,?,?,?,?,?,?,?,?,?)",
                       (fid, None, d, 0 if weekend else 8 * 3600, 0 if weekend else 17 * 3600, 0, 0, TZ, 1 if hosp else 0, 1 if weekend and not hosp else 0))
    db.executemany("INSERT INTO departmentCategory VALUES (?,?,?)", CATEGORIES)
    db.executemany("INSERT INTO departmentType VALUES (?,?,?)", TYPES)
    pid = 5000
    for (did, cat, typ, fid, name, dname, desc) in DEPARTMENTS:
        fac = [f for f in FACILITIES if f[0] == fid][0]
        pharmacy = typ == 11
        db.execute("INSERT INTO department VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)",
                   (did, cat, typ, fid, name, dname, desc, fac[2], fac[3], 'CA', fac[4], 'Mon-Fri 9:00 AM - 6:00 PM', 0,
                    'PH%d' % did if pharmacy else None, 1 if pharmacy else 0, 0, 1, 'NHIN%d' % did if pharmacy else None))
        pid += 1
        db.execute("INSERT INTO phoneNumber VALUES (?,?,?,?,?,?,?,?)",
                   (pid, 'Appointments' if not pharmacy else 'Pharmacy', 'Main line', 'Mon-Fri 8:00 AM - 5:00 PM', 1, '510-555-%04d' % (did % 10000), 0, 0))
        db.execute("INSERT INTO phoneNumberToDepartment VALUES (?,?)", (pid, did))
        for i, d in enumerate(DAYS):
            weekend = i >= 5
            db.execute("INSERT INTO dailyHours VALUES (?,?,?,?,?,?,?,?,?,?)",
                       (fid, did, d, 0 if weekend else 9 * 3600, 0 if weekend else 18 * 3600, 0, 0, TZ, 1 if typ == 23 else 0, 1 if weekend and typ != 23 else 0))
    for (fid, *_rest) in FACILITIES:
        pid += 1
        db.execute("INSERT INTO phoneNumber VALUES (?,?,?,?,?,?,?,?)", (pid, 'Main', 'Facility main line', '24 hours', 1, '510-555-0%03d' % (fid % 1000), 0, 0))
        db.execute("INSERT INTO phoneNumberToFacility VALUES (?,?)", (pid, fid))
    db.execute("INSERT INTO region VALUES (?,?,?,?,?,?,?)", ('MRN', 'Northern California', 42.0, -119.0, 35.0, -124.5, '2'))
    db.execute("INSERT INTO region VALUES (?,?,?,?,?,?,?)", ('SCA', 'Southern California', 35.0, -114.0, 32.5, -121.0, '2'))
    db.execute("INSERT INTO serviceArea VALUES (?,?,?,?,?,?)", ('NCA', 'Northern California', 42.0, -119.0, 35.0, -124.5))
    db.execute("INSERT INTO serviceArea VALUES (?,?,?,?,?,?)", ('SCA', 'Southern California', 35.0, -114.0, 32.5, -121.0))
    # arrival beacons: one per hospital (UUID shared, major = facility, minor 1)
    db.execute("INSERT INTO beacon VALUES (?,?,?,?,?)", (1, 'f7826da6-4fa2-4e98-8024-bc5b71e0893e', 101, 1, '101'))
    db.execute("INSERT INTO beacon VALUES (?,?,?,?,?)", (2, 'f7826da6-4fa2-4e98-8024-bc5b71e0893e', 103, 1, '103'))
    db.executemany("INSERT INTO contactRegion VALUES (?,?)", CONTACT_REGIONS)
    db.executemany("INSERT INTO contactCategory VALUES (?,?,?,?,?)", CONTACT_CATEGORIES)
    db.executemany("INSERT INTO contactPhoneNumber VALUES (?,?,?,?,?,?)", CONTACT_NUMBERS)
    db.execute("INSERT INTO lastModifiedDate VALUES (?)", ('2026-01-01T00:00:00Z',))
    db.commit()
    db.close()


if __name__ == '__main__':
    tmp = tempfile.mkdtemp()
    p = os.path.join(tmp, 'kp-locations-6.1.db')
    build(p)
    with zipfile.ZipFile(OUT, 'w', zipfile.ZIP_DEFLATED) as z:
        z.write(p, 'kp-locations-6.1.db')
    print('wrote', os.path.normpath(OUT))
