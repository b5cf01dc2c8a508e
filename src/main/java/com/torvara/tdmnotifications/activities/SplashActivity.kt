/*
 * Shows a splash layout for three seconds and then routes the user. It opens HomeActivity when
 * shared preferences already hold a user id, and SignInActivity otherwise.
 */
package com.torvara.tdmnotifications.activities

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.support.v7.app.AppCompatActivity

import com.torvara.tdmnotifications.R
import com.torvara.tdmnotifications.utilities.Constants

class SplashActivity : AppCompatActivity() {

    val SPLASH_SCREEN_DELAY: Long = 3000

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        val handler = Handler()

        handler.postDelayed(object: Runnable {
            override fun run() {
                // Skips navigation if the splash was closed during the delay, so that no screen
                // opens after the user has left.
                if (isFinishing) return

                val preferences = getSharedPreferences(Constants.PREFERENCES, MODE_PRIVATE)
                val intent: Intent

                // A stored user id means the user has already signed in
                if (preferences.contains(Constants.PARAM_ID_USUARIO)) {
                    intent = Intent(this@SplashActivity, HomeActivity::class.java)
                } else {
                    intent = Intent(this@SplashActivity, SignInActivity::class.java)
                }

                startActivity(intent)
                // Finishing removes the splash from the back stack, so pressing Back on the next
                // screen does not return here.
                finish()
            }
        }, SPLASH_SCREEN_DELAY)
    }
}
