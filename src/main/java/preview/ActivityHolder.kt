package preview

/** The preview screen as its presenter sees it (PreviewActivity). */
interface ActivityHolder
