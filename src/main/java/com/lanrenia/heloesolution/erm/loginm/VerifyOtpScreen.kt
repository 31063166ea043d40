/*
 * Declares VerifyOtpScreen as a bare AppCompatActivity with no overrides.
 */
package com.lanrenia.heloesolution.erm.loginm

import androidx.appcompat.app.AppCompatActivity

class VerifyOtpScreen : AppCompatActivity()
