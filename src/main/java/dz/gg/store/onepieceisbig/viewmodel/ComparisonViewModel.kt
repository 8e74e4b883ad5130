/*
 * Holds integer color codes in an AndroidViewModel so the appended list outlives activity
 * recreation; addColorCodes appends in call order.
 */
package dz.gg.store.onepieceisbig.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel

class ComparisonViewModel(application: Application) : AndroidViewModel(application) {

    var colorCodesList: ArrayList<Int> = ArrayList()

    init {
        colorCodesList = ArrayList<Int>()
    }

    fun addColorCodes(colorCode: Int) {
        this.colorCodesList.add(colorCode)
    }
}
