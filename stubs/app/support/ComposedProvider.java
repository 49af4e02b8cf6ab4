// Stand-in for Firebase components' empty provider (renamed into app.support): it provides nothing.
package app.support;

import provider.Provider;

public final class ComposedProvider implements Provider {
    public final int kind;

    public ComposedProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        return null;
    }
}
