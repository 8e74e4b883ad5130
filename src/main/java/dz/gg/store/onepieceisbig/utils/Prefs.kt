/*
 * Exposes one private SharedPreferences file as typed properties. Each getter reads its key with a
 * fixed default. Each setter opens an editor, writes that single value and calls apply, which
 * returns at once and writes to disk in the background. No value is cached in the object, so a new
 * Prefs built from any Context reads what an earlier instance wrote to the same file.
 */
package dz.gg.store.onepieceisbig.utils

import android.content.Context
import android.content.SharedPreferences

class Prefs(context:Context) {
    private val PREFS_FILENAME = "dz.gg.store.onepieceisbig.prefs"
    // preference keys
    private val IS_DATABASE_INITIATED = "is_database_initiated"
    private val DATABASE_VERSION = "database_version"
    private val USE_METRIC_UNIT = "is_using_metric"
    private val USE_SIMPLEST_UNIT = "is_using_simplest_unit"
    private val USE_DARK_MODE = "is_using_dark_mode"
    private val USE_AVATAR = "is_showing_avatar"
    private val SHOW_NAME = "is_showing_name"
    private val SHOW_UNOFFICIAL = "is_showing_unofficial"
    private val DONATED_AMOUNT = "donate_amount"

    /**
     * MODE_PRIVATE, so only this app can open the file.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_FILENAME,Context.MODE_PRIVATE)


    /**
     * Reads false until something sets it, so a fresh install reports this as not done.
     */
    var isDatabaseInitiated: Boolean
    get() = prefs.getBoolean(IS_DATABASE_INITIATED,false)
    set(value) = prefs.edit().putBoolean(IS_DATABASE_INITIATED,value).apply()

    /**
     * Reads 0 until a version has been stored.
     */
    var databaseVersion: Int
        get() = prefs.getInt(DATABASE_VERSION,0)
        set(value) = prefs.edit().putInt(DATABASE_VERSION,value).apply()

    /**
     * Defaults to true. Utils builds a new Prefs and reads this on every height conversion, so a
     * change takes effect on the next call.
     */
    var isUsingMetric: Boolean
        get() = prefs.getBoolean(USE_METRIC_UNIT,true)
        set(value) = prefs.edit().putBoolean(USE_METRIC_UNIT,value).apply()

    var isUsingSimplestUnit: Boolean
        get() = prefs.getBoolean(USE_SIMPLEST_UNIT,true)
        set(value) = prefs.edit().putBoolean(USE_SIMPLEST_UNIT,value).apply()

    var isUsingDarkMode: Boolean
        get() = prefs.getBoolean(USE_DARK_MODE,true)
        set(value) = prefs.edit().putBoolean(USE_DARK_MODE,value).apply()

    /**
     * Avatar and name display default to off, while unofficial characters default to shown.
     */
    var isShowingAvatar: Boolean
        get() = prefs.getBoolean(USE_AVATAR,false)
        set(value) = prefs.edit().putBoolean(USE_AVATAR,value).apply()

    var isShowingName: Boolean
        get() = prefs.getBoolean(SHOW_NAME,false)
        set(value) = prefs.edit().putBoolean(SHOW_NAME,value).apply()

    var isShowingUnofficial: Boolean
        get() = prefs.getBoolean(SHOW_UNOFFICIAL,true)
        set(value) = prefs.edit().putBoolean(SHOW_UNOFFICIAL,value).apply()

    /**
     * The setter replaces the stored amount rather than adding to it, so a running total must be
     * summed by the caller.
     */
    var donateAmount: Int
        get() = prefs.getInt(DONATED_AMOUNT,0)
        set(value) = prefs.edit().putInt(DONATED_AMOUNT,value).apply()
}
