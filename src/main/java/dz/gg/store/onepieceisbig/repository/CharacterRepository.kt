/*
 * Wraps a character DAO and a group DAO. The four LiveData lists are each fetched once, when the
 * repository is built, and kept as fields. The two suspend insert methods pass a single row
 * straight to the matching DAO.
 */
package dz.gg.store.onepieceisbig.repository

import androidx.annotation.WorkerThread
import androidx.lifecycle.LiveData
import dz.gg.store.onepieceisbig.dao.CharacterDao
import dz.gg.store.onepieceisbig.dao.GroupDao
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group

class CharacterRepository(private val characterDao : CharacterDao,private val groupDao : GroupDao) {
    val allCharacters: LiveData<List<Character>> = characterDao.getAllCharacters()
    val allValidCharacters : LiveData<List<Character>> = characterDao.getAllValidCharacters()
    val allValidOfficialCharacters : LiveData<List<Character>> = characterDao.getAllValidOfficialCharacters()
    val allGroup : LiveData<List<Group>> = groupDao.getAllGroup()

    /**
     * WorkerThread marks this for callers off the main thread. The body does nothing more than
     * forward the row to the DAO.
     */
    @WorkerThread
    suspend fun insertCharacter(character: Character) {
        characterDao.insert(character)
    }

    @WorkerThread
    suspend fun insertGroup(group: Group) {
        groupDao.insert(group)
    }
}
