package com.ralledor.number.tracker

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.navigation.fragment.NavHostFragment
import com.ralledor.number.tracker.core.network.moshi.Resource
import com.ralledor.number.tracker.core.network.result.Status
import com.ralledor.number.tracker.data.local.AppPreferences
import com.ralledor.number.tracker.data.remote.RemoteDataSource
import com.ralledor.number.tracker.ui.main.MainActivity
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Before
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AppServer
import java.util.TimeZone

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

    /** The app's own client of the server, to set up or check what the server holds. */
    protected val remote: RemoteDataSource get() = GlobalContext.get().get()

    /** The app's stored preferences, to set before an activity starts. */
    protected val storedPrefs: SharedPreferences
        get() = RuntimeEnvironment.getApplication().getSharedPreferences("prefs", Context.MODE_PRIVATE)

    /** Starts the app signed in with [token] as user [userId], holding [credits] credits. */
    protected fun startSignedIn(credits: Int = 0, token: String = "key", userId: Int = 1): MainActivity {
        storedPrefs.edit()
            .putString("token", token).putInt("userId", userId).putInt("point_credit", credits).commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** A text part, as the app's repositories send them. */
    protected fun part(text: String) = text.toRequestBody("multipart/form-data".toMediaTypeOrNull())

    /** The first answer of a repository call that is no longer loading. */
    protected fun <T> LiveData<Resource<T>>.await(): Resource<T> {
        var last: Resource<T>? = null
        observeForever { last = it }
        waitFor("answer") { last != null && last!!.status != Status.LOADING }
        return last!!
    }

    /** Runs [block] on a device set to the time zone [id]. */
    protected fun inZone(id: String, block: () -> Unit) {
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone(id))
        try { block() } finally { TimeZone.setDefault(zone) }
    }

    /** Waits until [destination] is shown in this activity and returns its view. */
    protected fun FragmentActivity.reach(destination: Int): View {
        val host = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        var view: View? = null
        waitFor("destination") {
            val entry = host.navController.currentBackStackEntry
            view = host.childFragmentManager.findFragmentByTag(entry?.id)?.view
            entry?.destination?.id == destination && view != null
        }
        return view!!
    }

    /** The text of the toast that [action] shows. */
    protected fun toastAfter(action: () -> Unit): String {
        val shown = ShadowToast.shownToastCount()
        action()
        waitFor("toast") { ShadowToast.shownToastCount() > shown }
        return ShadowToast.getTextOfLatestToast()
    }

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
