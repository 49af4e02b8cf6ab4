// Stands in for the ads SDK's event logger singleton (getInstance is all the app calls).
package app.log;

public final class AppLogger {
    private static AppLogger instance;

    private AppLogger() {
    }

    public static synchronized AppLogger getInstance() {
        if (instance == null) {
            instance = new AppLogger();
        }
        return instance;
    }
}
