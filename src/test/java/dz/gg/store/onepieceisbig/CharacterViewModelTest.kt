/*
 * Checks the character view model and the DAOs against the known rows of the test database, run
 * under Robolectric on the real application. Each test builds a view model, waits for its LiveData
 * lists to load, calls a filter or pick method and compares the resulting LiveData with expected
 * names. The view model's search methods work on whatever lists have loaded when they are called,
 * so the order of loading and calling decides each result.
 */
package dz.gg.store.onepieceisbig

import androidx.lifecycle.LiveData

import dz.gg.store.onepieceisbig.database.CharacterRoomDatabase
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group
import dz.gg.store.onepieceisbig.viewmodel.CharacterViewModel

import kotlinx.coroutines.GlobalScope

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CharacterViewModelTest {
    /**
     * Room's LiveData loads only while observed, hence the empty forever observer; idleUntil then
     * runs the looper until a value arrives or fails after ten seconds. The observer is never
     * removed.
     */
    private fun <T> LiveData<List<T>>.loaded(): List<T> {
        observeForever { }
        idleUntil { value != null }
        return value!!
    }

    /**
     * Both lists are loaded first because the find and filter methods read their current values;
     * with them missing the results are empty.
     */
    private fun viewModel() = CharacterViewModel(RuntimeEnvironment.getApplication()).apply {
        allValidCharacter.loaded()
        allGroup.loaded()
    }

    /**
     * trim drops the trailing space when additionalInfo is empty, so a plain character reads as
     * just its name.
     */
    private fun List<Character>.names() = map { "${it.name} ${it.additionalInfo}".trim() }

    @Test
    fun eligibleGroupsAreListedOnceInCharacterOrder() {
        val model = viewModel()
        model.findEligibleGroup()
        // Each eligible group appears once, ordered by the first character that uses it.
        assertEquals(listOf("Harbor Guard", "Sky Traders", "Mountain Clan"), model.validGroup.value!!.map { it.name })
        // An unknown id gives a group with id -1 instead of null.
        assertEquals(-1, model.findGroupById(42).id)
    }

    @Test
    fun filterMatchesNameEpithetOrInfoIgnoringCase() {
        val model = viewModel()
        // Matching ignores case: the upper-case query finds a name plus info of Captain, and wolf
        // matches a character whose name does not contain it.
        model.filter("CAPTAIN")
        assertEquals(listOf("Tomas Reed Captain"), model.filteredCharacter.value!!.names())
        model.filter("wolf")
        assertEquals(listOf("Ulf Varg"), model.filteredCharacter.value!!.names())
        model.filter("Hale")
        assertEquals(listOf("Mira Hale"), model.filteredCharacter.value!!.names())
    }

    @Test
    fun charactersByGroupKeepTheListOrder() {
        val model = viewModel()
        model.findCharacterByGroupId(2)
        // Group 2 yields two characters in the same order as the loaded list.
        assertEquals(listOf("Lia Quill", "Oskar Venn With hat"), model.filteredCharacter.value!!.names())
    }

    @Test
    fun listsAreEmptyWhileOnlyTheGroupsHaveLoaded() {
        // Only the groups are loaded here, so every result below is an empty list rather than
        // null.
        val model = CharacterViewModel(RuntimeEnvironment.getApplication()).apply { allGroup.loaded() }
        model.findEligibleGroup()
        model.findCharacterByGroupId(2)
        assertEquals(emptyList<Character>(), model.filteredCharacter.value)
        model.filter("reed")
        assertEquals(emptyList<Character>(), model.filteredCharacter.value)
        assertEquals(emptyList<Group>(), model.validGroup.value)
    }

    @Test
    fun deleteAllEmptiesThePicksAndRestartsTheCustomCounter() {
        val model = viewModel()
        model.addPickedCharacters(model.allValidCharacter.value!![0])
        model.incrementCustomCharacter()
        model.incrementCustomCharacter()
        // After two increments the counter stands above 1; removing all picks resets it to 1 and
        // empties the picks.
        model.removeAllCharacter()
        assertEquals(emptyList<Character>(), model.pickedCharacter.value)
        assertEquals(1, model.currentCustomCharacterId)
    }

    @Test
    fun daoListsPositiveHeightsAndOfficialOnesWithoutEstimates() {
        val database = CharacterRoomDatabase.getDatabase(RuntimeEnvironment.getApplication(), GlobalScope)
        val dao = database.characterDao()
        // Nine rows in all, while the valid list below holds eight; one row is left out of it.
        assertEquals(9, dao.getAllCharacters().loaded().size)
        val valid = dao.getAllValidCharacters().loaded()
        assertEquals(listOf("Ada Reed Before the storm", "Mira Hale", "Tomas Reed Captain", "Tomas Reed Young", "Lia Quill",
            "Oskar Venn With hat", "Brann Tor Giant form", "Ulf Varg"), valid.names())
        // The official list equals the valid list minus estimated heights, in the same order.
        assertEquals(valid.filter { !it.isEstimation }, dao.getAllValidOfficialCharacters().loaded())
        // All four groups in name order, including one that findEligibleGroup leaves out.
        assertEquals(listOf("Harbor Guard", "Lost Isle", "Mountain Clan", "Sky Traders"),
            database.groupDao().getAllGroup().loaded().map { it.name })
    }
}
