package org.kp.m.gmw.repository.local;

import java.util.List;
import java.util.Map;

import org.kp.m.gmw.repository.remote.responsemodel.TaskModel;

/**
 * Tasks are saved as a list but read back as a String-keyed map.
 */
@SuppressWarnings("JavaDoc")
public interface GmwTaskContentStore {

    /**
     * Gets locally saved AEM tasks.
     *
     * @return map of task objects
     */
    Map<String, TaskModel> getLocalGMWTaskContent();

    /**
     * Saves AEM GMW task items locally.
     */
    void saveLocalGMWTaskContent(List<TaskModel> aemTasks);
}
