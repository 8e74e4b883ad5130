package dz.gg.store.onepieceisbig

import androidx.recyclerview.widget.RecyclerView

import dz.gg.store.onepieceisbig.view.MainActivity

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test
    fun launcherListsCharactersWithAHeightInTheDaoOrder() {
        val main = launch<MainActivity>()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        assertEquals(listOf("Sea Fox Ada Reed", "Mira Hale", "Iron Wall Tomas Reed", "Iron Wall Tomas Reed",
            "Lia Quill", "Cloud Baron Oskar Venn", "Stone Giant Brann Tor", "Grey Wolf Ulf Varg"), rows(list, R.id.name))
        assertEquals(listOf("AR", "MH", "TR", "TR", "LQ", "OV", "BT", "UV"), rows(list, R.id.initial))
    }
}
