// Stand-in for Fabric's SDK, which no registry here serves: it takes the kits that the app hands it
// and reports nothing anywhere.
package io.fabric.sdk.android

import android.content.Context

object Fabric {

    fun with(context: Context, vararg kits: Any) {
    }
}
