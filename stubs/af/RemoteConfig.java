// Stands in for Firebase Remote Config under its renamed name (obfuscated af.b_2). No server is
// reached: the fetch completes at once with nothing new, and every value is the default (false, 0).
package af;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfig {
    private static RemoteConfig instance;

    private RemoteConfig() {
    }

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    /**
     * The settings are ignored here; Firebase applies them.
     */
    public Task<Void> setConfigSettingsAsync(z.RemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Firebase takes a defaults map or resource here.
     */
    public Task<Void> setDefaultsAsync() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> fetchAndActivate() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public boolean getBoolean(String key) {
        return false;
    }

    public long getLong(String key) {
        return 0L;
    }
}
