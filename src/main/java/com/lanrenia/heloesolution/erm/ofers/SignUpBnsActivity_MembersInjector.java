/*
 * Dagger member injector that fills SignUpBnsActivity's two injectable fields. injectMembers calls
 * each provider once per injection, first for the preference utilities and then for the language
 * helper, and assigns the results directly. The target fields must therefore remain non-private
 * and non-final.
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
public final class SignUpBnsActivity_MembersInjector implements MembersInjector<SignUpBnsActivity> {
  private final Provider<PreferenceUtils> prefenrencUtilsProvider;

  private final Provider<LanguageCommon> languageCommonProvider;

  public SignUpBnsActivity_MembersInjector(Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
    this.languageCommonProvider = languageCommonProvider;
  }

  // Static factory equivalent to the constructor; the stored providers are asked again on each
  // injection.
  public static MembersInjector<SignUpBnsActivity> create(
      Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    return new SignUpBnsActivity_MembersInjector(prefenrencUtilsProvider, languageCommonProvider);
  }

  @Override
  public void injectMembers(SignUpBnsActivity instance) {
    injectPrefenrencUtils(instance, prefenrencUtilsProvider.get());
    injectLanguageCommon(instance, languageCommonProvider.get());
  }

  // Writes the field directly without the null check that setPrefenrencUtils applies.
  public static void injectPrefenrencUtils(SignUpBnsActivity instance,
      PreferenceUtils prefenrencUtils) {
    instance.prefenrencUtils = prefenrencUtils;
  }

  // Writes the field directly without the null check that setLanguageCommon applies.
  public static void injectLanguageCommon(SignUpBnsActivity instance,
      LanguageCommon languageCommon) {
    instance.languageCommon = languageCommon;
  }
}
