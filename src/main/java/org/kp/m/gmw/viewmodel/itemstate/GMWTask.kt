package org.kp.m.gmw.viewmodel.itemstate

/**
 * @param id - id for tasks
 * @param taskName - name of the task
 * @param pageIndex - page index of the content page for each task
 */
enum class GMWTask(val id: String, val taskName: String, val pageIndex: Int) {
    TASK_PROFILE_INFORMATION(
        "1",
        "profile-information",
        0
    ),
    TASK_MEMBER_INFORMATION("2", "member-information", 1),

    /**
     * The id and pageIndex do not follow each other. For example, id "5" sits at page 2, so one
     * can't be derived from the other.
     */
    TASK_BENEFIT_SUMMARY("5", "high-level-benefits", 2),
    TASK_PCP_INFORMATION("3", "pcp-information", 3),
    TASK_RX_TRANSFER("4", "rx-transfer", 4),

    TASK_SCHEDULE_APPOINTMENT(
        "6",
        "schedule-first-visit",
        5
    ),
    TASK_AFFM("7", "proxy-setup", 6),
    TASK_NOTIFICATION_PREFERENCES("8", "communication-preferences", 7),
    TASK_PCP_CHILD("9", "pcp-for-child", 8)
}
