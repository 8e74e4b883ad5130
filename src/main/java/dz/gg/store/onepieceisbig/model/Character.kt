/*
 * Room entity for one row of character_table, serializable as a whole.
 */
package dz.gg.store.onepieceisbig.model

import androidx.room.Entity
import androidx.room.PrimaryKey

import java.io.Serializable

@Entity(tableName = "character_table")
data class Character (
        @PrimaryKey val id: Int,
        val name: String,
        val nickName: String,
        val epithet: String,
        val height: Double,
        val additionalHeight: Double,
        val isEstimation: Boolean,
        val groupId: Int,
        val tag: String,
        val additionalInfo: String
): Serializable{
    /**
     * Joins the three fields with single spaces, so name A, an empty epithet and info B give "A
     * B".
     */
    fun getAllDetail(): String{
        return "${this.name} ${this.epithet} ${this.additionalInfo}"
    }
}
