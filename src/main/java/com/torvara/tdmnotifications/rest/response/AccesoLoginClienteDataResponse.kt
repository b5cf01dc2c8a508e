/*
 * Holds the payload of a login response, which is the user's numeric id.
 */
package com.torvara.tdmnotifications.rest.response

data class AccesoLoginClienteDataResponse(
    val idUsuario: Int
)
