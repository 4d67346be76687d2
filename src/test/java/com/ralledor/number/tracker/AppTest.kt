package com.ralledor.number.tracker

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralledor.number.tracker.data.local.AppPreferences
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppServer

/** Common ground of the app's tests: the server replacement on a free loopback port, the app's Koin graph, a looper to wait on. */
abstract class AppTest {
    protected lateinit var server: AppServer

    @Before
    fun startServer() {
        server = AppServer.start(0)
        System.setProperty("numbertracker.api.url", "http://localhost:${server.port()}/")
    }

    @After
    fun stopAll() {
        stopKoin()
        server.stop()
    }

    protected val prefs: AppPreferences get() = GlobalContext.get().get()

    protected fun string(id: Int, vararg args: Any): String =
        RuntimeEnvironment.getApplication().getString(id, *args)

    /** Runs the main looper until [done] holds, while the IO threads answer. */
    protected fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    companion object {
        /** The texts of the shown TextViews under [view], in layout order. */
        fun shownTexts(view: View): List<String> = when {
            !view.isShown -> emptyList()
            view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
            view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
            else -> emptyList()
        }
    }
}
