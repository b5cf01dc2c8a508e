/*
 * Registers Crashlytics with Fabric when the application process starts, so crash reporting is
 * active before any activity runs.
 */
package com.torvara.tdmnotifications

import android.app.Application

import com.crashlytics.android.Crashlytics

import io.fabric.sdk.android.Fabric

class AndroidApplication: Application() {

    override fun onCreate() {
        super.onCreate()

        Fabric.with(this, Crashlytics())
    }
}
