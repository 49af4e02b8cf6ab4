package sticker

/** The sticker drawable (app.sticker.StickerDrawable) under the name this package gives it. */
typealias StickerItem = app.sticker.StickerDrawable
