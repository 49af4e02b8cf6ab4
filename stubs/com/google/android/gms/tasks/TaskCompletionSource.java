// Stands in for Google Play services' Tasks API: makes the (complete) Task of a result.
package com.google.android.gms.tasks;

public class TaskCompletionSource<T> {
    private Task<T> task;

    public void setResult(T result) {
        task = new Task<>(result, null);
    }

    /**
     * Null before setResult, whereas Play services always gives a pending task.
     */
    public Task<T> getTask() {
        return task;
    }
}
