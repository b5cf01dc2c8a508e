/*
 * A TextViewCustom that, once constructed, switches its current typeface to the bold style.
 */
package com.torvara.tdmnotifications.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet

class TextViewBoldCustom(context: Context, attrs: AttributeSet?) : TextViewCustom(context, attrs) {

    init {
        setTypeface(typeface, Typeface.BOLD)
    }
}
