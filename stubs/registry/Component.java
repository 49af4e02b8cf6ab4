// Stand-in for the Firebase components type that app.support.ComponentMarker implements (renamed
// registry.Component); it declares no members.
package registry;

public interface Component {
}
