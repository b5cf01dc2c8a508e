package com.torvara.tdmnotifications.views

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

/**
 * The app's text view for layouts; no font of its own is named, so it shows the theme's.
 */
open class TextViewCustom(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
