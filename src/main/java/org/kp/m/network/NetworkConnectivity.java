/*
 * Reports connection state: whether connected, whether connected or connecting, and the name of
 * the connection type.
 */
package org.kp.m.network;

public interface NetworkConnectivity {

	public boolean isConnected();
	
	public boolean isConnectedOrConnecting();
	
	public String connectivityTypeName();
}
