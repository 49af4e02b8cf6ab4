// Stands in for Firebase Remote Config under its renamed name: c() = getInstance, e(settings) =
// setConfigSettingsAsync, g() = setDefaultsAsync, a() = fetchAndActivate, b(key) = getBoolean,
// d(key) = getLong. No server is reached: the fetch completes at once with nothing new, and every
// value is the default (false, 0).
package af;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class b_2 {
    private static b_2 instance;

    private b_2() {
    }

    public static synchronized b_2 c() {
        if (instance == null) {
            instance = new b_2();
        }
        return instance;
    }

    public Task<Void> e(z.n_2 settings) {
        return Tasks.forResult(null);
    }

    public Task<Void> g() {
        return Tasks.forResult(null);
    }

    public Task<Boolean> a() {
        return Tasks.forResult(Boolean.FALSE);
    }

    public boolean b(String key) {
        return false;
    }

    public long d(String key) {
        return 0L;
    }
}
