/*
 * Payload of the notification-list response, holding a mutable list of NotificacionResponse
 * entries.
 */
package com.torvara.tdmnotifications.rest.response

import java.util.ArrayList

data class NotificacionDataResponse(
    val notificaciones: ArrayList<NotificacionResponse>
)
