/*
 * Adds nothing to the support library divider and passes its arguments through unchanged.
 */
package com.torvara.tdmnotifications.views

import android.content.Context

class DividerItemDecoration(context: Context, orientation: Int) :
    android.support.v7.widget.DividerItemDecoration(context, orientation)
