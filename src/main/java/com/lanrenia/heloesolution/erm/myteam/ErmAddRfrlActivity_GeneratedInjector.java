/*
 * Declares the call Dagger uses to inject an ErmAddRfrlActivity's fields.
 */
package com.lanrenia.heloesolution.erm.myteam;

public interface ErmAddRfrlActivity_GeneratedInjector {
  void injectErmAddRfrlActivity(ErmAddRfrlActivity ermAddRfrlActivity);
}
