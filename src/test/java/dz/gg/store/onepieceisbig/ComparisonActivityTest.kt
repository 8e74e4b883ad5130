/*
 * Drives the main screen to pick characters, starts the comparison screen from the intent it
 * sends, and checks the outlines, detail pages, colours and sharing. compare is the entry for
 * every test: it relaunches the main activity, taps rows in the wanted order, adds a 100 cm custom
 * character and builds ComparisonActivity from the recorded intent. Prefs written before compare
 * are read when the screens start; the view model gives the colours by pick index, which the
 * outline, page and drawing checks all match against.
 */
package dz.gg.store.onepieceisbig

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.alexvasilkov.gestures.views.GestureFrameLayout
import com.google.android.material.card.MaterialCardView

import dz.gg.store.onepieceisbig.utils.Prefs
import dz.gg.store.onepieceisbig.view.ComparisonActivity
import dz.gg.store.onepieceisbig.view.ComparisonActivity.DetailFragment
import dz.gg.store.onepieceisbig.view.MainActivity
import dz.gg.store.onepieceisbig.viewmodel.ComparisonViewModel

import java.io.File

import kotlin.math.abs

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ComparisonActivityTest {
    /** Picks the given rows of the main list and a custom character of 100 cm, then presses compare. */
    private fun compare(vararg rows: Int): ActivityController<ComparisonActivity> {
        // Each call launches a fresh main activity, so row indexes refer to rows laid out on that
        // new screen.
        val main = launch<MainActivity>().get()
        val list = main.findViewById<RecyclerView>(R.id.recyclerview)
        // Tap order is pick order, which sets the left-to-right order of outlines and the colour
        // index of each pick.
        for (row in rows) tap(list.getChildAt(row))
        tap(main.findViewById(R.id.add))
        main.findViewById<EditText>(R.id.editheight).setText("100")
        tap(main.findViewById(R.id.done))
        tap(main.findViewById(R.id.comparebutton))
        // The compare tap only records the intent under Robolectric; the test starts the activity
        // from it, and nextStartedActivity consumes it.
        val controller = Robolectric.buildActivity(ComparisonActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        idleUntil { true }
        return controller
    }

    private val app get() = RuntimeEnvironment.getApplication()
    private val ComparisonActivity.frame get() = findViewById<ConstraintLayout>(R.id.imageFrame)
    /**
     * ViewModelProvider on the activity returns the view model the activity itself uses, so these
     * are the colours it applied.
     */
    private val ComparisonActivity.colors get() = ViewModelProvider(this)[ComparisonViewModel::class.java].colorCodesList

    /** The outlines in pick order, which is their order across the width. */
    private fun ComparisonActivity.outlines() = (0 until frame.childCount).map { frame.getChildAt(it) }
        .filter { it is ImageView && it.id != R.id.grid }.sortedBy { it.left }

    private fun ComparisonActivity.page(name: String): View {
        // The pager creates its fragments over time, so this waits until the named page exists;
        // every fragment is assumed to be a DetailFragment.
        idleUntil { supportFragmentManager.fragments.any { (it as DetailFragment).character.name == name } }
        return supportFragmentManager.fragments.first { (it as DetailFragment).character.name == name }.requireView()
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun outlinesAreScaledToTheTallestAndSpreadInPickOrderWithNames() {
        Prefs(app).isShowingName = true
        // Rows 0, 5 and 4 plus the custom character give four outlines.
        val comparison = compare(0, 5, 4).get()
        val outlines = comparison.outlines()
        val viewerHeight = comparison.resources.getDimension(R.dimen.viewer_height)
        // Ada 174, Oskar 245 + 30 (the tallest), Lia 152, the custom character 100; the boxes are as wide
        // as the screen for the tallest.
        val proportions = listOf(174.0, 275.0, 152.0, 100.0).map { (it / 275.0).toFloat() }
        // The tallest gets the full viewer height and each other the ratio to it; for 174 cm that
        // is 174 / 275 ≈ 0.633 of the viewer height, truncated to whole pixels.
        val heights = proportions.map { (viewerHeight * it).toInt() }
        assertEquals(heights, outlines.map { it.height })
        // Widths use the same ratios of the screen width, so the tallest outline spans the whole
        // width.
        assertEquals(proportions.map { (comparison.resources.displayMetrics.widthPixels * it).toInt() },
            outlines.map { it.layoutParams.width })
        // A non-null colour filter shows each outline is tinted.
        assertTrue(outlines.all { it.visibility == View.VISIBLE && (it as ImageView).colorFilter != null })
        val names = (0 until comparison.frame.childCount).map { comparison.frame.getChildAt(it) }
            .filterIsInstance<TextView>().sortedBy { it.left }
        // Labels show the first word of each name and Custom for the custom pick, left to right in
        // pick order.
        assertEquals(listOf("Ada", "Oskar", "Lia", "Custom"), names.map { it.text.toString() })
        // Each label's bottom meets its outline's top, so it sits directly above.
        assertEquals(outlines.map { it.top }, names.map { it.bottom })
        val settings = comparison.findViewById<GestureFrameLayout>(R.id.gesture).controller.settings
        assertTrue(settings.isZoomEnabled && settings.isPanEnabled && settings.maxZoom == 3f)

        // Drawn for real with the default settings (dark mode filters the backdrop): down the middle of
        // each outline its own colour runs as tall as its box, so none is covered or drawn at another
        // size. The entry animation has ended, and Android clears an ended one from its view; Robolectric
        // leaves the drawing time at 0, which would draw it from its start, so the test clears it.
        val frame = comparison.frame
        for (i in 0 until frame.childCount) frame.getChildAt(i).clearAnimation()
        // Draws the frame at its laid-out size into a bitmap so pixels can be read.
        val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888).also { frame.draw(Canvas(it)) }
        val drawn = outlines.mapIndexed { i, outline ->
            (0 until bitmap.height).count { bitmap.getPixel((outline.left + outline.right) / 2, it) == comparison.colors[i] }
        }
        // Each count may differ from its box height by at most two pixels; the message prints both
        // lists on failure.
        assertTrue("drawn $drawn, boxes $heights", drawn.zip(heights).all { (pixels, box) -> abs(pixels - box) <= 2 })
    }

    @Test
    fun detailPagesShowEachPickInTheSimplestUnit() {
        val comparison = compare(0, 4).get()
        // Two picks plus the custom character make three pages.
        assertEquals(3, comparison.findViewById<ViewPager>(R.id.container).adapter!!.count)
        val ada = comparison.page("Ada Reed")
        // With the default settings 174 cm is shown as 1.74 in metres.
        assertEquals(listOf("Ada Reed", "Sea Fox", "1.74", "m"), listOf(R.id.detailname, R.id.detailepithet, R.id.detailheight, R.id.detailheightlabel).map { ada.text(it) })
        // No estimate label for an official height, and an info button because this pick has extra
        // info, which the tap below shows as a toast.
        assertTrue(!ada.shown(R.id.estimatedlabel) && ada.shown(R.id.infoButton))
        // The first page's limiter card takes colour 0, the first pick's.
        assertEquals(comparison.colors[0], ada.findViewById<MaterialCardView>(R.id.limiter).cardBackgroundColor.defaultColor)
        ada.findViewById<View>(R.id.infoButton).performClick()
        assertEquals("Before the storm", ShadowToast.getTextOfLatestToast())

        val lia = comparison.page("Lia Quill")
        // The second pick has no epithet and an estimated height, so the epithet is hidden, the
        // estimate label shown and the info button hidden.
        assertTrue(!lia.shown(R.id.detailepithet) && lia.shown(R.id.estimatedlabel) && !lia.shown(R.id.infoButton))
    }

    @Test
    fun detailHeightInCentimetresOrImperialUnits() {
        Prefs(app).isUsingSimplestUnit = false
        val page = compare(6).get().page("Brann Tor")
        // Without the simplest unit the height stays in centimetres with two decimals.
        assertEquals(listOf("1250.00", "cm"), listOf(page.text(R.id.detailheight), page.text(R.id.detailheightlabel)))

        Prefs(app).isUsingSimplestUnit = true
        Prefs(app).isUsingMetric = false
        val imperial = compare(6).get().page("Brann Tor")
        // Back on the simplest unit with metric off, 1250 cm / 30.48 ≈ 41.01 is shown in feet.
        assertEquals(listOf("41.01", "feet"), listOf(imperial.text(R.id.detailheight), imperial.text(R.id.detailheightlabel)))
    }

    @Test
    fun tappingThePickedStripTurnsThePageAndBringsTheOutlineToFront() {
        Prefs(app).isShowingName = true
        val comparison = compare(0, 5)
        val activity = comparison.get()
        val strip = activity.findViewById<RecyclerView>(R.id.pickedrecyclerview)
        val lastChild = { activity.frame.getChildAt(activity.frame.childCount - 1) }
        val oskar = activity.outlines()[1]
        // The strip shows the initials of the second pick's two name words.
        assertEquals("OV", strip.getChildAt(1).text(R.id.initial))
        // Tapping its strip item turns the pager to page 1 and moves that outline and its label to
        // the end of the frame's children, where they are drawn on top.
        tap(strip.getChildAt(1))
        assertEquals(1, activity.findViewById<ViewPager>(R.id.container).currentItem)
        assertEquals("Oskar", (lastChild() as TextView).text)
        assertEquals(oskar, activity.frame.getChildAt(activity.frame.childCount - 2))

        // Turning the page directly also brings that pick forward; page 2 is the custom character.
        activity.findViewById<ViewPager>(R.id.container).currentItem = 2
        idleUntil { true }
        assertEquals("Custom", (lastChild() as TextView).text)
    }

    @Test
    fun colorsAreKeptAcrossARecreation() {
        val controller = compare(0, 5)
        // A copy, so the check does not read the same list object after the recreation.
        val before = ArrayList(controller.get().colors)
        assertEquals(3, before.size)
        // The colours live in the view model, which outlives the recreated activity, so they and
        // the first page's card colour stay the same.
        controller.recreate()
        idleUntil { true }
        assertEquals(before, controller.get().colors)
        assertEquals(before[0], controller.get().page("Ada Reed").findViewById<MaterialCardView>(R.id.limiter).cardBackgroundColor.defaultColor)
    }

    @Test
    fun shareAsksForStorageThenSendsAJpegOfTheFrame() {
        // Storage is not granted by default, so the share tap asks for it.
        val activity = compare(0, 5).get()
        activity.findViewById<View>(R.id.share).performClick()
        assertEquals(WRITE_EXTERNAL_STORAGE, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        // Robolectric records the permission request as a started activity with this action.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).nextStartedActivity.action)

        // A denial shows the toast and sends nothing; the result is delivered directly with
        // request code 0.
        activity.onRequestPermissionsResult(0, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("Allow Height Compare to access storage to enable share feature", ShadowToast.getTextOfLatestToast())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        activity.onRequestPermissionsResult(0, arrayOf(WRITE_EXTERNAL_STORAGE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertSentJpeg(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun shareSendsAtOnceWhenStorageIsGranted() {
        // With storage granted up front the share tap sends without asking.
        shadowOf(app).grantPermissions(WRITE_EXTERNAL_STORAGE)
        val activity = compare(0, 5).get()
        activity.findViewById<View>(R.id.share).performClick()
        assertSentJpeg(shadowOf(activity).nextStartedActivity)
    }

    private fun assertSentJpeg(sent: Intent) {
        assertEquals(Intent.ACTION_SEND, sent.action)
        val file = File((sent.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))!!.path!!)
        // The sent file lies directly in the external storage root.
        assertEquals(Environment.getExternalStorageDirectory(), file.parentFile)
        assertTrue(file.name.endsWith(".jpeg"))
        // A JPEG file starts with the bytes FF D8, the start-of-image marker.
        assertEquals(listOf(0xFF, 0xD8), file.readBytes().take(2).map { it.toInt() and 0xFF })
    }
}
