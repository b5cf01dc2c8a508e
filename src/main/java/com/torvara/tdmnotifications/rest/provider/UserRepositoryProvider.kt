/*
 * Builds a new UserRepository on each call, handing it whatever TDMServices.Factory.create returns
 * for the given context.
 */
package com.torvara.tdmnotifications.rest.provider

import android.content.Context

import com.torvara.tdmnotifications.rest.TDMServices
import com.torvara.tdmnotifications.rest.repository.UserRepository

object UserRepositoryProvider {

    fun provideUserRepository(
        context: Context
    ): UserRepository {
        return UserRepository(TDMServices.Factory.create(context))
    }
}
