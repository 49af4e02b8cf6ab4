/*
 * An untyped callback that takes one Object and returns nothing.
 */
package util.functional;

public interface ConsumerCallback {

    void accept(Object value);

}
