/*
 * Dagger member injector that fills InviteBonusActivity's two injectable fields. injectMembers
 * asks each provider once per call, first the preference utilities and then the language helper,
 * and writes each value straight into its field. The fields must therefore stay non-private and
 * non-final.
 */
package com.lanrenia.heloesolution.erm.ofers;

import com.lanrenia.heloesolution.erm.common.LanguageCommon;

import com.app.core.utils.PreferenceUtils;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class InviteBonusActivity_MembersInjector implements MembersInjector<InviteBonusActivity> {
  private final Provider<PreferenceUtils> prefenrencUtilsProvider;

  private final Provider<LanguageCommon> languageCommonProvider;

  public InviteBonusActivity_MembersInjector(Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
    this.languageCommonProvider = languageCommonProvider;
  }

  // Static factory equivalent to the constructor; it keeps the providers rather than values, so
  // each injection calls get on them again.
  public static MembersInjector<InviteBonusActivity> create(
      Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    return new InviteBonusActivity_MembersInjector(prefenrencUtilsProvider, languageCommonProvider);
  }

  @Override
  public void injectMembers(InviteBonusActivity instance) {
    injectPrefenrencUtils(instance, prefenrencUtilsProvider.get());
    injectLanguageCommon(instance, languageCommonProvider.get());
  }

  // Assigns the field directly with no null check, unlike setPrefenrencUtils, which rejects null.
  public static void injectPrefenrencUtils(InviteBonusActivity instance,
      PreferenceUtils prefenrencUtils) {
    instance.prefenrencUtils = prefenrencUtils;
  }

  // Direct field write, bypassing the null check that setLanguageCommon performs.
  public static void injectLanguageCommon(InviteBonusActivity instance,
      LanguageCommon languageCommon) {
    instance.languageCommon = languageCommon;
  }
}
