/*
 * Checks SplashActivity's timed routing. After setup, nothing starts within 2900 ms of main-looper
 * time. By 3000 ms the splash is finishing and has started SignInActivity, or HomeActivity once an
 * idUsuario is stored. The test also asserts that the application runs as AndroidApplication.
 */
package com.torvara.tdmnotifications

import android.os.Looper
import com.torvara.tdmnotifications.activities.HomeActivity
import com.torvara.tdmnotifications.activities.SignInActivity
import com.torvara.tdmnotifications.activities.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Test
    fun opensSignInAfterThreeSecondsThenHomeOnceSignedIn() {
        assertTrue(RuntimeEnvironment.getApplication() is AndroidApplication)
        assertEquals(SignInActivity::class.java.name, afterSplash())

        // commit writes synchronously, so the next splash already sees the stored id.
        RuntimeEnvironment.getApplication().getSharedPreferences("tdmnotifications", 0).edit().putInt("idUsuario", 7).commit()
        assertEquals(HomeActivity::class.java.name, afterSplash())
    }

    private fun afterSplash(): String {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

        // Idling in two steps pins the delay between 2900 and 3000 ms: nothing has started after
        // the first step, and the splash has moved on after the second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900))
        assertNull(shadowOf(splash).nextStartedActivity)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertTrue(splash.isFinishing)

        return shadowOf(splash).nextStartedActivity.component!!.className
    }
}
