// Stand-in for okio's ByteString (renamed bytes.*): the served okio.ByteString.
package bytes

typealias ByteString = okio.ByteString
