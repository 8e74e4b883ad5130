/*
 * Room entity for group_table; characters refer to it through their groupId field.
 */
package dz.gg.store.onepieceisbig.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "group_table")
data class Group(
        @PrimaryKey val id: Int,
        val name: String,
        val tag: String
): Serializable
