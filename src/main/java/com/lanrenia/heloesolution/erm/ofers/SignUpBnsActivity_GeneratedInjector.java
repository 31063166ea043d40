/*
 * Hilt entry point for injecting the fields of a SignUpBnsActivity.
 */
package com.lanrenia.heloesolution.erm.ofers;

public interface SignUpBnsActivity_GeneratedInjector {
  void injectSignUpBnsActivity(SignUpBnsActivity signUpBnsActivity);
}
