/*
 * Abstract listener for capture-session lifecycle events; every callback receives the
 * CaptureSession concerned, and onSurfacePrepared also receives the prepared Surface.
 */
package app.dispatch;

import android.view.Surface;

public abstract class SessionStateCallback {
    public abstract void onConfigured(CaptureSession session);

    public abstract void onConfigureFailed(CaptureSession session);

    public abstract void onReady(CaptureSession session);

    public abstract void onActive(CaptureSession session);

    public abstract void onClosed(CaptureSession session);

    public abstract void onCaptureQueueEmpty(CaptureSession session);

    public abstract void onSessionReleased(CaptureSession session);

    public abstract void onSurfacePrepared(CaptureSession session, Surface surface);
}
