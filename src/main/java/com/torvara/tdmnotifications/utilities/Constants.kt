/*
 * Holds app-wide compile-time constants, read through the companion object without creating an
 * instance.
 */
package com.torvara.tdmnotifications.utilities

class Constants {

    companion object {
        const val APP_TYPE = 2
        const val BASE_URL = "http://notifications-qa.example/Service1.svc/"

        const val PARAM_ID_USUARIO = "idUsuario"

        const val PREFERENCES = "tdmnotifications"

        /**
         * hh is a 12-hour clock, so aa adds the AM/PM marker.
         */
        const val FORMAT_DATE = "dd/MM/yyyy hh:mm aa"
    }
}
