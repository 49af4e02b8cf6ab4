/*
 * An untyped callback that takes two Objects and returns nothing.
 */
package util.functional;

public interface BiConsumerCallback {

    void accept(Object first, Object second);

}
