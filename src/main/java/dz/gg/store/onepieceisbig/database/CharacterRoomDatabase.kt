/*
 * Builds one shared Room database over the character and group tables and hands out their DAOs.
 * getDatabase creates it on the first call and returns that same instance afterwards.
 */
package dz.gg.store.onepieceisbig.database

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.bravalix.library.helper.AssetSQLiteOpenHelperFactory

import dz.gg.store.onepieceisbig.dao.CharacterDao
import dz.gg.store.onepieceisbig.dao.GroupDao
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group

import kotlinx.coroutines.CoroutineScope

@Database(entities = [Character::class, Group::class], version = 3, exportSchema = false)
abstract class CharacterRoomDatabase : RoomDatabase(){
    abstract fun characterDao(): CharacterDao
    abstract fun groupDao(): GroupDao

    companion object {
        /**
         * Volatile so that the unlocked read in getDatabase sees an instance published by another
         * thread.
         */
        @Volatile
        private var INSTANCE: CharacterRoomDatabase? = null

        fun getDatabase(context: Context, scope: CoroutineScope): CharacterRoomDatabase{
            val tempInstance = INSTANCE
            if (tempInstance != null){
                return tempInstance
            }
            synchronized(this){
                // Checked again under the lock, because another thread may have built the database
                // between the first read and entering synchronized.
                INSTANCE?.let { return it }
                // The application context keeps the singleton from holding the caller's context.
                // If schema version 3 changes with no migration, Room drops and recreates the
                // tables.
                val instance = Room.databaseBuilder(context.applicationContext, CharacterRoomDatabase::class.java, "One_Piece_Is_Big_Database.db")
                    .openHelperFactory(AssetSQLiteOpenHelperFactory())
                    .fallbackToDestructiveMigration()
                    .build()
                INSTANCE = instance
                return instance
            }
        }
    }
}
