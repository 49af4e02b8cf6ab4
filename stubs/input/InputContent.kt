// Stand-in for InputContentInfoCompat (renamed input.InputContent): the implementation it delegates to.
package input

class InputContent(@JvmField val delegate: Any)
