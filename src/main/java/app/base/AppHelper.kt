package app.base

/** ModeHandler's network check under the name the exit dialog calls (base.AdHelper). */
typealias AppHelper = base.AdHelper
