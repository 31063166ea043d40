/*
 * Copies a PreferenceUtils and a LanguageCommon from Dagger providers into WeeklyOfersActivity's
 * public fields. injectMembers pulls each value from its provider and hands it to a static helper
 * that writes the field directly.
 */
package com.lanrenia.heloesolution.erm.ofers;

import com.app.core.utils.PreferenceUtils;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeeklyOfersActivity_MembersInjector implements MembersInjector<WeeklyOfersActivity> {
  private final Provider<PreferenceUtils> prefenrencUtilsProvider;

  private final Provider<LanguageCommon> languageCommonProvider;

  public WeeklyOfersActivity_MembersInjector(Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
    this.languageCommonProvider = languageCommonProvider;
  }

  public static MembersInjector<WeeklyOfersActivity> create(Provider<PreferenceUtils> prefenrencUtilsProvider,
      Provider<LanguageCommon> languageCommonProvider) {
    return new WeeklyOfersActivity_MembersInjector(prefenrencUtilsProvider, languageCommonProvider);
  }

  /**
   * get() is called on each provider for every injection, so whether instances are shared depends
   * on how the providers are scoped.
   */
  public void injectMembers(WeeklyOfersActivity instance) {
    injectPrefenrencUtils(instance, prefenrencUtilsProvider.get());
    injectLanguageCommon(instance, languageCommonProvider.get());
  }

  /**
   * Writes the field directly from another class, which requires prefenrencUtils to be at least
   * package-visible.
   */
  public static void injectPrefenrencUtils(WeeklyOfersActivity instance,
      PreferenceUtils prefenrencUtils) {
    instance.prefenrencUtils = prefenrencUtils;
  }

  /**
   * Same direct assignment as injectPrefenrencUtils, for languageCommon.
   */
  public static void injectLanguageCommon(WeeklyOfersActivity instance,
      LanguageCommon languageCommon) {
    instance.languageCommon = languageCommon;
  }
}
