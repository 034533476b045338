package org.kp.m.billpay.repository.remote;

/**
 * Bill pay remote source; declares no members.
 */
public interface BillPayRemoteSource {
}
