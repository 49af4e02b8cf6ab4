package app.telrotor

/** The device-gallery screen (GalleryActivity) as its presenter knows it. */
interface GalleryView
