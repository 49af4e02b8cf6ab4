package app.support;

import callbacks.CombinedCallback;

import provider.DeferredProvider;
import provider.Provider;
import provider.ProviderHandler;

public final class LazyProvider implements Provider, DeferredProvider {

  /** Handler that ignores the provider passed to it. */
  public static final ComposedCallback NO_OP_CALLBACK = new ComposedCallback(0);
  /** While {@link #value} is this marker, handlers are queued instead of called. */
  public static final ComposedProvider PENDING = new ComposedProvider(1);

  /** Handlers queued while the value is still pending, chained together. */
  public ProviderHandler pending;

  public volatile Provider value;

  public LazyProvider(ComposedCallback callback, Provider initial) {
    this.pending = callback;
    this.value = initial;
  }

  /** Hands the current provider to the callback, or queues the callback while it is pending. */
  public final void addCallback(ProviderHandler callback) {
    // Lock-free fast path: once the value is no longer PENDING it is handed over directly.
    Provider valueAtFirstReadAttempt = this.value;
    if (valueAtFirstReadAttempt != PENDING) {
      callback.handle(valueAtFirstReadAttempt);
      return;
    }
    Provider valueAtSecondReadAttempt;
    // Re-read under the lock, because the value may have changed since the first read.
    synchronized (this) {
      valueAtSecondReadAttempt = this.value;
      if (valueAtSecondReadAttempt != PENDING) {
      } else {
        this.pending = new CombinedCallback(25, this.pending, callback);
        // Null marks the callback as queued, so it is not also called below.
        valueAtSecondReadAttempt = null;
      }
    }
    if (valueAtSecondReadAttempt != null) {
      callback.handle(valueAtSecondReadAttempt);
    }
  }

  @Override
  public final Object get() {
    return value.get();
  }
}
