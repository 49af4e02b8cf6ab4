package databinding

/** The binding of activity_text under the name the text screen imports. */
typealias ActivityTextBinding = app.binding.TextEditBinding
