/*
 * A checked exception built with no detail, with a message, or with an
 * UnsupportedEncodingException as its cause.
 */
package barcode.core;

import java.io.UnsupportedEncodingException;

public final class WriterException extends Exception {
  public WriterException() {
    super();
  }

  public WriterException(String message) {
    super(message);
  }

  public WriterException(UnsupportedEncodingException cause) {
    super(cause);
  }
}
