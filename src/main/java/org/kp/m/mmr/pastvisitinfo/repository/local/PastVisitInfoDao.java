/*
 * Declares the Room queries on the PastVisit table, each returned as an RxJava Single or
 * Completable: a replace-on-conflict bulk insert, a delete of every row, a read of every row, and
 * an update that sets isSeen on all rows at once.
 */
package org.kp.m.mmr.pastvisitinfo.repository.local;

import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import io.reactivex.Completable;
import io.reactivex.Single;

import org.kp.m.mmr.pastvisitinfo.repository.local.model.PastVisitLocalModel;

import java.util.List;

public interface PastVisitInfoDao {
    /**
     * A row with an existing key is overwritten.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Single<kotlin.Unit> insertPastVisitList(List<PastVisitLocalModel> listOfRemoteModels);

    /**
     * Has no WHERE clause, so it empties the table.
     */
    @Query("DELETE FROM PastVisit")
    Completable deletePastVisitList();

    @Query("SELECT * FROM PastVisit")
    Single<List<PastVisitLocalModel>> getPastVisitList();

    /**
     * Has no WHERE clause, so every row gets the same isSeen value.
     */
    @Query("UPDATE PastVisit SET isSeen = :isSeen")
    Completable updateIsSeenForAllPVI(boolean isSeen);
}
