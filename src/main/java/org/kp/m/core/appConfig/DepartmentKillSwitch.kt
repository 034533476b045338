package org.kp.m.core.appConfig

/**
 * The "departmentKillSwitch" node of [WaitTimeConfig]. Nothing reads its content, so it keeps no
 * fields; Gson skips the node's keys.
 */
class DepartmentKillSwitch
