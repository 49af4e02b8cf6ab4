package gallery

/** The device-gallery presenter under the name the gallery binding imports. */
typealias GalleryViewModel = app.telrotor.GalleryPresenter
