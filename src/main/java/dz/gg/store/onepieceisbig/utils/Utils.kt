/*
 * Helpers for showing characters: they resolve drawable ids by name with a placeholder fallback
 * and scale a centimetre height to a readable unit under the user's unit preference. They also
 * pick, find and sort characters, and save or share screenshots. The class holds no state.
 * getSimplestHeight and getSimplestUnit use the same thresholds, so a scaled number and its label
 * agree.
 */
package dz.gg.store.onepieceisbig.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import android.text.format.DateFormat
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import dz.gg.store.onepieceisbig.model.Character
import java.io.File
import java.io.FileOutputStream
import java.util.Date

class Utils {
    /**
     * getIdentifier returns 0 when no drawable has this name, and the placeholder drawable's id is
     * returned instead.
     */
    fun getCharacterImageId(context: Context, tag: String): Int{
        val id = context.resources.getIdentifier(tag,"drawable",context.packageName)
        if (id == 0 ){
            return context.resources.getIdentifier("placeholder","drawable",context.packageName)
        }
        return id
    }

    /**
     * Picks the largest unit in which the value is at least one. In metric, 50 cm stays 50, 180 cm
     * gives 1.8 (m) and 250000 cm gives 2.5 (km). In imperial, 180 cm is 70.87 inches, giving 5.91
     * (feet), and 63360 inches is one mile.
     */
    fun getSimplestHeight(context: Context, heightInCm: Double) : Double {
        return if(Prefs(context).isUsingMetric){
            when{
                heightInCm<100.0 -> heightInCm
                heightInCm<100000.0 -> heightInCm/100
                else -> heightInCm/100000.0
            }
        }else{
            val heightInInch = cmToInch(heightInCm)
            when{
                heightInInch<12.0 -> heightInInch
                heightInInch<63360.0 -> heightInInch/12
                else -> heightInInch/63360.0
            }
        }
    }

    /**
     * The thresholds must match getSimplestHeight exactly, or the label will not fit the number it
     * is printed with.
     */
    fun getSimplestUnit(context: Context, heightInCm: Double) : String {
        return if(Prefs(context).isUsingMetric){
            when{
                heightInCm<100 -> "cm"
                heightInCm<100000 -> "m"
                else -> "km"
            }
        }else{
            val heightInInch = cmToInch(heightInCm)
            when{
                heightInInch<12 -> "inches"
                heightInInch<63360 -> "feet"
                else -> "miles"
            }
        }
    }

    fun getCharacterIconId(context: Context, tag: String): Int{
        // Icon drawables are looked up under the tag with an "avatar_" prefix, with the same
        // placeholder fallback as getCharacterImageId.
        val id = context.resources.getIdentifier("avatar_$tag","drawable",context.packageName)
        if (id == 0 ){
            return context.resources.getIdentifier("placeholder","drawable",context.packageName)
        }
        return id
    }

    /**
     * Compares height plus additionalHeight. The list must not be empty, because index 0 is read
     * first. When j equals i, heightI >= heightJ always holds, so the result is the last entry
     * whose combined height reaches the running maximum. For example, combined heights 170, 210,
     * 210 return the third entry.
     */
    fun getHighestCharacter(characterList: List<Character>):Character{
        var highestCharacter = characterList[0]
        for(i in characterList.indices){
            for(j in characterList.indices){
                val heightI = characterList[i].height + characterList[i].additionalHeight
                val heightJ = characterList[j].height + characterList[j].additionalHeight
                val heightHighestCharacter = highestCharacter.height + highestCharacter.additionalHeight
                if (heightI >= heightJ && heightI >= heightHighestCharacter) highestCharacter = characterList[i]
            }
        }
        return highestCharacter
    }

    /**
     * Returns the index of the last entry with a matching id. It returns 0 both when the first
     * entry matches and when none does.
     */
    fun getPositionFromList(characterList: List<Character>, characterId: Int): Int{
        var position = 0
        for ((idx, value) in characterList.withIndex()) {
            if(value.id == characterId) position = idx
        }
        return position
    }

    /**
     * Joins the first letter of each space-separated word, stopping at the first word that begins
     * with "(". For example, "Ann Bo (x)" gives "AB". An empty word, from a double space or an
     * empty name, makes substring(0,1) throw.
     */
    fun getInitials(name:String):String{
        var initial = ""
        val nameList = name.split(" ")
        for (term in nameList) {
            if(term.substring(0,1) == "("||term.substring(0,1) == "(") break
            initial += term.substring(0,1)
        }
        return initial
    }

    /**
     * One inch is 2.54 cm. The height helpers convert through this before applying imperial
     * thresholds.
     */
    fun cmToInch(cm: Double):Double{
        return cm/2.54
    }

    fun inchToCm(inch: Double):Double{
        return inch*2.54
    }

    /**
     * Sorts the given list in place and returns that same list. Only height is compared, not
     * additionalHeight as in getHighestCharacter, and lists of zero or one entry are left
     * untouched.
     */
    fun sortCharacterByHeight(characterList: MutableList<Character>, isAscending: Boolean): MutableList<Character>{

        if (isAscending) {
            if (characterList.size>1) characterList.sortBy { selector(it) }
        }else{
            if (characterList.size>1) characterList.sortByDescending { selector(it) }
        }
        return characterList
    }

    private fun selector(character: Character): Double{
        return character.height
    }


    /**
     * Requests the permission only when it is not granted, using request code 0. The answer
     * arrives later in the activity's callback. The cast throws if the context is not an
     * AppCompatActivity.
     */
    fun checkPermission(context: Context){
        if (ContextCompat.checkSelfPermission(context,Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(context as AppCompatActivity, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), 0)
        }
    }

    /**
     * Saves the window's root view as a full-quality JPEG in the external storage root and returns
     * its path. On any Throwable it returns an empty string.
     */
    fun takeActivityScreenshot(context: AppCompatActivity): String {
        val now = Date()
        val name = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            // The file name is the formatted date with a 12-hour clock, so two shots within the same
            // second, or twelve hours apart to the second on one day, share a path.
            val path = Environment.getExternalStorageDirectory().toString() + "/"+name+".jpeg"

            // create bitmap screen capture
            val v1 = context.window.decorView.rootView
            // Enabling the cache makes drawingCache available. createBitmap copies it before the
            // cache is switched off again, so the bitmap outlives the cache.
            v1.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(v1.drawingCache)
            v1.isDrawingCacheEnabled = false

            val imageFile = File(path)

            // An existing file at this path is overwritten.
            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            val stringPath = imageFile.path
            return stringPath


        } catch (e: Throwable) {
            // Several errors may come out with file handling
            e.printStackTrace()
        }
        // An empty string marks failure, and callers should check for it before passing the path
        // to share.
        return ""
    }

    /**
     * Same steps as takeActivityScreenshot, but only the given view is captured.
     */
    fun takeViewScreenshot(v:View): String {
        val now = Date()
        val name = DateFormat.format("yyyy-MM-dd_hh:mm:ss", now)

        try {
            val path = Environment.getExternalStorageDirectory().toString() + "/"+name+".jpeg"

            // create bitmap screen capture
            v.isDrawingCacheEnabled = true
            val bitmap = Bitmap.createBitmap(v.drawingCache)
            v.isDrawingCacheEnabled = false

            val imageFile = File(path)

            val outputStream = FileOutputStream(imageFile)
            val quality = 100
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, outputStream)
            outputStream.flush()
            outputStream.close()
            val stringPath = imageFile.path
            return stringPath


        } catch (e: Throwable) {
            // Several errors may come out with file handling
            e.printStackTrace()
        }
        return ""
    }

    fun share(context: Context,sharePath: String) {
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder().build())
        Log.d("ffff",sharePath)
        val imageUri: Uri = Uri.fromFile(File(sharePath))
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
        context.startActivity(shareIntent)
    }
}
