package app.language

/** The language screen as its presenter sees it. */
interface LanguageActivityHolder
