/*
 * Holds the character, group and picked-character state for the UI. Room-backed LiveData for
 * characters and groups feeds in-memory lookups, and those lookups publish their results to the
 * MutableLiveData fields. The finder and filter methods read the current LiveData values, so they
 * give empty results until Room has delivered data. Inserts run on the IO dispatcher in a scope
 * that onCleared cancels.
 */
package dz.gg.store.onepieceisbig.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import dz.gg.store.onepieceisbig.database.CharacterRoomDatabase
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group
import dz.gg.store.onepieceisbig.repository.CharacterRepository
import dz.gg.store.onepieceisbig.utils.Prefs

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class CharacterViewModel(application: Application): AndroidViewModel(application) {

    // Jobs launched in this scope are cancelled in onCleared().
    private var parentJob = Job()
    /**
     * parentJob must be declared above this line, because the coroutineContext getter reads it
     * when the scope is built.
     */
    private val scope = CoroutineScope(coroutineContext)

    val repository: CharacterRepository
    val allValidCharacter: LiveData<List<Character>>
    val allGroup: LiveData<List<Group>>
    val pickedCharacter: MutableLiveData<List<Character>>
    var pickedCharacterList: ArrayList<Character> = ArrayList()
    val filteredCharacter: MutableLiveData<List<Character>>
    var filteredCharacterList: ArrayList<Character> = ArrayList()
    val validGroup: MutableLiveData<List<Group>>
    var validGroupList: ArrayList<Group> = ArrayList()

    var currentCustomCharacterId = 1

    private val coroutineContext: CoroutineContext
        get() = parentJob + Dispatchers.Main

    init {
        // The database receives this scope, so any work it starts there is cancelled along with
        // parentJob.
        val database = CharacterRoomDatabase.getDatabase(application, scope)
        val characterDao = database.characterDao()
        val groupDao = database.groupDao()
        repository = CharacterRepository(characterDao, groupDao)
        // The unofficial-characters preference is read once here; changing it later does not
        // switch the source for this instance.
        allValidCharacter = if (Prefs(application.applicationContext).isShowingUnofficial) {
            repository.allValidCharacters
        } else {
            repository.allValidOfficialCharacters
        }
        allGroup = repository.allGroup

        pickedCharacter = MutableLiveData()
        pickedCharacterList = ArrayList()
        filteredCharacter = MutableLiveData()
        filteredCharacterList = ArrayList()
        validGroup = MutableLiveData()
        validGroupList = ArrayList()
    }

    /**
     * Runs the Room write off the main thread and returns the launched Job.
     */
    fun insertCharacter(character: Character) = scope.launch (Dispatchers.IO) {
        repository.insertCharacter(character)
    }

    fun insertGroup(group: Group) = scope.launch(Dispatchers.IO) {
        repository.insertGroup(group)
    }

    fun findEligibleGroup() {
        validGroupList = ArrayList()
        var prevGroupId = -99
        // If groups or characters have not loaded yet, an empty list is published.
        if (allGroup.value != null) {
            for (c in allValidCharacter.value.orEmpty()) {
                // Characters with non-positive height are skipped, and only consecutive repeats of
                // a group id are collapsed: ids 1,1,2,1 yield groups 1,2,1. prevGroupId starts at
                // -99 to mean no previous group.
                if (c.height > 0  && c.groupId != prevGroupId) {
                    prevGroupId = c.groupId
                    validGroupList.add(findGroupById(prevGroupId))
                }
            }
        }
        validGroup.value = validGroupList
    }

    fun findGroupById(id: Int): Group {
        if (allGroup.value != null) {
            for (g in allGroup.value!!) {
                if (g.id == id) {
                    return g
                }
            }
        }
        // Returned when groups are not loaded or no id matches, so callers get a group with id -1
        // instead of null.
        return Group(-1, "", "")
    }

    fun findCharacterByGroupId(groupId: Int) {
        filteredCharacterList = ArrayList()
        // Uses the same loading guard as findEligibleGroup, even though only the character list is
        // scanned.
        if (allGroup.value != null) {
            for (c in allValidCharacter.value.orEmpty()) {
                if (c.groupId == groupId) {
                    filteredCharacterList.add(c)
                }
            }
        }
        filteredCharacter.value = filteredCharacterList
    }

    fun filter(query: String) {
        filteredCharacterList = ArrayList()
        if (allGroup.value != null) {
            for (c in allValidCharacter.value.orEmpty()) {
                // Case-insensitive substring match on the character's combined detail text; an
                // empty query matches every loaded character.
                if (c.getAllDetail().toLowerCase().contains(query.toLowerCase())) {
                    filteredCharacterList.add(c)
                }
            }
        }
        filteredCharacter.value = filteredCharacterList
    }

    fun addPickedCharacters(character: Character) {
        pickedCharacterList.add(character)
        // Republishes the same list instance, and because it sets value directly it must run on
        // the main thread.
        pickedCharacter.value = pickedCharacterList
    }

    fun removeCharacter(character: Character) {
        // Removes only the first element equal to the argument.
        pickedCharacterList.remove(character)
        pickedCharacter.value = pickedCharacterList
    }

    fun removeAllCharacter() {
        pickedCharacterList.clear()
        pickedCharacter.value = pickedCharacterList
        // Clearing the picks also restarts custom character numbering at 1.
        currentCustomCharacterId = 1
    }

    fun incrementCustomCharacter() {
        currentCustomCharacterId++
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any inserts still running in scope.
        parentJob.cancel()
    }
}
