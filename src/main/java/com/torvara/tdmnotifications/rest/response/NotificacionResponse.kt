/*
 * Describes one notification as parsed by Gson, with SerializedName mapping the JSON keys whose
 * spelling differs from the Kotlin names.
 */
package com.torvara.tdmnotifications.rest.response

import com.google.gson.annotations.SerializedName

/**
 * Fields without SerializedName are matched to JSON keys by their Kotlin names.
 */
data class NotificacionResponse(
    @SerializedName("IdRequerimiento") val idRequerimiento: Int,
    val asunto: String,
    @SerializedName("cliente_RazonSocial") val clienteRazonSocial: String,
    @SerializedName("contactoCliente_Nombre") val contactoClienteNombre: String,
    val fechaHora: Long,
    val idContactoCliente: Int,
    val idNotificacion: Int,
    val idUsuario: Int,
    val mensaje: String,
    @SerializedName("usuario_Nombre1") val usuarioNombre: String,
    val url: String,
    val tipo: String,
    val estado: String
)
