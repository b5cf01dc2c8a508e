/*
 * Passes login and notification-list requests straight through to the injected TDMServices and
 * returns its Observables unchanged.
 */
package com.torvara.tdmnotifications.rest.repository

import com.torvara.tdmnotifications.rest.TDMServices
import com.torvara.tdmnotifications.rest.response.AccesoLoginClienteResponse
import com.torvara.tdmnotifications.rest.response.ListarNotificacionesResponse
import com.torvara.tdmnotifications.utilities.Constants

import io.reactivex.Observable

class UserRepository(
    val services: TDMServices
) {

    fun accesoLoginCliente(username: String, password: String): Observable<AccesoLoginClienteResponse> {
        // The caller never supplies the app type, because Constants.APP_TYPE is added to every
        // login request here.
        return services.accesoLoginCliente(username, password, Constants.APP_TYPE)
    }

    fun listarNotificacionPushApp(idUsuario: Int): Observable<ListarNotificacionesResponse> {
        return services.listarNotificacionPushApp(idUsuario)
    }

}
