/*
 * Binds notification records to the rows of a RecyclerView list. HomeActivity passes each fetched
 * batch to add, which replaces the stored list and redraws it. The adapter then inflates
 * item_notification rows and hands each record to NotificationViewHolder. The holder writes a UTC
 * date, the message text and a status icon, and makes the row open the record's url in whatever
 * app handles it.
 */
package com.torvara.tdmnotifications.adapters

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.torvara.tdmnotifications.R
import com.torvara.tdmnotifications.rest.response.NotificacionResponse
import com.torvara.tdmnotifications.utilities.Constants
import com.torvara.tdmnotifications.views.TextViewBoldCustom
import com.torvara.tdmnotifications.views.TextViewCustom

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

class NotificationAdapter(val context: Context): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val list = ArrayList<NotificacionResponse>()

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates a NotificationViewHolder.
        val viewHolder = holder as NotificationViewHolder
        val item = list[position]

        viewHolder.bindItems(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false)

        return NotificationViewHolder(view)
    }

    class NotificationViewHolder(itemView: View?): RecyclerView.ViewHolder(itemView) {

        fun bindItems(item: NotificacionResponse) {
            val format = SimpleDateFormat(Constants.FORMAT_DATE)

            // Formatting in UTC keeps the shown time the same whatever the device's time zone is.
            format.setTimeZone(TimeZone.getTimeZone("UTC"))

            itemView.findViewById<TextViewBoldCustom>(R.id.tvDate).setText(format.format(Date(item.fechaHora)))

            itemView.findViewById<TextViewCustom>(R.id.tvMessage).setText(item.mensaje)

            // The status codes R, A, P and M each pick an icon; any other value leaves the image
            // as the view already had it.
            if (item.estado.equals("R")) {
                itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_reasignacion)
            } else if (item.estado.equals("A")) {
                itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_asignacion)
            } else if (item.estado.equals("P")) {
                itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_perdido)
            } else if (item.estado.equals("M")) {
                itemView.findViewById<ImageView>(R.id.ivImage).setImageResource(R.drawable.ic_mensaje)
            }

            itemView.findViewById<LinearLayout>(R.id.container).setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    val intent = Intent(Intent.ACTION_VIEW)

                    intent.data = Uri.parse(item.url)

                    // If no installed app can handle the url, the click does nothing.
                    try {
                        itemView.context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {}
                }
            })
        }
    }

    fun add(data: ArrayList<NotificacionResponse>) {
        // Clearing first makes each call a full replacement, so loading the same data again does
        // not duplicate rows.
        list.clear()
        list.addAll(data)
        notifyDataSetChanged()
    }
}
