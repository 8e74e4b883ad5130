package com.bravalix.library.helper

import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import java.io.File

/**
 * Opens a database that ships in assets/databases/ under the name Room is given: on first open
 * the file is copied to the app's database path, then the framework's helper opens the copy.
 */
class AssetSQLiteOpenHelperFactory : SupportSQLiteOpenHelper.Factory {
    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val database: File = configuration.context.getDatabasePath(configuration.name)
        if (!database.exists()) {
            database.parentFile?.mkdirs()
            configuration.context.assets.open("databases/${configuration.name}").use { input ->
                database.outputStream().use { input.copyTo(it) }
            }
        }
        return FrameworkSQLiteOpenHelperFactory().create(configuration)
    }
}
