/*
 * Hilt entry point for injecting the fields of an InviteBonusActivity.
 */
package com.lanrenia.heloesolution.erm.ofers;

public interface InviteBonusActivity_GeneratedInjector {
  void injectInviteBonusActivity(InviteBonusActivity inviteBonusActivity);
}
