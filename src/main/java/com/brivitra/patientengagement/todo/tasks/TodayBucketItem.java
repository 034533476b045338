package com.brivitra.patientengagement.todo.tasks;

import com.brivitra.patientengagement.todo.models.ToDoItem;

/**
 * A row linking from today's bucket to the overdue or future bucket. isSameTask compares
 * bucketType, so the overdue and the future link count as different rows.
 */
public class TodayBucketItem implements ToDoItem {

    public TodayBucketType bucketType;

    public enum TodayBucketType{
        TODAY_TO_OVERDUE,
        TODAY_TO_FUTURE
    }

    public TodayBucketType getBucketType(){
        return bucketType;
    }

    @Override
    public boolean isSameTask(ToDoItem other) {
        return other instanceof TodayBucketItem && ((TodayBucketItem) other).bucketType == bucketType;
    }

    public TodayBucketItem(TodayBucketType bucketType){
        this.bucketType = bucketType;
    }
}
