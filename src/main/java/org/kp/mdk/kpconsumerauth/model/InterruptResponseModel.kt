package org.kp.mdk.kpconsumerauth.model
