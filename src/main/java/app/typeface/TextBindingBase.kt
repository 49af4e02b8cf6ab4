package app.typeface

/** The text screen's binding base under the name the font-list click handler reads. */
typealias TextBindingBase = app.binding.EditListBindingBase
