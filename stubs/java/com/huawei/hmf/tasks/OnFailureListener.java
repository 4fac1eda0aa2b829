// Stand-in for Huawei HMF tasks (not served here): called on the main thread with a task's failure.
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
