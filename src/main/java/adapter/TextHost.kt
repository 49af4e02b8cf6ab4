package adapter

/** The text screen (TextActivity) as its presenter knows it. */
interface TextHost
