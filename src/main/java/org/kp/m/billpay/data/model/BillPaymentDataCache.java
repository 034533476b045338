/*
 * Keeps in-progress bill payment input for the whole process, along with a map of guarantor
 * accounts keyed by account ID. getInstance lazily creates one shared instance. Callers read and
 * write its public fields directly, fill in accounts on demand through getGuarantorAccount, and
 * reset everything with clearData.
 */
package org.kp.m.billpay.data.model;

import java.util.HashMap;

import org.kp.m.billpay.BillPayConstants;
import org.kp.m.domain.TextUtils2;

public class BillPaymentDataCache implements BillPayConstants {
    /**
     * volatile makes an instance assigned inside the lock visible to threads that read it outside
     * the lock.
     */
    public static volatile BillPaymentDataCache instance = null;
    public int selectedIndex;
    public boolean autoPayEnabled = true;
    public String paymentAmount = null;
    public String paymentDate = null;
    public HashMap guarantorAccounts;
    public String accountNumber = null;
    public String paymentMethod = null;

    public String remarks = null;

    public String deploymentId = null;

    public String selectedGuarantorId;


    public BillPaymentDataCache() {
        guarantorAccounts = new HashMap();
    }

    /**
     * Double-checked locking: the first check skips the lock once the instance exists, and the
     * second check stops two threads that both saw null from each creating one.
     */
    public static BillPaymentDataCache getInstance() {
        if (instance == null) {
            synchronized (BillPaymentDataCache.class) {
                if (instance == null) {
                    instance = new BillPaymentDataCache();
                }
            }
        }
        return instance;
    }


    /**
     * Returns the object to the state a new instance starts in: map empty, every string field
     * null, autoPayEnabled true and selectedIndex 0.
     */
    public void clearData() {
        if (!guarantorAccounts.isEmpty()) {
            guarantorAccounts.clear();
        }
        accountNumber = null;
        paymentAmount = null;
        paymentDate = null;
        selectedGuarantorId = null;
        paymentMethod = null;
        remarks = null;
        deploymentId = null;
        autoPayEnabled = true;
        selectedIndex = 0;
    }


    /**
     * For an ID that passes isNotKpBlank, returns the stored account, or first creates and stores
     * an empty GuarantorAccount for that ID; a later call with the same ID returns the stored
     * object. An ID that fails the check returns null and adds nothing to the map.
     */
    public GuarantorAccount getGuarantorAccount(String guarantorAccountId) {
        if (TextUtils2.isNotKpBlank(guarantorAccountId)) {
            if (guarantorAccounts.get(guarantorAccountId) == null) {
                synchronized (this) {
                    GuarantorAccount guarantorAccount = new GuarantorAccount(guarantorAccountId);
                    guarantorAccounts.put(guarantorAccountId, guarantorAccount);
                }
            }
            return (GuarantorAccount) guarantorAccounts.get(guarantorAccountId);
        }
        return null;
    }


}
