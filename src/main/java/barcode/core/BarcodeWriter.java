/*
 * A contract for rendering contents as an encoded matrix in a given barcode format, size and hint
 * map.
 */
package barcode.core;

import java.util.Map;

import matrix.EncodedMatrix;

public interface BarcodeWriter {

  EncodedMatrix encode(String contents,
                     BarcodeFormat format,
                     int width,
                     int height,
                     Map hints);

}
