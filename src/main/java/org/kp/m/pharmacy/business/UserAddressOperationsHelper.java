/*
 * Builds the JSON request that creates, updates or deletes a saved shipping address, sends it with
 * a UserAddressTask, and mirrors a successful result in the cached address list held by
 * PharmacyCartState. addUpdateOrDeleteUserAddress fills defaults for new addresses and stores the
 * item and operation type on the helper. It then builds requestJson and runs the task. The order
 * matters because the task is built with requestJson, and the response handling later reads
 * addressItem and operationType from this helper. The inner UserAddressCallback sends success and
 * KpError results to handleBatchResult and HTTP failures to notifyRequestError, and both publish
 * on the shared PharmacyObservableHub. The session user's name and region feed the payload and the
 * generated labels.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;
import org.kp.m.commons.KpSessionManager;
import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.network.RequestCallback;
import org.kp.m.pharmacy.CrudTypeHolder;
import org.kp.m.pharmacy.data.http.UserAddressTask;
import org.kp.m.pharmacy.data.model.PharmacyCartState;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.data.model.UserAddressResponse;
import org.kp.m.pharmacy.observables.PharmacyObservableHub;
import org.kp.m.pharmacy.utils.HttpErrorAdapter;
import org.kp.m.pharmacy.utils.PharmacyFieldValidator;
import org.kp.m.pharmacy.utils.StringUtils2;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 * This class handles all the operations which are triggered by user actions.
 */
public class UserAddressOperationsHelper {
    public Context context;

    /**
     * Set by createAddressJson. It is null before the first build and keeps its earlier value if
     * building the JSONObject throws.
     */
    public JSONObject requestJson;

  
    public CrudTypeHolder request;
    public BuildConfiguration appConfiguration;

    /**
     * addressItem and operationType come from the latest addUpdateOrDeleteUserAddress call, and
     * updateCachedAddresses reads them when the response arrives.
     */
    public UserAddressItem addressItem;
    public String operationType;
    public KaiserDeviceLog logger;


    public UserAddressOperationsHelper(Context context, CrudTypeHolder request, BuildConfiguration appConfiguration, KaiserDeviceLog logger) {
        this.context = context;
        this.request = request;
        this.appConfiguration = appConfiguration;
        this.logger = logger;
    }

    public void addUpdateOrDeleteUserAddress(UserAddressItem mUserAddressItem, String operationType) {
        RequestCallback callback;
        // Without a request, no task is sent, and an empty-message KpError is published on the hub
        // instead.
        if (request != null) {
            callback = new UserAddressCallback(extractCrudType(request));

            // Only Create receives a new label, type and source here. Because the label is then
            // non-null, createAddressJson copies these values instead of generating its own.
            if (operationType.equalsIgnoreCase("Create")) {
                mUserAddressItem.setLabel(generateLabel());
                mUserAddressItem.setAddressType("SHIPPING");
                mUserAddressItem.setSourceSystem("RWD_MBR");
            }
            this.addressItem = mUserAddressItem;
            this.operationType = operationType;
            createAddressJson(mUserAddressItem, this.operationType);

            UserAddressTask userManager = null;
            // Delete uses the "Delete" task, and every other operation type goes through
            // createCreateCall. Update is told apart from Create only by the crudType inside the
            // JSON.
            if (this.operationType.equalsIgnoreCase("Delete")) {
                userManager = createDeleteCall(callback);
            } else {
                userManager = createCreateCall(callback);
            }
            userManager.executeOnThreadPool();
        }else{
            KpError exception = new KpError(null,"");
            PharmacyObservableHub.getInstance().notifyKpError(exception);

        }
    }

    public final String extractCrudType(CrudTypeHolder crudTypeHolder) {
        return crudTypeHolder.getCrudType();
    }

    /**
     * Method to create json for address and zipcode.
     */
    public void createAddressJson(UserAddressItem addressItem, String crudType) {
        // Only the outer maps are LinkedHashMaps, keeping insertion order. The result nests as
        // {"personRequest":{"updatePartial":1,"crudType":..,"person":{"contactInfo":{"addressInfos":{..}}}}}.
        Map<String, Object> personRequest = new LinkedHashMap<>();
        Map<String, Object> person = new HashMap<>();
        Map<String, Object> contactInfo = new HashMap<>();
        Map<String, Object> addressinfos = new HashMap<>();

        String country, state, careOfFirstname, careOfLastname;
        String street1, city, postalCode;
        boolean preferredIn;
        String addressType, label, sourceSystem;

        country = "US";
        // Street and city go through replaceCharacters with 1001 before sending, while
        // updateCachedAddresses applies 1005 to the same fields before caching.
        street1 = StringUtils2.replaceCharacters(1001, addressItem.getStreetAddress());
        city = StringUtils2.replaceCharacters(1001, addressItem.getCity());
        state = addressItem.getState();
        postalCode = addressItem.getZipCode();
        // The care-of names come from the logged-in session user, not from the address item, so a
        // session user must exist.
        careOfFirstname = KpSessionManager.getInstance().getUser().getFirstName();
        careOfLastname = KpSessionManager.getInstance().getUser().getLastName();

        addressinfos.put("country", country);
        addressinfos.put("street1", street1);
        addressinfos.put("city", city);
        addressinfos.put("state", state);
        addressinfos.put("postalCode", postalCode);
        addressinfos.put("careOfFirstName", careOfFirstname);
        addressinfos.put("careOfLastName", careOfLastname);

        // A non-null label means the item already carries its metadata, and those values are sent
        // with the boolean preferred flag written as 1 or 0. Otherwise SHIPPING, a fresh label,
        // RWD_MBR and 0 are used.
        if (addressItem.getLabel() != null) {
            addressType = addressItem.getAddressType();
            label = addressItem.getLabel();
            preferredIn = addressItem.isPreferredIn();
            sourceSystem = addressItem.getSourceSystem();
            int isPreferredIn=0;
            if(preferredIn){
            isPreferredIn=1;
            }

            addressinfos.put("addressType", addressType);
            addressinfos.put("label", label);
            addressinfos.put("preferredIn", isPreferredIn);
            addressinfos.put("sourceSystem", sourceSystem);

        } else {
            addressType = "SHIPPING";
            label = generateLabel();
            sourceSystem = "RWD_MBR";
            int isPreferredIn=0;

            addressinfos.put("addressType", addressType);
            addressinfos.put("label", label);
            addressinfos.put("preferredIn", isPreferredIn);
            addressinfos.put("sourceSystem", sourceSystem);
        }
        contactInfo.put("addressInfos", addressinfos);
        person.put("contactInfo", contactInfo);
        // Every request is sent with updatePartial set to 1.
        int updatePartial=1;
        personRequest.put("updatePartial", updatePartial);
        personRequest.put("crudType", crudType);
        personRequest.put("person", person);
        Map<String, Object> deliveryRequestMap = new LinkedHashMap<String, Object>();
        deliveryRequestMap.put("personRequest", personRequest);
        try {
            requestJson = new JSONObject(deliveryRequestMap);
        } catch (Exception e) {
            // On failure the error is only logged, and the task is still sent with whatever
            // requestJson held before.
            logger.e("Pharmacy:PharmacyUserAddressOperationsHelper", e.getLocalizedMessage());
        }}

    /**
     * Method to create the delete address call.
     */

    public final UserAddressTask createDeleteCall(RequestCallback mCallback) {

        return new UserAddressTask(context, mCallback, requestJson, "Delete", appConfiguration.getEnvironmentConfiguration(), logger);
    }


    /**
     * Compares labels ignoring case and removes matching entries by index from the shared cached
     * list. addressLabel must be non-null.
     */
    public void deleteUserAddress(String addressLabel) {
        for(int i=0;i<PharmacyCartState.getInstance().getUserAddressesList().size();i++){
           if(addressLabel.equalsIgnoreCase(PharmacyCartState.getInstance().getUserAddressesList().get(i).getLabel())){
               PharmacyCartState.getInstance().getUserAddressesList().remove(i);
           }
        }
    }


    /**
     * Method to create the create/update address call.
     */
    public final UserAddressTask createCreateCall(RequestCallback mCallback) {

        return new UserAddressTask(context, mCallback, requestJson, "Create", appConfiguration.getEnvironmentConfiguration(), logger);

    }
   

    
    /**
     * The label is the timestamp text followed directly by the session user's region, so two
     * labels made in the same timestamp for the same region would be equal.
     */
    public final String generateLabel() {
        return StringUtils2.getTimeStamp() +
                KpSessionManager.getInstance().getUser().getRegion();

    }

    /**
     * As an inner class, the callback reaches its owning helper through
     * UserAddressOperationsHelper.this. The stored crudType is only kept, not read.
     */
    public class UserAddressCallback implements RequestCallback {

        public String crudType;

        public UserAddressCallback(String type) {
            crudType = type;
        }

        @Override
        public void onRequestSucceeded(Object response) {
            handleResponse(UserAddressOperationsHelper.this, response);
        }

        @Override
        public void onRequestFailed(HttpError error) {
            notifyRequestFailed(UserAddressOperationsHelper.this, error);
        }

        @Override
        public void onKpErrorResponse(KpError error) {
            // A KpError takes the same path as a success and is republished by handleBatchResult
            // through notifyKpError.
            handleResponse(UserAddressOperationsHelper.this, error);
        }
    }

    public final void notifyRequestError(HttpError error) {
        // The HttpError is converted by HttpErrorAdapter before it is published through
        // notifyError.
        PharmacyObservableHub.getInstance().notifyError(HttpErrorAdapter.adaptHttpError(error));
    }

    public static void notifyRequestFailed(UserAddressOperationsHelper delegate, HttpError error) {
        delegate.notifyRequestError(error);
    }

    public static void handleResponse(UserAddressOperationsHelper delegate, Object response) {
        delegate.handleBatchResult(response);
    }


	public void addUserAddress(UserAddressItem mUserAddressModel){
		 PharmacyCartState.getInstance().getUserAddressesList().add(mUserAddressModel);

	 }
    /**
     * The response is a UserAddressResponse or a KpError. On success the cached list is updated before the
     * hub is notified, so observers see the new list.
     */
    public final synchronized void handleBatchResult(Object response) {

        logger.d("Pharmacy:PharmacyUserAddressOperationsHelper", "Batch job completed");
       // Any non-null response that is not a KpError is cast to UserAddressResponse. Failed
       // responses are still published through editAddress, but they leave the cache untouched. A
       // null response becomes an empty-message KpError.
       if (response instanceof KpError) {
           PharmacyObservableHub.getInstance().notifyKpError((KpError) response);
       } else if (response != null) {
           UserAddressResponse parsedResponse = (UserAddressResponse) response;
           if (parsedResponse.isSuccess()) {
               updateCachedAddresses();
           }
           PharmacyObservableHub.getInstance().editAddress(parsedResponse);
       }else{
           KpError exception = new KpError(null,"");
           PharmacyObservableHub.getInstance().notifyKpError(exception);

       }
    
    }

    public final void updateCachedAddresses() {

        // Create caches a new item instead of the one sent. Its text comes from replaceCharacters
        // with 1005, and validRegion is derived from the state. It keeps the label assigned before
        // sending.
        if (operationType.equalsIgnoreCase("Create")) {
            UserAddressItem mUserAddressItem = new UserAddressItem();
            mUserAddressItem.setStreetAddress(StringUtils2.replaceCharacters(1005, addressItem.getStreetAddress()));
            mUserAddressItem.setCity(StringUtils2.replaceCharacters(1005, addressItem.getCity()));
            mUserAddressItem.setState(addressItem.getState());
            mUserAddressItem.setValidRegion(PharmacyFieldValidator.isRegionValid(addressItem.getState()));
            mUserAddressItem.setZipCode(addressItem.getZipCode());
            mUserAddressItem.setAddressType("SHIPPING");
            mUserAddressItem.setLabel(addressItem.getLabel());
            mUserAddressItem.setSourceSystem("RWD_MBR");
            addUserAddress(mUserAddressItem);
        } else if (operationType.equalsIgnoreCase("Update")) {
            // Update edits the cached item in place, found by label, so that label must already be
            // in the cached list.
            UserAddressItem mUserAddressItem = getUserAddressForLabel(addressItem.getLabel());
            mUserAddressItem.setStreetAddress(StringUtils2.replaceCharacters(1005, addressItem.getStreetAddress()));
            mUserAddressItem.setCity(StringUtils2.replaceCharacters(1005, addressItem.getCity()));
            mUserAddressItem.setState(addressItem.getState());
            mUserAddressItem.setValidRegion(PharmacyFieldValidator.isRegionValid(addressItem.getState()));
            mUserAddressItem.setZipCode(addressItem.getZipCode());
            mUserAddressItem.setSourceSystem("RWD_MBR");

        // A labelled item keeps its own type and label. Otherwise the cached entry gets SHIPPING
        // and a newly generated label.
        if( addressItem != null&&addressItem.getLabel()!=null) {
            mUserAddressItem.setAddressType(addressItem.getAddressType());
            mUserAddressItem.setLabel(addressItem.getLabel());
        } else {
            mUserAddressItem.setAddressType("SHIPPING");
            mUserAddressItem.setLabel(generateLabel());
        }
    }else if(operationType.equalsIgnoreCase("Delete")){

            // Delete drops the cached entry with the sent label. Any other operation type changes
            // nothing.
            deleteUserAddress(addressItem.getLabel());
    }}


    /**
     * Returns the first cached item whose label matches ignoring case, or null when there is none.
     * label must be non-null.
     */
    public UserAddressItem getUserAddressForLabel(String label) {
        for(UserAddressItem item :PharmacyCartState.getInstance().getUserAddressesList()){
            if(label.equalsIgnoreCase(item.getLabel())){
                return item;
            }
        }
        return null;

    }

}
