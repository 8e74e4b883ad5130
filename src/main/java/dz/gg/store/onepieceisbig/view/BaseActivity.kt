package dz.gg.store.onepieceisbig.view

import androidx.appcompat.app.AppCompatActivity

/**
 * Common parent of the app's screens.
 */
abstract class BaseActivity : AppCompatActivity()
