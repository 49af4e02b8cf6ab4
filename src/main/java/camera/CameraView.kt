package camera

/** The camera screen (CameraActivity) as CameraPresenter's view. */
interface CameraView
