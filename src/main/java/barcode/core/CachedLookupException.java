/*
 * A single shared instance whose stack trace is set to the empty array once, at class load.
 */
package barcode.core;

public final class CachedLookupException extends LightweightException {

  public static final CachedLookupException INSTANCE = new CachedLookupException();
  static {
    INSTANCE.setStackTrace(NO_STACK_TRACE);
  }

}
