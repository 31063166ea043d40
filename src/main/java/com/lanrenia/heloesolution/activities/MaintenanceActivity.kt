/*
 * An activity class with no members beyond what AppCompatActivity gives.
 */
package com.lanrenia.heloesolution.activities

import androidx.appcompat.app.AppCompatActivity

class MaintenanceActivity : AppCompatActivity()
