package booth

/** The view of the category screen (BoothActivity) as its presenter knows it. */
interface BoothView
