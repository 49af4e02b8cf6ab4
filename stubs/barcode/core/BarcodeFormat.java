// Stand-in for ZXing's BarcodeFormat (renamed to barcode.core); BarcodeWriter only names the type.
package barcode.core;

/**
 * ZXing's BarcodeFormat declares the barcode formats, but this stub declares no constants.
 */
public enum BarcodeFormat {
}
