package com.lanrenia.heloesolution.erm.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

//ViewModelFactory
fun ErmHomeScreenViewModelFactory(activity: ComponentActivity) :()-> ViewModelProvider.Factory = {activity.defaultViewModelProviderFactory}
