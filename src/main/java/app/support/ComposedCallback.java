/*
 * Each instance serves as a callback for several unrelated libraries, and the int type fixed at
 * construction selects the branch inside each method that switches on it. Only three values change
 * behaviour: 12 in apply, 13 in then(Task) and 16 in then(Object). Every other type takes the
 * default branch, and several methods have nothing but a default branch. Instances hold no state
 * beyond the final type field, so one object can be registered in many places. LazyProvider uses
 * type 0 as its do-nothing handler.
 */
package app.support;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.unity3d.services.ads.token.INativeTokenGeneratorListener;
import com.unity3d.services.ads.token.InMemoryTokenStorage;
import com.unity3d.services.core.webview.bridge.IInvocationCallbackInvoker;
import com.unity3d.services.core.webview.bridge.Invocation;
import com.unity3d.services.core.webview.bridge.SharedInstances;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;

import config.ConfigParams;
import config.ConfigUpdate;

import encoding.StreamEncoder;

import events.EventInvoker;

import format.JsonFormat;

import listeners.ListenerSource;
import listeners.ListenerTarget;

import messages.EventMessage;

import model.Payload;

import provider.Provider;
import provider.ProviderHandler;

import remote.RemoteEntry;
import remote.RemoteGroup;

import transform.ValueTransformer;

/** One class serving many callback interfaces; {@link #type} selects the behaviour. */
public final class ComposedCallback implements ProviderHandler, ValueTransformer, Continuation, SuccessContinuation, MaxAdRevenueListener, INativeTokenGeneratorListener, IInvocationCallbackInvoker, com.vungle.ads.internal.util.l_2, EventInvoker {
    public final int type;

    public ComposedCallback(int type) {
        this.type = type;
    }

    /**
     * The listener, config and update arguments are not stored, so this builds the same object as
     * the single-argument constructor with the same type.
     */
    public ComposedCallback(ListenerSource listenerSource, ConfigParams configParams, ConfigUpdate configUpdate, int type) {
        this.type = type;
    }

    /**
     * Does nothing with the provider, whatever the type.
     */
    @Override
    public final void handle(Provider provider) {
    }

    @Override
    public final void invoke(Object obj) {
        // Every branch casts obj to ListenerTarget and calls getClass. A null obj therefore throws
        // NullPointerException and an object of another class throws ClassCastException; otherwise
        // the call has no effect.
        switch (this.type) {
            case 0:
                ((ListenerTarget) obj).getClass();
                return;
            case 1:
                ((ListenerTarget) obj).getClass();
                return;
            default:
                ((ListenerTarget) obj).getClass();
                return;
        }
    }

    @Override
    public final void invokeCallback(Invocation invocation) {
        // Every type forwards the invocation to SharedInstances in the same way.
        switch (this.type) {
            default:
                SharedInstances.a(invocation);
                return;
        }
    }

    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        switch (this.type) {
            default:
                // Before the revenue is reported, field c of a_2 is given a new instance only if
                // it is still null.
                if (com.nlbn.ads.util.a_2.c == null) {
                    com.nlbn.ads.util.a_2.c = new com.nlbn.ads.util.a_2();
                }
                // Reports the MAX ad's revenue to Adjust in USD, tagged with the ad's network name
                // and ad unit id; an ad paying 0.002 is sent as 0.002 USD.
                AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("applovin_max_sdk");
                adjustAdRevenue.setRevenue(maxAd.getRevenue(), "USD");
                adjustAdRevenue.setAdRevenueNetwork(maxAd.getNetworkName());
                adjustAdRevenue.setAdRevenueUnit(maxAd.getAdUnitId());
                Adjust.trackAdRevenue(adjustAdRevenue);
                return;
        }
    }

    @Override
    public final Task then(Object value) {
        // Type 16 expects a RemoteEntry and every other type expects a RemoteGroup. A mismatched
        // value throws ClassCastException; otherwise an already completed Task with a null result
        // is returned.
        switch (this.type) {
            case 16: {
                RemoteEntry entry = (RemoteEntry) value;
                return Tasks.forResult(null);
            }
            default: {
                RemoteGroup group = (RemoteGroup) value;
                return Tasks.forResult(null);
            }
        }
    }

    @Override
    public final Object then(Task result) {
        // The task's outcome is never consulted: type 13 yields 403 and any other type yields -1.
        switch (this.type) {
            case 13: {
                Object messagingState = com.google.firebase.messaging.i_2.c;
                return 403;
            }
            default: {
                Object messagingState = com.google.firebase.messaging.i_2.c;
                return -1;
            }
        }
    }

    @Override
    public final Object apply(Object value) {
        // Type 12 turns a Payload into the UTF-8 bytes of its JSON text from JsonFormat.DEFAULT.
        // Any other type writes an EventMessage through the shared StreamEncoder into an in-memory
        // buffer.
        switch (this.type) {
            case 12:
                Payload payload = (Payload) value;
                return JsonFormat.DEFAULT.encodeToString(payload).getBytes(Charset.forName("UTF-8"));
            default:
                EventMessage message = (EventMessage) value;
                StreamEncoder encoder = com.google.firebase.messaging.q_2.a;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // An IOException from the encoder is swallowed, so the caller receives whatever
                // bytes were written before the failure, possibly an empty array.
                try {
                    encoder.encode(message, byteArrayOutputStream);
                } catch (IOException ignored) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final void onReady(String str) {
        switch (this.type) {
            default:
                // Every type passes the token string unchanged to InMemoryTokenStorage.
                InMemoryTokenStorage.a(str);
                return;
        }
    }

    @Override
    public final ObjectInputStream provideObjectInputStream(InputStream inputStream) {
        // This method does not switch on type: every instance hands the stream to m_2 in the same
        // way.
        return com.vungle.ads.internal.util.m_2.a(inputStream);
    }
}
