// Stands in for the Play Install Referrer library's client. There is no Play Store here: a
// connection answers at once that the feature is not supported.
package com.android.installreferrer.api;

import android.content.Context;

public class InstallReferrerClient {
    private InstallReferrerClient() {
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public void startConnection(InstallReferrerStateListener listener) {
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.FEATURE_NOT_SUPPORTED);
    }

    public ReferrerDetails getInstallReferrer() {
        throw new IllegalStateException("Not connected: no install referrer service");
    }

    public void endConnection() {
    }

    public static final class Builder {
        public InstallReferrerClient build() {
            return new InstallReferrerClient();
        }
    }

    /**
     * The Install Referrer library also defines SERVICE_DISCONNECTED, DEVELOPER_ERROR and
     * PERMISSION_ERROR, but this stub keeps only these three codes.
     */
    public static final class InstallReferrerResponse {
        public static final int OK = 0;
        public static final int SERVICE_UNAVAILABLE = 1;
        public static final int FEATURE_NOT_SUPPORTED = 2;

        private InstallReferrerResponse() {
        }
    }
}
