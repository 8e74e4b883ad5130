/*
 * Robolectric tests for Utils: initials, centimetre and inch conversion, picking the tallest
 * character, sorting by height, finding a character's index, and the simplest unit for a height,
 * which follows the metric setting in Prefs. character() builds entries that differ only in id,
 * height and additional height.
 */
package dz.gg.store.onepieceisbig

import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.utils.Utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UtilsTest {
    private val utils = Utils()

    private fun character(id: Int, height: Double, additionalHeight: Double = 0.0) =
        Character(id, "C$id", "C$id", "", height, additionalHeight, false, 1, "c$id", "")

    @Test
    fun initialsTakeEachWordUpToAParenthesis() {
        assertEquals("TR", utils.getInitials("Tomas Reed"))
        // Words from a parenthesis on are dropped: Ab Cd (Ef) Gh gives AC.
        assertEquals("AC", utils.getInitials("Ab Cd (Ef) Gh"))
        assertEquals("N", utils.getInitials("Nora"))
    }

    @Test
    fun centimetresAndInchesConvertBothWays() {
        // 182.88 / 2.54 = 72 exactly.
        assertEquals(72.0, utils.cmToInch(182.88), 1e-9)
        assertEquals(177.8, utils.inchToCm(70.0), 1e-9)
    }

    @Test
    fun highestCountsTheAdditionalHeightAndTheLastTieWins() {
        val list = listOf(character(1, 260.0), character(2, 245.0, 30.0), character(3, 100.0))
        // 245 + 30 = 275 beats 260.
        assertEquals(2, utils.getHighestCharacter(list).id)
        // 90 + 10 = 100 ties the first entry, and the later one wins.
        assertEquals(3, utils.getHighestCharacter(listOf(character(1, 100.0), character(2, 50.0), character(3, 90.0, 10.0))).id)
    }

    @Test
    fun sortingUsesTheHeightAloneAndKeepsTiesInOrder() {
        val list = mutableListOf(character(1, 200.0), character(2, 150.0, 100.0), character(3, 200.0), character(4, 90.0))
        // Additional height is ignored, so id 2 sorts as 150; the two 200s keep list order both
        // ways.
        assertEquals(listOf(4, 2, 1, 3), utils.sortCharacterByHeight(list, true).map { it.id })
        assertEquals(listOf(1, 3, 2, 4), utils.sortCharacterByHeight(list, false).map { it.id })
    }

    @Test
    fun positionIsTheLastMatchOrZero() {
        val list = listOf(character(5, 1.0), character(6, 1.0), character(5, 1.0))
        assertEquals(1, utils.getPositionFromList(list, 6))
        assertEquals(2, utils.getPositionFromList(list, 5))
        // A missing id gives 0, the same as a match at index 0.
        assertEquals(0, utils.getPositionFromList(list, 9))
    }

    /** Height and unit for each value in cm, on both sides of each threshold. */
    private fun simplest(vararg heightsInCm: Double): List<String> {
        val context = RuntimeEnvironment.getApplication()
        return heightsInCm.map { "%.2f %s".format(utils.getSimplestHeight(context, it), utils.getSimplestUnit(context, it)) }
    }

    @Test
    fun simplestMetricUnitStepsUpAtAMetreAndAKilometre() {
        // 99999 cm is 999.99 m; 100000 cm is exactly 1 km.
        assertEquals(listOf("99.90 cm", "1.00 m", "999.99 m", "1.00 km"), simplest(99.9, 100.0, 99999.0, 100000.0))
    }

    @Test
    fun simplestImperialUnitStepsUpAtAFootAndAMile() {
        Prefs(RuntimeEnvironment.getApplication()).isUsingMetric = false
        // A foot is 30.48 cm and a mile 160934.4 cm: 30.4 cm is 11.97 in, and 160934 cm is 5279.99
        // ft.
        assertEquals(listOf("11.97 inches", "1.00 feet", "5279.99 feet", "1.00 miles"), simplest(30.4, 30.5, 160934.0, 160935.0))
    }
}
