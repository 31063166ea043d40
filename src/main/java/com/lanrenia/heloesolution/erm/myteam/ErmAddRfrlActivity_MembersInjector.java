/*
 * Fills an ErmAddRfrlActivity's PreferenceUtils and LanguageCommon fields through Dagger's
 * MembersInjector. create or the constructor stores two providers, and injectMembers takes one
 * value from each and assigns it through the static setters, which callers may also use directly.
 */
package com.lanrenia.heloesolution.erm.myteam;

import com.lanrenia.heloesolution.erm.common.LanguageCommon;

import com.app.core.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ErmAddRfrlActivity_MembersInjector implements MembersInjector<ErmAddRfrlActivity> {
  private final Provider<PreferenceUtils> prefenrencUtilsProvider;

  private final Provider<LanguageCommon> languageCommonProvider;

  public ErmAddRfrlActivity_MembersInjector(Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
    this.languageCommonProvider = languageCommonProvider;
  }

  public static MembersInjector<ErmAddRfrlActivity> create(
      Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    return new ErmAddRfrlActivity_MembersInjector(prefenrencUtilsProvider, languageCommonProvider);
  }

  @Override
  public void injectMembers(ErmAddRfrlActivity instance) {
    // Each call asks the provider again, so the provider's scoping decides whether the activity
    // gets a shared instance or a new one.
    injectPrefenrencUtils(instance, prefenrencUtilsProvider.get());
    injectLanguageCommon(instance, languageCommonProvider.get());
  }

  public static void injectPrefenrencUtils(ErmAddRfrlActivity instance,
      PreferenceUtils prefenrencUtils) {
    // Assigns the field directly, so it must be visible from this package; a null argument is
    // stored as given.
    instance.prefenrencUtils = prefenrencUtils;
  }

  public static void injectLanguageCommon(ErmAddRfrlActivity instance,
      LanguageCommon languageCommon) {
    instance.languageCommon = languageCommon;
  }
}
