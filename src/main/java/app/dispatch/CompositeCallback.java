/*
 * Holds four untyped slots and implements several unrelated callback interfaces, each method
 * casting the slots to the types it needs. The slot order therefore depends on which interface an
 * instance is created for: the activity and event callbacks forward to x_2 statics, the database
 * function runs a raw query into an EventRecord, and the resolver registers surfaces and starts
 * opening a capture session. A creator must fill the slots in the order the method it will be used
 * through expects.
 */
package app.dispatch;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;

import com.applovin.impl.hb_2;
import com.applovin.impl.yb_2;
import com.applovin.impl.zb_2;
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

import java.util.List;
import java.util.Map;

import callback.ConfigConsumer;
import check.Preconditions;
import core.SharedSurface;
import core.SurfaceClosedException;
import encoding.Encoding;
import events.EventRecord;
import futures.Completer;
import futures.Resolver;
import params.SessionSettings;
import session.AccessException;
import session.OpenRequest;
import shared.EventContext;
import store.DatabaseFunction;
import store.EventStore;
import tasks.IndexedCallback;

public final class CompositeCallback implements Resolver, zb_2.a_2, com.applovin.impl.r_2.b_2, DatabaseFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public CompositeCallback(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final void a(Activity activity) {
        com.applovin.impl.x_2.b((yb_2) this.first, (com.applovin.impl.z_2) this.second, (com.applovin.impl.a0_2) this.third,
                (com.applovin.impl.sdk.k_2) this.fourth, (MaxDebuggerAdUnitDetailActivity) activity);
    }

    @Override
    public final Object apply(Object o) {
        EventStore store = (EventStore) this.first;
        String sql = (String) this.second;
        Map map = (Map) this.third;
        EventContext eventContext = (EventContext) this.fourth;
        SQLiteDatabase database = (SQLiteDatabase) o;
        Encoding encoding = EventStore.DEFAULT_ENCODING;
        // Runs the SQL with no bind arguments and reads the cursor through an IndexedCallback with
        // code 8, which receives the store, map and event context.
        return (EventRecord) EventStore.withCursor(database.rawQuery(sql, new String[0]), new IndexedCallback(8, store, map, eventContext));
    }

    @Override
    public final Object attachCompleter(Completer completer) throws AccessException, SurfaceClosedException {
        CaptureSession session = (CaptureSession) this.first;
        List list = (List) this.second;
        OpenRequest request = (OpenRequest) this.third;
        SessionSettings settings = (SessionSettings) this.fourth;
        synchronized (session.lock) {
            boolean result;
            // The inner block re-enters the same monitor, which Java intrinsic locks allow, so
            // this does not deadlock.
            synchronized (session.lock) {
                session.releaseSurfaces();
                if (!list.isEmpty()) {
                    int i = 0;
                    try {
                        // Each surface's use count is raised in list order; if the third of three
                        // is closed, the first two are decremented and the exception escapes
                        // before heldSurfaces or the completer change.
                        while (i < list.size()) {
                            ((SharedSurface) list.get(i)).incrementUseCount();
                            i++;
                        }
                    } catch (SurfaceClosedException e) {
                        // Undo the use counts taken before the failure.
                        for (int i2 = i - 1; i2 >= 0; i2--) {
                            ((SharedSurface) list.get(i2)).decrementUseCount();
                        }
                        throw e;
                    }
                }
                // Surfaces are recorded as held only after every increment succeeds.
                session.heldSurfaces = list;
            }
            result = false;
            // Passes only while no open completer is stored, so a second attach on the same
            // session fails with this message.
            Preconditions.checkState("The openCaptureSessionCompleter can only set once!", session.openCompleter == null ? true : result);
            session.openCompleter = completer;
            ((ConfigConsumer) request.opener).accept(settings);
            return "openCaptureSession[session=" + session + "]";
        }
    }

    @Override
    public final void a(hb_2 event, yb_2 entry) {
        com.applovin.impl.x_2.c((com.applovin.impl.x_2) this.first, (com.applovin.impl.sdk.k_2) this.second,
                (com.applovin.impl.z_2) this.third, (com.applovin.impl.a0_2) this.fourth, event, entry);
    }
}
