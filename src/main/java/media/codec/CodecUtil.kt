/*
 * Combines an abstract event-callback base, whose compare-and-set and node-link hooks default to
 * returning false or doing nothing, with static helpers. The helpers build AVC and HEVC codec
 * strings and copy collections into arrays. Both copy helpers size their work from collection.size
 * but follow the iterator, growing or trimming the array when the element count changes during
 * iteration.
 */
package media.codec

import com.facebook.u_2
import text.TextFormat

abstract class CodecUtil {
    constructor()

    constructor(ignored: Int)

    /**
     * Every default hook reports failure or does nothing, so a subclass must override the ones it
     * relies on.
     */
    open fun casEntry(holder: AtomicHolder?, expect: Entry?, update: Entry?): Boolean = false

    open fun casValue(holder: AtomicHolder?, expect: Any?, update: Any?): Boolean = false

    open fun casThreadNode(holder: AtomicHolder?, expect: ThreadNode?, update: ThreadNode?): Boolean = false

    abstract fun onEvent(code: Int, payload: Any?)

    open fun onEventBegin(code: Int, payload: Any?) {}

    open fun onEventEnd(code: Int, payload: Any?) {}

    open fun setNext(node: ThreadNode?, next: ThreadNode?) {}

    open fun setThread(node: ThreadNode?, thread: Thread?) {}

    companion object {
        @JvmField
        val START_CODE: ByteArray = byteArrayOf(0, 0, 0, 1)

        @JvmField
        val PROFILE_LETTERS: Array<String> = arrayOf("", "A", "B", "C")

        @JvmField
        val EMPTY_ARRAY: Array<Any?> = arrayOfNulls<Any>(0)

        @JvmStatic
        fun avcCodecString(profileIdc: Int, compatibilityFlags: Int, levelIdc: Int): String {
            // Example: profileIdc 100, flags 0 and level 40 give "avc1.640028"; values above 255
            // print more than two hex digits.
            return String.format("avc1.%02X%02X%02X", profileIdc, compatibilityFlags, levelIdc)
        }

        @JvmStatic
        fun hevcCodecString(
            profileSpace: Int,
            tierFlag: Boolean,
            profileIdc: Int,
            compatibilityFlags: Int,
            constraintFlags: IntArray,
            levelIdc: Int
        ): String {
            val builder = StringBuilder(
                TextFormat.format(
                    "hvc1.%s%d.%X.%c%d",
                    PROFILE_LETTERS[profileSpace],
                    profileIdc,
                    compatibilityFlags,
                    if (tierFlag) 'H' else 'L',
                    levelIdc
                )
            )
            // Trailing zero constraint bytes are left out of the codec string
            var length = constraintFlags.size
            // Example: [0xB0, 0, 0, 0, 0, 0] trims to length 1 and appends only ".B0"; an all-zero
            // array appends nothing.
            while (length > 0 && constraintFlags[length - 1] == 0) {
                length--
            }
            for (i in 0 until length) {
                builder.append(String.format(".%02X", constraintFlags[i]))
            }
            return builder.toString()
        }

        @JvmStatic
        fun formatQ(): String {
            return String.format("m.%s", u_2.q)
        }

        @JvmStatic
        fun formatP(): String {
            return String.format("m.%s", u_2.p)
        }

        @JvmStatic
        fun collectionToArray(collection: Collection<*>): Array<Any?> {
            val size = collection.size
            // An empty collection, or one whose iterator is already exhausted, yields the shared
            // zero-length EMPTY_ARRAY instance.
            var result = EMPTY_ARRAY
            if (size != 0) {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    result = arrayOfNulls<Any>(size)
                    var i = 0
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        // When the array is full, it is returned as-is if iteration has ended, and
                        // grown otherwise.
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped just below Int.MAX_VALUE
                            var newSize = (next * 3 + 1) ushr 1
                            // Example: next 4 gives (13 ushr 1) = 6. When next * 3 + 1 overflows,
                            // the result is no larger than next, so the size is capped instead.
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // Fewer elements arrived than size reported. Example: size 5 but 3
                            // elements gives copyOf(3).
                            result = result.copyOf(next)
                            return result
                        }
                        i = next
                    }
                }
            }
            return result
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
            val size = collection.size
            var i = 0
            // With nothing to copy, the caller's array comes back with its first slot nulled when
            // it has one.
            if (size == 0) {
                if (array.size > 0) {
                    array[0] = null
                }
            } else {
                val iterator = collection.iterator()
                if (iterator.hasNext()) {
                    // The caller's array is filled in place when it is large enough; otherwise a
                    // new array of the same component type is made through reflection.
                    var result: Array<Any?> = if (size <= array.size) {
                        array
                    } else {
                        java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
                    }
                    while (true) {
                        val next = i + 1
                        result[i] = iterator.next()
                        if (next >= result.size) {
                            if (!iterator.hasNext()) {
                                return result
                            }
                            // Grow by half, capped just below Int.MAX_VALUE
                            var newSize = (next * 3 + 1) ushr 1
                            if (newSize <= next) {
                                newSize = 2147483645
                                if (next >= 2147483645) {
                                    throw OutOfMemoryError()
                                }
                            }
                            result = result.copyOf(newSize)
                        } else if (!iterator.hasNext()) {
                            // This branch runs only when next < result.size, so array[next] is
                            // within bounds; slots after it keep their old contents.
                            if (result === array) {
                                // Mark the end of the copied elements in the caller's array
                                array[next] = null
                                return array
                            }
                            // A grown or newly made array is trimmed to exactly the number of
                            // elements copied.
                            return result.copyOf(next)
                        }
                        i = next
                    }
                }
                // Reached when size was nonzero but the iterator had nothing, and treated like an
                // empty collection.
                if (array.size > 0) {
                    array[0] = null
                }
            }
            return array
        }
    }
}
