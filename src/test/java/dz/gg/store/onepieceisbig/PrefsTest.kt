/*
 * Checks that a fresh Prefs reports its defaults and that values written through one Prefs are
 * read back by a new one over the same context.
 */
package dz.gg.store.onepieceisbig

import dz.gg.store.onepieceisbig.utils.Prefs

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {
    private fun Prefs.values() = listOf(isDatabaseInitiated, databaseVersion, isUsingMetric, isUsingSimplestUnit,
        isUsingDarkMode, isShowingAvatar, isShowingName, isShowingUnofficial, donateAmount)

    @Test
    fun defaultsUntilSetThenTheStoredValues() {
        val context = RuntimeEnvironment.getApplication()
        val prefs = Prefs(context)
        // Defaults in values() order: database flag off, version 0, metric, simplest unit and dark
        // mode on, avatar and name off, unofficial on, donation 0.
        assertEquals(listOf(false, 0, true, true, true, false, false, true, 0), prefs.values())
        prefs.isDatabaseInitiated = true
        prefs.databaseVersion = 5
        prefs.isUsingMetric = false
        prefs.isShowingAvatar = true
        prefs.donateAmount = 30
        // A new instance sees the writes, so they reach storage rather than living in the object;
        // unset keys keep their defaults.
        assertEquals(listOf(true, 5, false, true, true, true, false, true, 30), Prefs(context).values())
    }
}
