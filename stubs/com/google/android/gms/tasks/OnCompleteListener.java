// Stands in for Google Play services' Tasks API (the listener the app attaches to a Task).
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
