/*
 * Five mode constants; the enum holds no fields or methods.
 */
package org.kp.m.domain.models.proxy;

public enum ProxyNode$Mode {
		Insert,
		Delete,
		None,
		MakeSomeRoomYo,
		ScoochBackYo
	}
