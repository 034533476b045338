package com.brivitra.patientengagement.homepage.itemfeed.webservice;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Wrapper of encrypted Cct IDs for API call.
 */
public class EncryptedCctIdsRequest {

    /**
     * Gson writes this under the key "EncryptedCctIds". With default Gson settings a null list
     * leaves the key out.
     */
    @SerializedName("EncryptedCctIds")
    @Nullable
    List<String> encryptedCctIds;

    /**
     * Constructor
     * @param encryptedCctIds encrypted CCT Ids
     */
    public EncryptedCctIdsRequest(List<String> encryptedCctIds) {
        this.encryptedCctIds = encryptedCctIds;
    }
}
