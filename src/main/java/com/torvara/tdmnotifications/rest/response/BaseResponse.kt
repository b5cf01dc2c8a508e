/*
 * Shared response envelope that carries a typed data payload plus message and status strings.
 */
package com.torvara.tdmnotifications.rest.response

open class BaseResponse<out T>(
    val data: T,
    val message: String,
    val status: String
)
