/*
 * Returns a supplier that reads the activity's view-model store on each call.
 */
package com.lanrenia.heloesolution.erm.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

fun ErmHomeScreenViewModelStore(activity: ComponentActivity) :()-> ViewModelStore = {activity.viewModelStore}
