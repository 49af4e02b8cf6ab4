package creations

import java.io.File

data class MyCreationModel(
    val image: String,
    val nameFile: String,
    val timeSaveFile: String,
    val durationFile: String,
    val file: File?,
    val isVideo: Boolean
) {
    /**
     * Sample-entry constructor: empty image, no file, not a video, and a fixed "05:05" duration.
     */
    constructor(nameFile: String,timeSaveFile: String):this("",nameFile,timeSaveFile,"05:05",null,false){}

    // The names the list row and the item actions read.
    val name: String get() = nameFile
    val title: String get() = nameFile
    val label: String get() = timeSaveFile
    val subtitle: String get() = durationFile
    val imagePath: String get() = image
    /** The file, present for a saved creation; the sample entry has none. */
    val extra: File? get() = file

    override fun toString(): String {
        return "MyCreationModel(image=$image, nameFile=$nameFile, timeSaveFile=$timeSaveFile, durationFile=$durationFile, file=$file, isVideo=$isVideo)"
    }


}
