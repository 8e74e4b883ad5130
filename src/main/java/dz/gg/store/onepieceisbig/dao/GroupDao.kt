/*
 * Room access to group_table: insert, delete all, and a LiveData of every group sorted by name.
 */
package dz.gg.store.onepieceisbig.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

import dz.gg.store.onepieceisbig.model.Group

@Dao
interface GroupDao {
    /**
     * The default conflict strategy aborts, so inserting an id that already exists fails.
     */
    @Insert
    fun insert(group: Group)

    @Query("DELETE FROM group_table")
    fun deleteAll()

    @Query("SELECT * from group_table ORDER BY name ASC")
    fun getAllGroup(): LiveData<List<Group>>
}
