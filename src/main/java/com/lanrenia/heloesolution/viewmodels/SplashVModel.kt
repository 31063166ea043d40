/*
 * Calls the settings endpoint of the API held by the AppController application and turns the
 * outcome into SplashEvent values on a LiveData the splash screen observes. fetchSettings first
 * sets ShowProgress, then either Redirect with the reply body or a dialog with the
 * check_internet_try_later text.
 */
package com.lanrenia.heloesolution.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.shared.core.events.SplashEvent
import com.lanrenia.heloesolution.R
import com.lanrenia.heloesolution.help.AppController
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/** Fetches the app's settings for the splash screen and reports each step as a SplashEvent. */
class SplashVModel(application: Application) : AndroidViewModel(application) {
    val splashEvent = MutableLiveData<SplashEvent>()

    fun fetchSettings() {
        // Assigning value, not postValue, requires fetchSettings to be called on the main thread.
        splashEvent.value = SplashEvent.ShowProgress
        (getApplication<Application>() as AppController).apiInterface().settings().enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                if (response.isSuccessful) {
                    // Setting value inside the callback relies on Retrofit delivering callbacks on
                    // the main thread, its Android default.
                    splashEvent.value = SplashEvent.Redirect(response.body())
                } else {
                    // A non-2xx reply and a network failure end in the same dialog text.
                    splashEvent.value = SplashEvent.ShowDialog(failureMessage())
                }
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                splashEvent.value = SplashEvent.ShowDialog(failureMessage())
            }
        })
    }

    private fun failureMessage(): String = getApplication<Application>().getString(R.string.check_internet_try_later)
}
