/*
 * Robolectric tests that drive MainActivity through its views and check what they show: the
 * character list and its initials, picking into a second list capped at twenty, search by text or
 * by group, the custom-character panel, sorting, clearing, and the intents sent to the comparison
 * and settings screens. Preferences are written through Prefs before launch, because the list
 * already reflects them on its first layout. The extensions below find views by id, and tapRow
 * waits for a row to be laid out before tapping it.
 */
package dz.gg.store.onepieceisbig

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import dz.gg.store.onepieceisbig.adapter.CharacterListAdapter
import dz.gg.store.onepieceisbig.model.Character
import dz.gg.store.onepieceisbig.model.Group
import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.view.ComparisonActivity
import dz.gg.store.onepieceisbig.view.MainActivity
import dz.gg.store.onepieceisbig.view.SettingsActivity
import dz.gg.store.onepieceisbig.viewmodel.CharacterViewModel

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * A getter, so each use wraps whatever application Robolectric holds at that moment, not one
     * captured when the test object was built.
     */
    private val prefs get() = Prefs(RuntimeEnvironment.getApplication())

    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)
    private fun MainActivity.tap(id: Int) = tap(findViewById(id))
    private fun MainActivity.tapRow(id: Int, index: Int) {
        // getChildAt counts laid-out child views, not adapter positions, so index must lie among
        // rows that fit on screen.
        idleUntil { list(id).childCount > index }
        tap(list(id).getChildAt(index))
    }
    /**
     * Only VISIBLE counts as shown; INVISIBLE and GONE both read as hidden.
     */
    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    /**
     * setText fires the field's text watchers as typing does, so the search reacts without any key
     * event.
     */
    private fun MainActivity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    @Test
    fun launcherListsCharactersWithAHeightInTheDaoOrder() {
        val main = launch<MainActivity>().get()
        val list = main.list(R.id.recyclerview)
        // Rows keep the stored order of characters that have a height; the repeated name is two
        // entries, told apart by the epithets Captain and Young below.
        assertEquals(listOf("Sea Fox Ada Reed", "Mira Hale", "Iron Wall Tomas Reed", "Iron Wall Tomas Reed",
            "Lia Quill", "Cloud Baron Oskar Venn", "Stone Giant Brann Tor", "Grey Wolf Ulf Varg"), rows(list, R.id.name))
        assertEquals(listOf("Before the storm", "", "Captain", "Young", "", "With hat", "Giant form", ""), rows(list, R.id.epithet))
        // Initials come from the character's own name, not the displayed title: the row titled
        // Stone Giant Brann Tor holds the name Brann Tor (see the comparison test), giving BT.
        assertEquals(listOf("AR", "MH", "TR", "TR", "LQ", "OV", "BT", "UV"), rows(list, R.id.initial))
    }

    @Test
    fun listFollowsTheUnofficialAndAvatarSettings() {
        prefs.isShowingUnofficial = false
        prefs.isShowingAvatar = true
        val list = launch<MainActivity>().get().list(R.id.recyclerview)
        // Hiding unofficial entries drops one of the eight rows.
        assertEquals(7, list.adapter!!.itemCount)
        assertTrue("Lia Quill" !in rows(list, R.id.name))
        // The avatar drawable may be set only after the row is laid out, so the test waits for it
        // before checking visibility.
        idleUntil { list.getChildAt(0).findViewById<ImageView>(R.id.icon).drawable != null }
        val row = list.getChildAt(0)
        assertEquals(View.GONE, row.findViewById<View>(R.id.initial).visibility)
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.icon).visibility)
    }

    @Test
    fun pickingAddsAndRemovesAndShowsTheButtonsFromTwoPicks() {
        val main = launch<MainActivity>().get()
        main.tapRow(R.id.recyclerview, 0)
        assertEquals(1, main.list(R.id.pickedrecyclerview).adapter!!.itemCount)
        // One pick fills the picked list, but compare, delete-all and sort stay hidden until the
        // second pick.
        assertTrue(!main.shown(R.id.comparebutton) && !main.shown(R.id.deletaall) && !main.shown(R.id.sortoption))
        main.tapRow(R.id.recyclerview, 1)
        assertTrue(main.shown(R.id.comparebutton) && main.shown(R.id.deletaall) && main.shown(R.id.sortoption))
        assertEquals(listOf("AR", "MH"), rows(main.list(R.id.pickedrecyclerview), R.id.initial))

        // Tapping a picked row removes it, and falling back to one pick hides the three buttons
        // again.
        main.tapRow(R.id.pickedrecyclerview, 0)
        assertEquals(listOf("MH"), rows(main.list(R.id.pickedrecyclerview), R.id.initial))
        assertTrue(!main.shown(R.id.comparebutton) && !main.shown(R.id.deletaall) && !main.shown(R.id.sortoption))
    }

    @Test
    fun twentyPicksAtMostThenAWarning() {
        val main = launch<MainActivity>().get()
        // it % 8 walks the eight rows twice and then rows 0 to 3, so the same character is picked
        // more than once and duplicates count toward the cap.
        repeat(20) { main.tapRow(R.id.recyclerview, it % 8) }
        main.tapRow(R.id.recyclerview, 0)
        assertEquals(20, main.list(R.id.pickedrecyclerview).adapter!!.itemCount)
        assertEquals("Maximum number of characters reached: 20", ShadowToast.getTextOfLatestToast())
        // Cleared so the next assertion proves the add button raised its own toast.
        ShadowToast.reset()
        main.tap(R.id.add)
        assertTrue(!main.shown(R.id.customcharacter))
        assertEquals("Maximum number of characters reached: 20", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchFiltersByTextAndGroupThenBackRestoresTheList() {
        val main = launch<MainActivity>().get()
        // Opening search swaps the title for the query bar and fills the group list, here with
        // three groups.
        main.tap(R.id.search)
        idleUntil { main.shown(R.id.query) }
        assertTrue(!main.shown(R.id.title))
        assertEquals(3, main.list(R.id.grouprecyclerview).adapter!!.itemCount)

        // Matching ignores case: GIANT finds the title containing Giant.
        main.type(R.id.editquery, "GIANT")
        // The condition is already true; the call only gives the filter results, which Android's
        // Filter publishes later, a chance to arrive.
        idleUntil { true }
        assertEquals(listOf("Stone Giant Brann Tor"), rows(main.list(R.id.recyclerview), R.id.name))
        main.type(R.id.editquery, "reed")
        idleUntil { true }
        assertEquals(listOf("Sea Fox Ada Reed", "Iron Wall Tomas Reed", "Iron Wall Tomas Reed"), rows(main.list(R.id.recyclerview), R.id.name))
        // Refresh clears the query and brings back all eight rows.
        main.tap(R.id.refresh)
        assertEquals("", main.findViewById<EditText>(R.id.editquery).text.toString())
        assertEquals(8, main.list(R.id.recyclerview).adapter!!.itemCount)

        // Choosing the third group closes the search bar and narrows the list to that group's two
        // characters.
        main.tapRow(R.id.grouprecyclerview, 2)
        idleUntil { main.shown(R.id.title) }
        assertEquals(listOf("Stone Giant Brann Tor", "Grey Wolf Ulf Varg"), rows(main.list(R.id.recyclerview), R.id.name))

        main.tap(R.id.search)
        main.tap(R.id.back)
        idleUntil { main.shown(R.id.title) && !main.shown(R.id.query) }
        assertEquals(8, main.list(R.id.recyclerview).adapter!!.itemCount)
    }

    @Test
    fun listAdapterSearchesTheListSetLastEvenAfterAnEarlierSearch() {
        val main = launch<MainActivity>().get()
        val adapter = CharacterListAdapter(main)
        var done = false
        adapter.filter.filter("reed") { done = true }
        idleUntil { done }
        // The list arrives only after the first search; the second search must run over it, not
        // over what the first search kept.
        adapter.setCharacter(ViewModelProvider(main)[CharacterViewModel::class.java].allValidCharacter.value!!)
        done = false
        adapter.filter.filter("reed") { done = true }
        idleUntil { done }
        assertEquals(3, adapter.itemCount)
    }

    @Test
    fun customCharacterIsAddedFromThePanel() {
        // Imperial, so heights typed below are inches and are stored converted: 70 in × 2.54 =
        // 177.8 cm.
        prefs.isUsingMetric = false
        val main = launch<MainActivity>().get()
        main.tap(R.id.add)
        assertTrue(main.shown(R.id.customcharacter))
        main.tapRow(R.id.customavatarrecyclerview, 1)
        assertEquals("Avatar selected", ShadowToast.getTextOfLatestToast())

        main.tap(R.id.done)
        assertEquals("Input required", main.findViewById<EditText>(R.id.editheight).error.toString())
        // A lone decimal point is no number and is refused like an empty field.
        main.type(R.id.editheight, ".")
        main.tap(R.id.done)
        assertEquals("Input required", main.findViewById<EditText>(R.id.editheight).error.toString())
        assertEquals(0, main.list(R.id.pickedrecyclerview).adapter!!.itemCount)

        main.type(R.id.editname, "Nora")
        main.type(R.id.editheight, "70")
        main.tap(R.id.done)
        // A successful entry closes the panel and clears both fields.
        assertTrue(!main.shown(R.id.customcharacter))
        assertEquals("", main.findViewById<EditText>(R.id.editname).text.toString())
        assertEquals("", main.findViewById<EditText>(R.id.editheight).text.toString())
        main.tap(R.id.add)
        // No name this time, so the entry gets the default name checked below.
        main.type(R.id.editheight, "10")
        main.tap(R.id.done)

        val picked = main.pickedCharacters()
        // Custom characters get negative ids counting down from -1 in creation order.
        assertEquals(listOf(-1, -2), picked.map { it.id })
        assertEquals(Character(-1, "Nora", "Nora", "Unknown", 177.8, 0.0, false, 0, "pirate_common", ""), picked[0])
        assertEquals("Custom", picked[1].name)

        main.tap(R.id.add)
        main.tap(R.id.cancle)
        assertTrue(!main.shown(R.id.customcharacter))
        main.tap(R.id.add)
        // Back with the panel open closes only the panel and leaves the activity running.
        main.onBackPressed()
        assertTrue(!main.shown(R.id.customcharacter) && !main.isFinishing)
    }

    @Test
    fun sortCyclesItsModesAndDeleteAllEmptiesThePicks() {
        val main = launch<MainActivity>().get()
        main.tapRow(R.id.recyclerview, 0)
        main.tapRow(R.id.recyclerview, 1)
        // Each tap moves to the next sort mode; the icon is identified by the resource it was made
        // from.
        val icons = (1..3).map {
            main.tap(R.id.sortoption)
            shadowOf(main.findViewById<ImageView>(R.id.sort_image).drawable).createdFromResId
        }
        assertEquals(listOf(R.drawable.ic_ascending, R.drawable.ic_descending, R.drawable.ic_shuffle), icons)
        main.tap(R.id.deletaall)
        assertEquals(0, main.list(R.id.pickedrecyclerview).adapter!!.itemCount)
        assertTrue(!main.shown(R.id.comparebutton))
    }

    @Test
    fun compareSendsThePicksInTheChosenOrderWithTheirGroups() {
        val main = launch<MainActivity>().get()
        // Picks in order: row 6, row 1, then a 300 cm custom character, metric being the default.
        main.tapRow(R.id.recyclerview, 6)
        main.tapRow(R.id.recyclerview, 1)
        main.tap(R.id.add)
        main.type(R.id.editheight, "300")
        main.tap(R.id.done)
        // One sort tap gives ascending order, so the intent carries the picks from shortest to
        // tallest.
        main.tap(R.id.sortoption)
        main.tap(R.id.comparebutton)

        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ComparisonActivity::class.java.name, intent.component!!.className)
        assertEquals(3, intent.getIntExtra("picked_character_size", 0))
        val names = (0..2).map { (intent.getSerializableExtra("picked_characters_$it") as Character).name }
        val groups = (0..2).map { (intent.getSerializableExtra("picked_group_$it") as Group).name }
        assertEquals(listOf("Mira Hale", "Custom", "Brann Tor"), names)
        // The custom pick carries a group with an empty name and id -1.
        assertEquals(listOf("Harbor Guard", "", "Mountain Clan"), groups)
        assertEquals(-1, (intent.getSerializableExtra("picked_group_1") as Group).id)
    }

    @Test
    fun settingsOpensForAResultAndRecreatesOnReturn() {
        val controller = launch<MainActivity>()
        val main = controller.get()
        main.tap(R.id.setting)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(SettingsActivity::class.java.name, started.intent.component!!.className)

        prefs.isUsingDarkMode = false
        // Preferences change while settings is open; returning RESULT_OK makes the activity
        // recreate and read them again.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, Intent())
        idleUntil { true }
        // After recreation the controller holds the new instance.
        val recreated = controller.get()
        assertNotSame(main, recreated)
        val background = recreated.findViewById<View>(R.id.constraint).background as ColorDrawable
        assertEquals(ContextCompat.getColor(recreated, R.color.colorPrimaryAlt), background.color)
    }

    @Test
    fun supportShowsNotImplemented() {
        val main = launch<MainActivity>().get()
        main.tap(R.id.support)
        assertEquals("Not implemented yet", ShadowToast.getTextOfLatestToast())
    }

    /**
     * Reads the picks from the CharacterViewModel obtained with the activity as owner, bypassing
     * the views.
     */
    private fun MainActivity.pickedCharacters() =
        ViewModelProvider(this)[CharacterViewModel::class.java].pickedCharacter.value!!
}
