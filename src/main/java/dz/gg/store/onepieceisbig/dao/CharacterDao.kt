/*
 * Declares Room queries over character_table: insert, delete all, and LiveData reads that drop
 * rows with non-positive height and can also drop estimated ones. It also has one lookup into
 * group_table.
 */
package dz.gg.store.onepieceisbig.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group

@Dao
interface CharacterDao {
    @Insert
    fun insert(character: Character)

    @Query("DELETE FROM character_table")
    fun deleteAll()

    @Query("SELECT * from character_table ORDER BY groupId ASC")
    fun getAllCharacters(): LiveData<List<Character>>

    /**
     * Rows with height 0 or below are left out. Ties in groupId fall back to name, then to
     * additionalInfo.
     */
    @Query("SELECT * from character_table WHERE height > 0 ORDER BY groupId ASC, name ASC, additionalInfo ASC")
    fun getAllValidCharacters(): LiveData<List<Character>>

    @Query("SELECT * from character_table WHERE height > 0 and isEstimation = 0 ORDER BY groupId ASC, name ASC, additionalInfo ASC")
    fun getAllValidOfficialCharacters(): LiveData<List<Character>>

    /**
     * Gives a list, but id is the group primary key, so it holds at most one row.
     */
    @Query("SELECT * FROM group_table WHERE id=:id")
    fun findGroupById(id: Int): LiveData<List<Group>>
}
