// Stand-in for okio's Options (renamed il.*): the encoded trie that jl.Okio.select walks.
package il

class Options(@JvmField val trie: IntArray)
