/*
 * A marker type that implements Component and has no members of its own.
 */
package app.support;

import registry.Component;

public final class ComponentMarker implements Component {
}
