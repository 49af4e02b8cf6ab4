// Stand-in for datatransport's Encoding (renamed encoding.*): the name of a payload encoding.
package encoding

class Encoding(val name: String) {
    override fun toString() = "Encoding{name=\"$name\"}"
}
