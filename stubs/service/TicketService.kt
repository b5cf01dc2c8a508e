// Stand-in for the ticket web service (Service1.svc), which can't be had here: it answers the app's
// two calls from the users and notifications in stubs/service.json.
package service

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder

class TicketService(private val store: JsonObject) {

    fun start(port: Int): HttpServer {
        val server = HttpServer.create(InetSocketAddress("localhost", port), 0)

        server.createContext("/Service1.svc/") { exchange ->
            val query = (exchange.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }
                    .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            val reply = when (exchange.requestURI.path.substringAfterLast("/")) {
                "accesoLoginCliente" -> accesoLoginCliente(query["param1"], query["param2"])
                "listarNotificacionPushApp" -> listarNotificacionPushApp(query["param1"]?.toIntOrNull())
                else -> null
            }
            val body = Gson().toJson(reply).toByteArray()

            exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
            exchange.sendResponseHeaders(if (reply == null) 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()

        return server
    }

    private fun accesoLoginCliente(user: String?, password: String?): Map<String, Any> {
        val found = store.getAsJsonArray("users").map { it.asJsonObject }
                .firstOrNull { it["name"].asString == user && it["password"].asString == password }
                ?: return mapOf("message" to "Wrong user name or password", "status" to "ERROR")

        return mapOf("data" to mapOf("idUsuario" to found["idUsuario"].asInt), "message" to "OK", "status" to "OK")
    }

    private fun listarNotificacionPushApp(idUsuario: Int?): Map<String, Any> {
        val notificaciones = store.getAsJsonArray("notificaciones").filter { it.asJsonObject["idUsuario"].asInt == idUsuario }

        return mapOf("data" to mapOf("notificaciones" to notificaciones), "message" to "OK", "status" to "OK")
    }
}

/** Serves stubs/service.json on base_url's port 8080 until stopped. */
fun main() {
    val store = Gson().fromJson(File("stubs/service.json").readText(), JsonObject::class.java)

    TicketService(store).start(8080)
}
