/*
 * Stateless SessionUnpacker shared through INSTANCE, used as the default session unpacker.
 */
package app.dispatch;

import core.SessionUnpacker;

public final class DefaultConfigProvider implements SessionUnpacker {

    public static final DefaultConfigProvider INSTANCE = new DefaultConfigProvider();

}
