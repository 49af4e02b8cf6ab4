/*
 * An untyped function that maps one Object to another.
 */
package util.functional;

public interface FunctionCallback {

    Object apply(Object value);

}
