/*
 * Types the login response as a BaseResponse whose data is an AccesoLoginClienteDataResponse.
 */
package com.torvara.tdmnotifications.rest.response

open class AccesoLoginClienteResponse(data: AccesoLoginClienteDataResponse, message: String, status: String) :
    BaseResponse<AccesoLoginClienteDataResponse>(data, message, status) {
}
