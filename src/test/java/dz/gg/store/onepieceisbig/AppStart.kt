/*
 * Launches the manifest's launcher activity through the shared launch helper, which already waits
 * for its main list to fill. It then walks the window's view tree depth first, printing the
 * activity's class name, each visible non-empty label, and one line per laid-out row of each list.
 * main runs this class with JUnit outside any test runner and turns the result into the process
 * exit status.
 */
package dz.gg.store.onepieceisbig

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric as a launcher does and prints what its first screen shows:
 * the visible texts and the rows of the visible lists. The README's start command runs it.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun start() {
        // The type is only Activity because launch reads the concrete class from the manifest.
        val activity = launch<Activity>().get()
        println("== ${activity.javaClass.simpleName}")
        show(activity.window.decorView)
    }

    private fun show(view: View) {
        // A hidden or gone view is skipped together with all its children.
        if (view.visibility != View.VISIBLE) return
        when {
            view is RecyclerView -> {
                // itemCount counts the whole adapter, while the loop below prints only the rows
                // that are laid out; a list with no adapter reports 0.
                println("-- list of ${view.adapter?.itemCount ?: 0}:")
                for (i in 0 until view.childCount) println("   " + texts(view.getChildAt(i)).joinToString(" | "))
            }
            // The RecyclerView branch comes before the ViewGroup one, so a list's rows print as
            // joined lines instead of being walked again; EditText is left out though it is a
            // TextView.
            view is TextView && view !is EditText && view.text.isNotEmpty() -> println(view.text)
            view is ViewGroup -> for (i in 0 until view.childCount) show(view.getChildAt(i))
        }
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // A label with empty text yields an empty list, so it adds no blank cell to the joined
        // row.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotEmpty() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            // Exit status 0 when every test passed, 1 otherwise.
            exitProcess(if (JUnitCore.runClasses(AppStart::class.java).wasSuccessful()) 0 else 1)
        }
    }
}
