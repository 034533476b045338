/*
 * Single no-argument, no-result operation, clean(), run only for its side effect.
 */
package org.kp.m.mmr.recordlist.repository.local;

public interface RecordListLocalCleaner {

    void clean();
}
