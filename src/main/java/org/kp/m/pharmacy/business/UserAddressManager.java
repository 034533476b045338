/*
 * Sends create, update and delete requests for a saved address and passes the result to an
 * UpdateUserAddressListener. Each operation first calls createRequest, which records the crud type
 * and registers this manager on the shared PharmacyObservableHub. It then builds a
 * UserAddressOperationsHelper with that request and has it send the task. When the hub notifies,
 * update() removes the hub's observers and turns the argument into one listener callback.
 * Registration has to come before the task starts, or the result never reaches this object.
 */
package org.kp.m.pharmacy.business;

import android.content.Context;

import java.util.Observable;
import java.util.Observer;

import org.kp.m.configuration.BuildConfiguration;
import org.kp.m.network.HttpError;
import org.kp.m.network.KpError;
import org.kp.m.pharmacy.CrudTypeHolder;
import org.kp.m.pharmacy.data.model.UpdateUserAddressListener;
import org.kp.m.pharmacy.data.model.UserAddressItem;
import org.kp.m.pharmacy.data.model.UserAddressResponse;
import org.kp.m.pharmacy.observables.PharmacyObservableHub;
import org.kp.mdk.log.KaiserDeviceLog;

/**
 *
 * This class is used to update the User address
 *
 *
 */
public class UserAddressManager extends UpdateUserAddressDelegate implements Observer {

    /**
     * Written by createRequest on every operation, so it holds the crud type of the most recent
     * request.
     */
    public String crudType;
    public UpdateUserAddressListener updateListener;
    public BuildConfiguration appConfiguration;
    public KaiserDeviceLog logger;


    public UserAddressManager(UpdateUserAddressListener updateListener, BuildConfiguration appConfiguration, KaiserDeviceLog logger) {
        this.updateListener = updateListener;
        this.appConfiguration = appConfiguration;
        this.logger = logger;
    }

    /**
     * The helper is given this manager's appConfiguration, so callers supply only the context,
     * request and logger.
     */
    public final UserAddressOperationsHelper createOperationsHelper(Context context, CrudTypeHolder request, KaiserDeviceLog logger) {
        return new UserAddressOperationsHelper(context, request, appConfiguration, logger);
    }



    public CrudTypeHolder createRequest(String crudType) {
        this.crudType = crudType;
        // Registering here, before the helper starts the task, ensures this object is observing
        // when the hub publishes the result.
        PharmacyObservableHub.getInstance().addObserver(this);
        return new CrudTypeHolder(crudType);
    }


    @Override
    public void update(Observable o, Object arg) {
        // This removes every observer from the shared hub, not only this one, so each registration
        // serves a single notification.
        PharmacyObservableHub.getInstance().deleteObservers();
        // With no listener the hub is still cleared, and nothing is reported.
        if (updateListener == null) {
            return;
        }else
		if (arg != null) {

           if (arg instanceof UserAddressResponse) {

                UserAddressResponse mUserAddressResponse = (UserAddressResponse) arg;
                if (mUserAddressResponse.isSuccess()) {
                    updateListener.onSuccessOfUpdateUserAddress();
                }else {
                    // getCode() is dereferenced, so a failed response must carry a code. A code
                    // equal to the text "null", ignoring case, leads to the generic error, and any
                    // other code passes the response description.
                    if(mUserAddressResponse.getCode().equalsIgnoreCase("null")) {
                        updateListener.onGenericErrorOfUpdateUserAddress();
                    }else{
                        updateListener.onFailureOfUpdateUserAddress(mUserAddressResponse.getDescription());
                    }

                }}else

                if (arg instanceof HttpError) {
                    updateListener.onErrorOfUpdateUserAddress(((HttpError) arg));
                }else
                if (arg instanceof KpError) {
                    // A KpError reaches the listener as the no-argument failure callback, without
                    // its details. A non-null argument of any other type produces no callback.
                    updateListener.onFailureOfUpdateUserAddress();
                }}else{
            // A null argument is reported as a plain failure.
            updateListener.onFailureOfUpdateUserAddress();
            }
        }


	@Override
    public void addAddress(Context context, UserAddressItem mUserAddressItem) {
        UserAddressOperationsHelper operationsHelper;
        // createRequest runs as an argument here, so observer registration happens before the
        // helper is built and the task started.
        operationsHelper = createOperationsHelper(context, createRequest("Create"), logger);
        operationsHelper.addUpdateOrDeleteUserAddress(mUserAddressItem, "Create");
    }

    @Override
    public void deleteAddress(Context context, UserAddressItem mUserAddressItem) {
        UserAddressOperationsHelper operationsHelper;
        operationsHelper = createOperationsHelper(context, createRequest("Delete"), logger);
        operationsHelper.addUpdateOrDeleteUserAddress(mUserAddressItem, "Delete");
    }

    @Override
    public void updateAddress(Context context, UserAddressItem mUserAddressItem) {
        UserAddressOperationsHelper operationsHelper;
        operationsHelper = createOperationsHelper(context, createRequest("Update"), logger);
        operationsHelper.addUpdateOrDeleteUserAddress(mUserAddressItem, "Update");
    }


}
