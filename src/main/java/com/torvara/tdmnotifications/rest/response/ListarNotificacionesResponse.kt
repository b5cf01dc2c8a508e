/*
 * Types the notification-list response as a BaseResponse carrying a NotificacionDataResponse
 * payload.
 */
package com.torvara.tdmnotifications.rest.response

open class ListarNotificacionesResponse(data: NotificacionDataResponse, message: String, status: String) :
    BaseResponse<NotificacionDataResponse>(data, message, status) {
}
