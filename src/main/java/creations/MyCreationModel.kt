/*
 * One list entry for a saved picture or video. The two-argument constructor makes a sample entry
 * with no file, an empty image path, duration 05:05 and isVideo false.
 */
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
    constructor(nameFile: String,timeSaveFile: String):this("",nameFile,timeSaveFile,"05:05",null,false){}

    override fun toString(): String {
        return "MyCreationModel(image=$image, nameFile=$nameFile, timeSaveFile=$timeSaveFile, durationFile=$durationFile, file=$file, isVideo=$isVideo)"
    }


}
