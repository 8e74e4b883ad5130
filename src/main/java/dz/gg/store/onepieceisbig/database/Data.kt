/*
 * Records in Prefs that the local database is set up at level 5.
 */
package dz.gg.store.onepieceisbig.database

import android.content.Context

import dz.gg.store.onepieceisbig.dao.CharacterDao
import dz.gg.store.onepieceisbig.dao.GroupDao
import dz.gg.store.onepieceisbig.utils.Prefs

class Data{
    fun getAllCharacters(context: Context, characterDao: CharacterDao, groupDao: GroupDao){
        val prefs = Prefs(context)
        val isInitiated = prefs.isDatabaseInitiated
        val databaseVersion = prefs.databaseVersion

        // Runs when the database is not yet marked initiated or the stored version is below 5. A
        // stored 3 becomes 5 and is marked initiated, while an initiated 5 is left alone.
        if(!isInitiated || databaseVersion < 5){
            prefs.isDatabaseInitiated = true
            prefs.databaseVersion = 5
        }
    }
}
