package com.torvara.tdmnotifications.views

import android.content.Context

/**
 * The list's divider; the recyclerview library's decoration draws it (orientation 1 is its VERTICAL).
 */
class DividerItemDecoration(context: Context, orientation: Int) :
    android.support.v7.widget.DividerItemDecoration(context, orientation)
