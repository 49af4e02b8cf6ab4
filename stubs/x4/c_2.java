// Stands in for an SDK's context holder the application fills at start (field c).
package x4;

public final class c_2 {
    public Object c;

    public c_2(Object owner) {
    }
}
