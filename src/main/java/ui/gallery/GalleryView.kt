package ui.gallery

/** The catalogue page (GalleryFragment) as its presenter knows it. */
interface GalleryView
