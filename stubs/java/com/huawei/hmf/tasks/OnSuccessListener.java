// Stand-in for Huawei HMF tasks (not served here): called on the main thread with a task's result.
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
