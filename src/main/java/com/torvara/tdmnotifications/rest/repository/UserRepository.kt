package com.torvara.tdmnotifications.rest.repository

import com.torvara.tdmnotifications.rest.TDMServices
import com.torvara.tdmnotifications.rest.response.AccesoLoginClienteResponse
import com.torvara.tdmnotifications.rest.response.ListarNotificacionesResponse

import io.reactivex.Observable

/**
 * Each method returns the service's Observable unchanged, so subscribing and scheduling are the
 * caller's job.
 */
class UserRepository(
    val services: TDMServices
) {

    fun accesoLoginCliente(username: String, password: String): Observable<AccesoLoginClienteResponse> {
        // The third argument is always 2, so callers cannot choose it.
        return services.accesoLoginCliente(username, password, 2)
    }

    fun listarNotificacionPushApp(idUsuario: Int): Observable<ListarNotificacionesResponse> {
        return services.listarNotificacionPushApp(idUsuario)
    }

}
