/*
 * Holds one in-memory session tree for a single current organization: users per organization,
 * patients per user and encounters per patient, each stored as a List in a map keyed by the stored
 * parent object. Lookups walk down from the organization and resolve each level by identifier
 * against stored objects, so a caller's object counts only if its identifier matches an entry
 * already stored. Levels must be filled top-down, starting with updateOrganization and then
 * updateUser, updatePatients and updateEncounters, because each update does nothing when its
 * parent cannot be found. The getContext overloads turn a successful walk into context objects
 * that carry only identifiers.
 */
package com.brivitra.patientengagement.core.session;

import androidx.annotation.Nullable;

import com.brivitra.patientengagement.core.utilities.StringUtils2;

import java.util.HashMap;
import java.util.List;

/**
 * The SessionManager provides access to the [active] user and patient context as well as the
 * active theme.
 */
public class SessionManager {
    /**
     * Single shared instance, created when the class loads; get() returns it.
     */
    public static final SessionManager instance = new SessionManager();
    /**
     * The only organization the manager knows. findOrganization matches against it alone and every
     * lookup starts there, so while it is null every lookup and update below finds nothing.
     */
    public IPEOrganization organization;
    /**
     * Maps the stored organization to its list of users. The map is a raw type, so reads are cast
     * to List.
     */
    public HashMap usersByOrganization = new HashMap<IPEOrganization,List<User2>>();
    /**
     * Keyed by the stored user object that findUser returns, not by an object the caller passes
     * in.
     */
    public HashMap patientsByUser = new HashMap<User2,List<Patient2>>();
    /**
     * Keyed by the stored patient object that findPatient returns; each value is that patient's
     * encounter list.
     */
    public HashMap encountersByPatient = new HashMap<Patient2, List<Encounter>>();

    /**
     * @return the current organization context, or null if there is no current organization context
     */
    @Nullable
    public OrganizationContext getContext() {
        // Builds a new context from the organization's identifier on every call instead of keeping
        // one.
        if (organization != null) {
            return new OrganizationContext(organization.getIdentifier());
        }
        else {
            return null;
        }
    }

    /**
     * @return the current user context associated with the given organization and user or null if one cannot
     * be found
     */
    @Nullable
    public UserContext getContext(@Nullable IPEOrganization organization, @Nullable User2 user) {
        // Any null argument gives null. Otherwise the organization and the user must both resolve
        // by identifier. Example: the organization matches, but the user id is missing from its
        // user list, so findUser returns null and so does this method.
        if (organization == null || user == null) {
            return null;
        }
        else {
            // Only the current organization can match; any other identifier ends in null.
            IPEOrganization foundOrg = findOrganization(organization.getIdentifier());
            if (foundOrg != null) {
                Person foundUser = findUser(foundOrg.getIdentifier(), user.getIdentifier());
                if (foundUser == null) {
                    return null;
                }
                else {
                    return new UserContext(foundOrg.getIdentifier(), foundUser.getIdentifier());
                }
            }
            else {
                return null;
            }
        }
    }

    /**
     * @return the patient context associated with the given organization and user or null if none can be created
     */
    @Nullable
    public PatientContext getContext(@Nullable IPEOrganization organization,
                                     @Nullable User2 user,
                                     @Nullable Patient2 patient) {
        // Same walk as the user overload with one more level: the patient must appear in the
        // resolved user's patient list.
        if (organization == null || user == null || patient == null) {
            return null;
        }
        else {
            IPEOrganization foundOrg = findOrganization(organization.getIdentifier());
            if (foundOrg != null) {
                Person foundUser = findUser(foundOrg.getIdentifier(), user.getIdentifier());
                if (foundUser == null) {
                    return null;
                }
                else {
                    Person foundPatient = findPatient(foundOrg.getIdentifier(),
                                                      foundUser.getIdentifier(),
                                                      patient.getIdentifier());
                    if (foundPatient == null) {
                        return null;
                    }
                    else {
                        return new PatientContext(foundOrg.getIdentifier(),
                                                  foundUser.getIdentifier(),
                                                  foundPatient.getIdentifier());
                    }
                }
            }
            else {
                return null;
            }
        }
    }

    /**
     * @param encounter - used to find the correct encounter to use to create the context
     * @return the bedside context associated with the given organization, user, patient, and encounter or null if one
     * cannot be created
     */
    public BedsideContext getContext(IPEOrganization organization, User2 user, Patient2 patient, Encounter encounter) {
        // Checks for nulls here, then passes the encounter's identifier to the identifier
        // overload.
        if (organization != null && user != null && patient != null && encounter != null) {
            return getContext(organization, user, patient, encounter.getIdentifier());
        }
        else {
            return null;
        }
    }

    /**
     * @param encounterIdentifier - used to find the correct encounter to use to create the context
     * @return the bedside context associated with the given organization, user, patient, and encounterIdentifier or
     * null if one cannot be created
     */
    public BedsideContext getContext(IPEOrganization organization,
                                     User2 user,
                                     Patient2 patient,
                                     String encounterIdentifier) {
        // Walks organization, user, patient and then encounter by identifier. The first level that
        // cannot be found ends the walk with null.
        IPEOrganization foundOrg = findOrganization(organization.getIdentifier());
        if (foundOrg != null) {
            Person foundUser = findUser(foundOrg.getIdentifier(), user.getIdentifier());
            if (foundUser == null) {
                return null;
            }
            else {
                Person foundPatient = findPatient(foundOrg.getIdentifier(),
                                                  foundUser.getIdentifier(),
                                                  patient.getIdentifier());
                if (foundPatient == null) {
                    return null;
                }
                else {
                    // findEncounter repeats the organization, user and patient lookups on its own,
                    // using the identifiers.
                    Encounter enc = findEncounter(foundOrg.getIdentifier(),
                                                  foundUser.getIdentifier(),
                                                  foundPatient.getIdentifier(),
                                                  encounterIdentifier);
                    if (enc == null) {
                        return null;
                    }
                    else {
                        return new BedsideContext(foundOrg.getIdentifier(),
                                                  foundUser.getIdentifier(),
                                                  foundPatient.getIdentifier(),
                                                  enc.getIdentifier());
                    }
                }
            }
        }
        else {
            return null;
        }
    }

    public static SessionManager get() {
        return instance;
    }

    @Nullable
    public static IPETheme getThemeForCurrentOrganization() {
        // Returns null as soon as any link in the chain is null; otherwise returns the theme of
        // the current organization. getContext() can be called up to three times, and each call
        // builds a new context.
        return (SessionManager.get() == null) ? null : (SessionManager.get().getContext() == null) ? null : (get().getContext().getOrganization() == null) ? null : get().getContext().getOrganization().getTheme();
    }


    /**
     * Each level is looked up separately from the raw identifiers. getEncounters returns null when
     * any level is missing, and then this method returns null too. If several encounters share an
     * identifier, the first in list order is returned.
     */
    public Encounter findEncounter(String orgID, String userID, String patientID, String encounterID) {
        IPEOrganization org = findOrganization(orgID);
        User2 user = findUser(orgID, userID);
        Patient2 patient = findPatient(orgID,userID,patientID);
        List<Encounter> encounters = getEncounters(org,user,patient);
        if (encounters != null) {
            for (Encounter encounter : encounters) {
                if (StringUtils2.isEqual(encounter.getIdentifier(),encounterID)) {
                    return encounter;
                }
            }
        }
        return null;
    }

    /**
     * The raw List holds Encounter objects. The map key is the stored patient instance, not the
     * argument, so a different object with the same identifier still finds the list.
     */
    public List getEncounters(IPEOrganization org,
                              User2 user,
                              Patient2 patient) {
        if (org == null || user == null || patient == null) {
            return null;
        } else {
            org = findOrganization(org.getIdentifier());
            if (org != null && findUser(org.getIdentifier(),user.getIdentifier()) != null) {
                patient = findPatient(org.getIdentifier(), user.getIdentifier(), patient.getIdentifier());
                if (patient != null) {
                    return (List)encountersByPatient.get(patient);
                }
            }
            return null;
        }
    }

    /**
     * Matches the identifier against the single current organization; no other organizations are
     * kept.
     */
    public IPEOrganization findOrganization(String identifier) {
        if (organization != null && StringUtils2.isEqual(identifier,organization.getIdentifier())) {
            return organization;
        } else {
            return null;
        }
    }

    /**
     * Drops the organization and all three maps, so every later lookup returns null until the tree
     * is rebuilt top-down.
     */
    public void clearContext() {
        organization = null;
        usersByOrganization.clear();
        patientsByUser.clear();
        encountersByPatient.clear();
    }

    /**
     * Scans the user's patient list in order, and the first identifier match wins.
     */
    public Patient2 findPatient(String orgID, String userID, String patientID) {
        IPEOrganization org = findOrganization(orgID);
        Person user = findUser(orgID,userID);
        List<Patient2> patients = getPatients(org, (User2)user);
        if (patients != null) {
            for (Patient2 patient :patients) {
                if (StringUtils2.isEqual(patient.getIdentifier(),patientID)) {
                    return patient;
                }
            }
        }
        return null;
    }

    /**
     * Resolves the organization and the user again so that the stored user instance is the map
     * key.
     */
    public List getPatients(IPEOrganization org,
                            User2 user) {
        if (org == null || user == null) {
            return null;
        } else {
            org = findOrganization(org.getIdentifier());
            if (org != null) {
                user = findUser(org.getIdentifier(),user.getIdentifier());
                if (user != null) {
                    return (List) patientsByUser.get(user);
                }
            }
            return null;
        }
    }

    /**
     * Returns null for a null userID, an unknown organization, or an organization that has no user
     * list or a null one. Otherwise returns the first user whose identifier matches.
     */
    public User2 findUser(String orgID, String userID) {
        IPEOrganization org = findOrganization(orgID);
        if (org != null && userID != null &&
                usersByOrganization.containsKey(org) && usersByOrganization.get(org) != null){
            for (Object candidateUser: (List)usersByOrganization.get(org)) {
                if (StringUtils2.isEqual(((User2) candidateUser).getIdentifier(),userID)) {
                    return (User2)candidateUser;
                }
            }
        }
        return null;
    }

    /**
     * Raw List of User2 objects for the current organization, or null.
     */
    public List getUsers(IPEOrganization org) {
        if (org == null) {
            return null;
        } else {
            IPEOrganization foundOrg = findOrganization(org.getIdentifier());
            if (foundOrg != null) {
                return (List) usersByOrganization.get(foundOrg);
            }
            else {
                return null;
            }
        }
    }

    /**
     * Replaces any existing encounters with the ones given for the given patient
     */
    public void updateEncounters(IPEOrganization org,
                                 User2 user,
                                 Patient2 patient,
                                 List<Encounter> encounters) {
        // Organization, user and patient must all resolve; otherwise the call is ignored and
        // nothing reports it.
        if (org != null && user != null && patient != null &&
                findOrganization(org.getIdentifier()) != null &&
                findUser(org.getIdentifier(), user.getIdentifier()) != null) {
            patient = findPatient(org.getIdentifier(), user.getIdentifier(), patient.getIdentifier());
            if (patient != null) {
                // Removing before putting means a null list clears the patient's encounters
                // instead of leaving the old ones. Example: calling updateEncounters with a null
                // list after a list of three leaves no entry, so getEncounters then returns null.
                if (encountersByPatient.containsKey(patient)) {
                    encountersByPatient.remove(patient);

                }
                if (encounters != null) {
                    // The caller's list is stored by reference, so later changes to it show
                    // through getEncounters.
                    encountersByPatient.put(patient, encounters);
                }
            }
        }
    }

    /**
     * Sets the root of the tree. It does not clear the maps.
     */
    public void updateOrganization(IPEOrganization org) {
        organization = org;
    }
    /**
     * Replaces any existing patients with the ones given for the given user
     */
    public void updatePatients(IPEOrganization org,
                               User2 user,
                               List<Patient2> patients) {
        // Ignored unless the organization is current and the user is in its user list.
        if (org != null && user != null && findOrganization(org.getIdentifier()) != null){
            user = findUser(org.getIdentifier(),user.getIdentifier());
            if (user != null) {
                // As with encounters, a null patient list removes the user's entry instead of
                // keeping the old list.
                if (patientsByUser.containsKey(user)) {
                    patientsByUser.remove(user);

                }
                if (patients != null) {
                    patientsByUser.put(user, patients);
                }
            }
        }
    }

    /**
     * Replaces any existing user with the ones given for the given org
     */
    public void updateUser(@Nullable IPEOrganization org, @Nullable List<User2> users) {
        // A null organization does nothing. A null user list clears the organization's entry,
        // after which findUser returns null for every user of that organization.
        if (org == null) {
            return;
        }
        org = findOrganization(org.getIdentifier());
        if (org != null) {
            if (usersByOrganization.containsKey(org)) {
                usersByOrganization.remove(org);

            }
            if (users != null) {
                usersByOrganization.put(org, users);
            }
        }
    }
}
