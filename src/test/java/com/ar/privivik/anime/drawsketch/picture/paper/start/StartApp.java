/*
 * Runs AppSession through JUnitCore from a plain main method, prints each failure's stack trace
 * after the "start:" prefix and turns the outcome into the process exit code.
 */
package com.ar.privivik.anime.drawsketch.picture.paper.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (README): runs {@link AppSession}, the app from its launcher screen under
 * Robolectric, and exits 0 when the session ran to its end, 1 otherwise.
 */
public final class StartApp {
    /**
     * The class is never instantiated; only its static main is used.
     */
    private StartApp() {
    }

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppSession.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("start: failed: " + failure.getTrace());
        }
        // The exit code is the only result a caller of the command gets besides the printed lines.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
