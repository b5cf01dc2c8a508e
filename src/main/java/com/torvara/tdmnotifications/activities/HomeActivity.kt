/*
 * Shows the signed-in user's push notifications in a list fetched from the server. On creation the
 * RecyclerView gets a vertical layout, dividers and the adapter, and then loadData requests
 * notifications for the user id saved in shared preferences. The request runs on an IO thread and
 * its result comes back on the main thread. There the adapter is filled and either the list or the
 * empty-state frame is shown. Each subscription is kept in compositeDisposable, which is disposed
 * in onDestroy, and the reload menu item repeats the same load.
 */
package com.torvara.tdmnotifications.activities

import android.app.ProgressDialog
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast

import com.torvara.tdmnotifications.R
import com.torvara.tdmnotifications.adapters.NotificationAdapter
import com.torvara.tdmnotifications.rest.provider.UserRepositoryProvider
import com.torvara.tdmnotifications.utilities.Constants
import com.torvara.tdmnotifications.views.DividerItemDecoration

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class HomeActivity : AppCompatActivity() {

    /**
     * Holds every load subscription so that onDestroy can cancel any request still in flight when
     * the activity goes away.
     */
    val compositeDisposable = CompositeDisposable()

    val adapter = NotificationAdapter(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)

        findViewById<RecyclerView>(R.id.rvData).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rvData).addItemDecoration(DividerItemDecoration(this, LinearLayoutManager.VERTICAL))
        findViewById<RecyclerView>(R.id.rvData).adapter = adapter

        loadData()
    }

    private fun loadData() {
        val progressDialog = ProgressDialog(this)

        progressDialog.setMessage(resources.getString(R.string.loading))
        progressDialog.setCancelable(false)
        progressDialog.show()

        val preferences = getSharedPreferences(Constants.PREFERENCES, MODE_PRIVATE)
        val repository = UserRepositoryProvider.provideUserRepository(this)

        // A missing saved id reads as 0, and 0 is still sent to the server as the user id.
        compositeDisposable.add(repository.listarNotificacionPushApp(preferences.getInt(Constants.PARAM_ID_USUARIO, 0))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    if (it != null) {
                        val data = it.data

                        if (data != null &&
                                data.notificaciones != null &&
                                data.notificaciones!!.size > 0) {
                            // Rows are only replaced when the list is non-empty; when it is empty,
                            // the else branch only swaps which view is visible.
                            adapter.add(data.notificaciones!!)

                            findViewById<RecyclerView>(R.id.rvData).visibility = View.VISIBLE
                            findViewById<FrameLayout>(R.id.flNoData).visibility = View.GONE
                        } else {
                            findViewById<RecyclerView>(R.id.rvData).visibility = View.GONE
                            findViewById<FrameLayout>(R.id.flNoData).visibility = View.VISIBLE
                        }
                    }

                    progressDialog.dismiss()
                }, {
                    // On a network or parsing error, the exception message is shown and the dialog
                    // is closed, and the visible views stay as they were.
                    Toast.makeText(this, it.message, Toast.LENGTH_SHORT).show()
                    progressDialog.dismiss()
                }))
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_home, menu)

        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            R.id.menu_reload -> loadData()
            else -> return super.onOptionsItemSelected(item)
        }

        return true
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }
}
