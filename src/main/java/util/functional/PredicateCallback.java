/*
 * An untyped test that maps one Object to a boolean.
 */
package util.functional;

public interface PredicateCallback {

    boolean test(Object value);

}
