// Stand-in for Huawei HMF tasks (not served here): the result of an asynchronous job.
package com.huawei.hmf.tasks;

/**
 * Listeners are always posted to the main thread, also when the task is already complete, so none
 * of them runs inside the call that adds it.
 */
public abstract class Task<TResult> {

    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
