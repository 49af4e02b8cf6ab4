// Stand-in for a value holder (renamed shared.ValueHolder).
package shared

class ValueHolder(@JvmField var value: Any?)
