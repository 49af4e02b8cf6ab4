// Stand-in for a value transformer (renamed transform.*; the datatransport Transformer).
package transform

fun interface ValueTransformer {
    fun apply(value: Any?): Any?
}
