package com.ralledor.number.tracker

import com.ralledor.number.tracker.ui.main.MainActivity
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.system.exitProcess

/**
 * Not a test: `bash tools/start.sh` runs this. It starts the server replacement of stubs/ on
 * loopback, then the app under Robolectric as Android starts it (the manifest's Application,
 * then its launcher activity), and prints what the first screen shows.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp : AppTest() {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor("first screen") { shownTexts(activity.window.decorView).isNotEmpty() }
        println("First screen of ${string(R.string.app_name)}:")
        shownTexts(activity.window.decorView).forEach { println("  $it") }
    }

    companion object {
        @JvmStatic
        fun main(args: Array<String>) {
            val result = JUnitCore.runClasses(StartApp::class.java)
            result.failures.forEach { println(it.trace) }
            exitProcess(if (result.wasSuccessful()) 0 else 1)
        }
    }
}
