/*
 * Returns a supplier that reads the activity's default view-model factory each time it runs.
 */
package com.lanrenia.heloesolution.erm.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

fun ErmHomeScreenViewModelFactory(activity: ComponentActivity) :()-> ViewModelProvider.Factory = {activity.defaultViewModelProviderFactory}
