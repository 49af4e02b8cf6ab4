/*
 * A Kotlin zero-argument function: each invoke builds a new MediationServices with a null
 * argument. Because the function holds no state, the single INSTANCE can be shared.
 */
package mediation.services;

import com.ironsource.mediationsdk.services.MediationServices;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MediationServicesProvider extends Lambda implements Function0 {
    public static final MediationServicesProvider INSTANCE = new MediationServicesProvider();

    public MediationServicesProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new MediationServices(null);
    }
}
