/*
 * A base for exceptions that skip capturing a stack trace; NO_STACK_TRACE gives subclasses an
 * empty array to set instead. IN_TEST_RUN is true when the surefire test property is present.
 */
package barcode.core;

public abstract class LightweightException extends Exception {

  public static final boolean IN_TEST_RUN = System.getProperty("surefire.test.class.path") != null;

  public static final StackTraceElement[] NO_STACK_TRACE = new StackTraceElement[0];

  // Skips capturing a stack trace.
  @Override
  public final synchronized Throwable fillInStackTrace() {
    return null;
  }


}
