/*
 * Robolectric tests of sign-in and of the home notification list, run against a local
 * TicketService on port 8080 that is filled from stubs/service.json. JUnit builds a new instance
 * for each test, so each test loads its own JsonObject and starts its own server. Before each
 * test, io work is routed to trampoline, so service calls finish inline. After each test, the
 * server is stopped. The helpers drive SignInActivity and HomeActivity, idle the main looper so
 * that replies are delivered, and return the activity for assertions.
 */
package com.torvara.tdmnotifications

import android.content.Intent
import android.os.Looper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import com.torvara.tdmnotifications.activities.HomeActivity
import com.torvara.tdmnotifications.activities.SignInActivity
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import service.TicketService
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NotificationsTest {

    /**
     * The path is relative to the working directory. The server shares this object, so edits made
     * in a test show up in its next reply.
     */
    private val store = Gson().fromJson(File("stubs/service.json").readText(), JsonObject::class.java)
    /**
     * Nullable so the error test can stop it early and stopService then skips it.
     */
    private var server: HttpServer? = TicketService(store).start(8080)
    private val preferences = RuntimeEnvironment.getApplication().getSharedPreferences("tdmnotifications", 0)

    @Before
    fun runServiceCallsInline() {
        // Trampoline runs the subscribeOn work on the calling thread, so the request finishes
        // inside performClick, and idling the main looper then runs the observeOn callbacks.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun stopService() {
        server?.stop(0)
    }

    @Test
    fun signInStoresTheUserAndOpensHomeOnlyWhenThePasswordMatches() {
        val refused = signIn("ana", "wrong")
        assertEquals("Wrong user name or password", ShadowToast.getTextOfLatestToast())
        assertFalse(preferences.contains("idUsuario"))
        assertNull(shadowOf(refused).nextStartedActivity)

        val accepted = signIn("ana", "ana123")
        // 0 is the default, so this fails if nothing was stored.
        assertEquals(7, preferences.getInt("idUsuario", 0))
        assertEquals(HomeActivity::class.java.name, shadowOf(accepted).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServiceErrorShowsItsMessageAndStoresNothing() {
        // With no server listening, the login call fails to connect and takes the error callback.
        // Setting server to null keeps stopService from stopping it a second time.
        server!!.stop(0)
        server = null

        signIn("ana", "ana123")
        // Compared with true because a null toast text makes contains give null rather than false.
        assertEquals(true, ShadowToast.getTextOfLatestToast()?.contains("8080"))
        assertFalse(preferences.contains("idUsuario"))
    }

    @Test
    fun listsTheUsersNotificationsWithDateMessageAndIconAndOpensTheTappedOne() {
        val rows = home(7).findViewById<RecyclerView>(R.id.rvData)
        val icons = listOf(R.drawable.ic_reasignacion, R.drawable.ic_asignacion, R.drawable.ic_perdido, R.drawable.ic_mensaje)

        assertEquals(4, rows.childCount)
        // The adapter's format: day/month/year with a 12-hour clock and an AM/PM marker.
        assertEquals("17/12/2025 03:00 PM", rows.getChildAt(0).findViewById<TextView>(R.id.tvDate).text.toString())
        assertEquals("Ticket 101 was reassigned to you", rows.getChildAt(0).findViewById<TextView>(R.id.tvMessage).text.toString())
        icons.forEachIndexed { i, icon ->
            assertEquals(icon, shadowOf(rows.getChildAt(i).findViewById<ImageView>(R.id.ivImage).drawable).createdFromResId)
        }

        // Tapping row 2 must send an ACTION_VIEW intent for its ticket's URL on the service host.
        rows.getChildAt(2).findViewById<View>(R.id.container).performClick()
        val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("http://localhost:8080/tickets/103", opened.dataString)

        // From here on, starting an activity that nothing resolves throws, so the click on row 3
        // passes only if its intent resolves or nothing is started.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)
        rows.getChildAt(3).findViewById<View>(R.id.container).performClick()
    }

    @Test
    fun leavingHomeWhileItLoadsDropsTheList() {
        // A TestScheduler holds the io work until triggerActions, so the activity is destroyed
        // before any reply exists.
        val io = TestScheduler()
        RxJavaPlugins.setIoSchedulerHandler { io }
        preferences.edit().putInt("idUsuario", 7).commit()

        // Released after destroy, the reply must not reach the adapter, which is read straight
        // from the activity.
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().destroy().get()
        io.triggerActions()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, activity.adapter.itemCount)
    }

    @Test
    fun showsNoDataForAUserWithNoneAndReloadFetchesAgain() {
        val activity = home(8)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.flNoData).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.rvData).visibility)

        // Copies an existing notification, reassigns it to user 8 and adds it to the shared store,
        // so the next request returns it.
        val notification = store.getAsJsonArray("notificaciones")[0].asJsonObject.deepCopy()
        notification.addProperty("idUsuario", 8)
        store.getAsJsonArray("notificaciones").add(notification)
        assertEquals(activity.getString(R.string.reload), shadowOf(activity).optionsMenu.findItem(R.id.menu_reload).title)
        shadowOf(activity).clickMenuItem(R.id.menu_reload)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(View.GONE, activity.findViewById<View>(R.id.flNoData).visibility)
        // Only the copy belongs to user 8, so a real refetch gives exactly one item.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvData).adapter!!.itemCount)
    }

    /**
     * Builds a resumed SignInActivity, types the credentials, taps sign in and idles the main
     * looper, so the reply is handled before the activity is returned.
     */
    private fun signIn(user: String, password: String): SignInActivity {
        val activity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

        activity.findViewById<EditText>(R.id.etUser).setText(user)
        activity.findViewById<EditText>(R.id.etPassword).setText(password)
        activity.findViewById<View>(R.id.btnSignIn).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        return activity
    }

    /**
     * commit writes synchronously, so HomeActivity reads this id when it starts. The idle then
     * delivers its list reply.
     */
    private fun home(idUsuario: Int): HomeActivity {
        preferences.edit().putInt("idUsuario", idUsuario).commit()
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

        shadowOf(Looper.getMainLooper()).idle()

        return activity
    }
}
