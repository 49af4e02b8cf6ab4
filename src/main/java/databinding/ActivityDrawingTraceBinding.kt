package databinding

/** The trace screen's binding (app.binding.StickerLayoutBinding) under the name the screen uses. */
typealias ActivityDrawingTraceBinding = app.binding.StickerLayoutBinding
