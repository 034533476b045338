/*
 * Holds one public static key string that is not final, so any code may reassign it. The class is
 * abstract, so it cannot be instantiated directly.
 */
package org.kp.m.medicalrecords;

public abstract class DeploymentDescriptor {
    public static String deploymentDescriptorKey = "deployment_descriptor";
}
