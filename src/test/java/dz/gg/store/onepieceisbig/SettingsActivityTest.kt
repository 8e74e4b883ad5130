/*
 * Robolectric tests for SettingsActivity, opened as MainActivity opens it: the main screen's
 * settings button is clicked, the intent it starts for a result is taken, and the settings screen
 * is built from that intent. The main controller and the intent stay in fields so a test can hand
 * the settings result back to the main screen. The tests cover the switches and their stored
 * preferences, dark-mode recreation, outside links and sharing, and the donation card, whose
 * products and purchases come from BillingClient.
 */
package dz.gg.store.onepieceisbig

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase

import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.view.MainActivity
import dz.gg.store.onepieceisbig.view.SettingsActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {
    private val prefs get() = Prefs(RuntimeEnvironment.getApplication())
    /**
     * Listed in the same order as stored(), so checked states and stored values compare position
     * by position.
     */
    private val switches = listOf(R.id.useMetricSwitch, R.id.useSimplestUnitSwitch, R.id.useDarkModeSwitch,
        R.id.useAvatar, R.id.showName, R.id.showUnofficial)

    private fun stored() = prefs.run {
        listOf(isUsingMetric, isUsingSimplestUnit, isUsingDarkMode, isShowingAvatar, isShowingName, isShowingUnofficial)
    }

    /**
     * Only openSettings sets these; a test that reads them without calling it gets
     * UninitializedPropertyAccessException.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var settingsIntent: Intent

    /** Opens the settings screen from the main screen's settings button. */
    private fun openSettings(): ActivityController<SettingsActivity> {
        main = launch()
        main.get().findViewById<View>(R.id.setting).performClick()
        settingsIntent = shadowOf(main.get()).nextStartedActivityForResult.intent
        // setup runs the new activity through create, start and resume, so its views are ready on
        // return.
        return Robolectric.buildActivity(SettingsActivity::class.java, settingsIntent).setup()
    }

    private fun settings() = openSettings().get()

    private fun SettingsActivity.hint() = findViewById<TextView>(R.id.donateHint).text.toString()
    private fun SettingsActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE
    private fun SettingsActivity.products() = findViewById<RecyclerView>(R.id.products)

    @Test
    fun switchesShowAndStoreThePreferences() {
        prefs.isUsingMetric = false
        prefs.isShowingName = true
        val settings = settings()
        // Each switch shows its stored value: metric off and name on from above, the rest their
        // defaults.
        assertEquals(listOf(false, true, true, false, true, true), switches.map { settings.findViewById<SwitchCompat>(it).isChecked })
        // Dark mode is left out because its switch recreates the activity, as the next test shows;
        // one click on each other switch flips its stored value.
        for (id in switches - R.id.useDarkModeSwitch) settings.findViewById<View>(id).performClick()
        assertEquals(listOf(true, false, true, true, false, false), stored())
    }

    @Test
    fun darkModeRecreatesTheScreenWithItsBackground() {
        val controller = openSettings()
        val first = controller.get()
        // Turning dark mode off stores it and replaces the activity, so the controller now holds a
        // new instance.
        tap(first.findViewById(R.id.useDarkModeSwitch))
        assertTrue(!prefs.isUsingDarkMode && controller.get() !== first)
        val background = controller.get().findViewById<View>(R.id.scrollView).background as ColorDrawable
        assertEquals(ContextCompat.getColor(first, R.color.colorPrimaryAlt), background.color)
    }

    @Test
    fun aChangedSwitchIsSeenOnTheMainScreenAfterBack() {
        val settings = settings()
        settings.findViewById<View>(R.id.useAvatar).performClick()
        settings.onBackPressed()
        // Back alone sets RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
        // The result goes to main by hand with the intent main started, after which main's rows
        // show the avatar icon in place of the initials.
        shadowOf(main.get()).receiveResult(settingsIntent, shadowOf(settings).resultCode, shadowOf(settings).resultIntent)
        idleUntil { main.get().findViewById<RecyclerView>(R.id.recyclerview).childCount > 0 }
        val row = main.get().findViewById<RecyclerView>(R.id.recyclerview).getChildAt(0)
        assertTrue(row.findViewById<View>(R.id.icon).visibility == View.VISIBLE && row.findViewById<View>(R.id.initial).visibility == View.GONE)
    }

    @Test
    fun linksShareAndInfo() {
        val settings = settings()
        settings.findViewById<View>(R.id.rate).performClick()
        val rate = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to settings.getString(R.string.store_link), rate.action to rate.dataString)
        settings.findViewById<View>(R.id.visit).performClick()
        val visit = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to settings.getString(R.string.ggdz_developer_link), visit.action to visit.dataString)

        settings.findViewById<View>(R.id.share).performClick()
        // Share wraps a plain-text send intent in a chooser, so the text is read from the
        // chooser's EXTRA_INTENT.
        val chooser = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND to "text/plain", send.action to send.type)
        assertEquals("Compare the heights of your favourite characters!\n\nTry Height Compare on the store: " +
            settings.getString(R.string.store_link), send.getStringExtra(Intent.EXTRA_TEXT))

        settings.findViewById<View>(R.id.infoButton).performClick()
        assertEquals(settings.getString(R.string.support_donate_delete), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun donateListsTheProductsAndAPurchaseAddsToTheTotal() {
        val settings = settings()
        // Products appear once the billing query answers; BillingClient reads them from
        // products.tsv in that file's order.
        idleUntil { settings.products().childCount == 2 }
        assertTrue(settings.shown(R.id.donateCard))
        val rows = (0..1).map { settings.products().getChildAt(it) }
        assertEquals(listOf("$1.50 Buy the developer a coffee", "$3.00 Buy the developer a meal"),
            rows.map { it.findViewById<TextView>(R.id.price).text.toString() + " " + it.findViewById<TextView>(R.id.description).text })
        assertEquals(listOf(R.drawable.ic_coffee, R.drawable.ic_meal),
            rows.map { shadowOf(it.findViewById<ImageView>(R.id.icon).drawable).createdFromResId })

        // No purchase is set, so the flow reports USER_CANCELED with no purchases and the total
        // stays 0.
        rows[0].performClick()
        assertEquals(0, prefs.donateAmount)
        assertEquals(settings.getString(R.string.support_donate), settings.hint())

        // setNextPurchase answers only the following flow; donate15 adds 15, moving the hint into
        // the 1 to 15 range.
        BillingClient.setNextPurchase(Purchase("donate15", "token-1"))
        rows[0].performClick()
        assertEquals(15, prefs.donateAmount)
        assertEquals(settings.getString(R.string.support_donate_1_15), settings.hint())
        assertTrue(settings.shown(R.id.infoButton))
    }

    @Test
    fun donateHintFollowsTheTotalsRanges() {
        // Both ends of each range; built without main's intent, so the hint needs no extras.
        val hints = listOf(0, 1, 15, 16, 30, 31, 60, 61).map {
            prefs.donateAmount = it
            Robolectric.buildActivity(SettingsActivity::class.java).setup().get().hint()
        }
        val texts = listOf(R.string.support_donate, R.string.support_donate_1_15, R.string.support_donate_16_30,
            R.string.support_donate_31_60, R.string.support_donate_61_max).map { RuntimeEnvironment.getApplication().getString(it) }
        // 0 gives the no-donation text; 1–15, 16–30, 31–60 and 61 upward each get their own.
        assertEquals(listOf(0, 1, 1, 2, 2, 3, 3, 4).map { texts[it] }, hints)
    }

    @Test
    fun purchaseUpdatesCountOnlyKnownPaidProducts() {
        prefs.donateAmount = 15
        val settings = settings()
        // A cancelled update with a null list and an OK update for donate99 both leave the total
        // at 15.
        settings.onPurchasesUpdated(BillingClient.BillingResponse.USER_CANCELED, null)
        settings.onPurchasesUpdated(BillingClient.BillingResponse.OK, mutableListOf(Purchase("donate99", "token-2")))
        assertEquals(15, prefs.donateAmount)
        settings.onPurchasesUpdated(BillingClient.BillingResponse.OK, mutableListOf(Purchase("donate30", "token-3")))
        // donate30 adds 30: 15 + 30 = 45, inside 31 to 60.
        assertEquals(45, prefs.donateAmount)
        assertEquals(settings.getString(R.string.support_donate_31_60), settings.hint())
        assertTrue(settings.shown(R.id.donateCard) && settings.shown(R.id.infoButton))
    }
}
