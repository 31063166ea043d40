package com.lanrenia.heloesolution.erm.ofers;

import com.app.core.utils.PreferenceUtils;
import com.lanrenia.heloesolution.erm.common.LanguageCommon;

import k.a;

/**
 * Writes the injected fields directly, so prefenrencUtils and languageCommon must stay
 * non-private.
 */
public final class WeeklyOfersActivity_MembersInjector implements a<WeeklyOfersActivity> {
  private final p.a.a<PreferenceUtils> prefenrencUtilsProvider;

  private final p.a.a<LanguageCommon> languageCommonProvider;

  public WeeklyOfersActivity_MembersInjector(p.a.a<PreferenceUtils> prefenrencUtilsProvider,
      p.a.a<LanguageCommon> languageCommonProvider) {
    this.prefenrencUtilsProvider = prefenrencUtilsProvider;
    this.languageCommonProvider = languageCommonProvider;
  }

  public static a<WeeklyOfersActivity> create(p.a.a<PreferenceUtils> prefenrencUtilsProvider,
      p.a.a<LanguageCommon> languageCommonProvider) {
    return new WeeklyOfersActivity_MembersInjector(prefenrencUtilsProvider, languageCommonProvider);
  }

  /**
   * Each provider is queried once per call. Preferences are set before languageCommon, and both
   * replace any earlier values.
   */
  public void injectMembers(WeeklyOfersActivity instance) {
    injectPrefenrencUtils(instance, prefenrencUtilsProvider.get());
    injectLanguageCommon(instance, languageCommonProvider.get());
  }

  public static void injectPrefenrencUtils(WeeklyOfersActivity instance,
      PreferenceUtils prefenrencUtils) {
    instance.prefenrencUtils = prefenrencUtils;
  }

  public static void injectLanguageCommon(WeeklyOfersActivity instance,
      LanguageCommon languageCommon) {
    instance.languageCommon = languageCommon;
  }
}
