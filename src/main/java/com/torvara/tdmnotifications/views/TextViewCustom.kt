/*
 * An open AppCompatTextView that adds no behaviour beyond the two-argument constructor that layout
 * inflation uses.
 */
package com.torvara.tdmnotifications.views

import android.content.Context
import android.support.v7.widget.AppCompatTextView
import android.util.AttributeSet

open class TextViewCustom(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs)
