/*
 * Options listed under PexipEnvironment.DEV; only DEV1 is default, and titles lag names, e.g. DEV2
 * is "dev1".
 */
package org.kp.m.configuration.environment

enum class PexipDevOptions(override val title: String, override val id: Int, override val isDefault: Boolean = false) :
  EnvironmentOption {
  DEV1("dev", id = 1, isDefault = true),
  DEV2("dev1", id = 2),
  DEV3("dev2", id = 3),
  DEV4("dev3", id = 4)
}
