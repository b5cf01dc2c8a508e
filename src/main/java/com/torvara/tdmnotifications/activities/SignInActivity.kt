/*
 * Signs a user in: a button click reads the user and password fields, runs the repository's login
 * off the main thread under a blocking progress dialog, and on success stores the returned user id
 * in shared preferences and replaces itself with HomeActivity. A refused login or a failed call
 * only shows a toast. The subscription sits in a CompositeDisposable that onDestroy disposes.
 */
package com.torvara.tdmnotifications.activities

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.widget.Button
import android.widget.EditText
import android.widget.Toast

import com.torvara.tdmnotifications.R
import com.torvara.tdmnotifications.rest.provider.UserRepositoryProvider
import com.torvara.tdmnotifications.utilities.Constants

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class SignInActivity : AppCompatActivity() {

    /**
     * Holds the login subscription so that onDestroy can cancel it, and a late reply then never
     * reaches the code below.
     */
    val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        findViewById<Button>(R.id.btnSignIn).setOnClickListener { signIn() }
    }

    private fun signIn() {
        val progressDialog = ProgressDialog(this)

        progressDialog.setMessage(resources.getString(R.string.loading))
        // Not cancelable, so the dialog stays until one of the two callbacks below dismisses it.
        progressDialog.setCancelable(false)
        progressDialog.show()

        val repository = UserRepositoryProvider.provideUserRepository(this)

        // subscribeOn runs the request on the io scheduler, and observeOn brings both callbacks
        // back to the main thread, where views, toasts and startActivity are touched.
        compositeDisposable.add(repository.accesoLoginCliente(
                findViewById<EditText>(R.id.etUser).text.toString(),
                findViewById<EditText>(R.id.etPassword).text.toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    val data = it.data

                    // A refused sign-in has no data
                    if (data != null) {
                        // The tests read this back as "idUsuario" in the "tdmnotifications"
                        // preferences file, where SplashActivity also looks for it.
                        getSharedPreferences(Constants.PREFERENCES, MODE_PRIVATE).edit()
                                .putInt(Constants.PARAM_ID_USUARIO, data.idUsuario)
                                .apply()

                        startActivity(Intent(this, HomeActivity::class.java))
                        // finish takes sign-in off the back stack, so pressing back from Home does
                        // not return here.
                        finish()
                    } else {
                        Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    }

                    progressDialog.dismiss()
                }, {
                    // A failed connection or a bad reply lands here, and the toast shows the
                    // throwable's message.
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }))
    }

    override fun onDestroy() {
        // Cancels a login still in flight, so its callbacks never run against a destroyed
        // activity.
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
