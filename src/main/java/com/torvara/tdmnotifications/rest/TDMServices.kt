/*
 * Declares the server's HTTP endpoints for Retrofit and builds the client that implements them.
 * The create method reads the base URL from the base_url string resource. It adds the RxJava 2
 * adapter so that each call returns an Observable, and the Gson converter to turn the JSON body
 * into the response classes.
 */
package com.torvara.tdmnotifications.rest

import android.content.Context

import com.torvara.tdmnotifications.R
import com.torvara.tdmnotifications.rest.response.AccesoLoginClienteResponse
import com.torvara.tdmnotifications.rest.response.ListarNotificacionesResponse

import io.reactivex.Observable

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Query

interface TDMServices {
    companion object Factory {
        fun create(context: Context): TDMServices {
            val retrofit = Retrofit.Builder()
                    .baseUrl(context.getResources().getString(R.string.base_url))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()

            return retrofit.create(TDMServices::class.java)
        }
    }

    /**
     * Each argument becomes a query parameter, for example
     * accesoLoginCliente?param1=ana&param2=x&param3=1.
     */
    @GET("accesoLoginCliente")
    fun accesoLoginCliente(@Query("param1") username: String,
                           @Query("param2") password: String,
                           @Query("param3") type: Int): Observable<AccesoLoginClienteResponse>

    @GET("listarNotificacionPushApp")
    fun listarNotificacionPushApp(@Query("param1") idUsuario: Int): Observable<ListarNotificacionesResponse>

}
