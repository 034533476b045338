package com.brivitra.patientengagement.todo.tasks;

import com.brivitra.patientengagement.todo.models.ToDoItem;

/**
 * A row linking from today's bucket to the overdue or future bucket. isSameType ignores
 * bucketType, so both kinds count as one item type.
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
        return other instanceof TodayBucketItem;
    }

    public TodayBucketItem(TodayBucketType bucketType){
        this.bucketType = bucketType;
    }
}
