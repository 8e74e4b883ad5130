package dz.gg.store.onepieceisbig

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory
import androidx.recyclerview.widget.RecyclerView

import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Runs the main looper, with short sleeps for Room's and Glide's background threads, until the
 * condition holds; fails after ten seconds.
 */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for the screen")
        Thread.sleep(20)
    }
}

/** Taps the view as a user does, then lets the main looper run what the tap posted. */
fun tap(view: View) {
    view.performClick()
    idleUntil { true }
}

/**
 * Starts the manifest's launcher activity through its lifecycle, as a launcher does, and waits
 * for its list to show rows.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Activity> launch(): ActivityController<T> {
    val app = RuntimeEnvironment.getApplication()
    // The view model factory is a process-wide singleton that keeps the first test's application.
    AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val controller = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup()
    idleUntil { controller.get().findViewById<RecyclerView>(R.id.recyclerview).childCount > 0 }
    return controller
}

/** The texts of each laid-out row of a list, one string a row. */
fun rows(list: RecyclerView, id: Int): List<String> =
    (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id).text.toString() }
