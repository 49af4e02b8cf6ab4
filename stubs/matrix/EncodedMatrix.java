// Stand-in for ZXing's BitMatrix (renamed to matrix.EncodedMatrix); BarcodeWriter only names the type.
package matrix;

public final class EncodedMatrix {
}
