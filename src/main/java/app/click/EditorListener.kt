/*
 * The empty default body makes overriding optional, so text changes reach nothing until a binding
 * overrides the method.
 */
package app.click

/**
 * Gets the text changes of a binding's edit field by the source id its EditTextListener was built
 * with; a binding that needs them overrides onTextChanged.
 */
interface EditorListener {
    fun onTextChanged(sourceId: Int, text: CharSequence?, start: Int, before: Int, count: Int) {}
}
