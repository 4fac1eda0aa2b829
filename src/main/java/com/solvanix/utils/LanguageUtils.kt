/*
 * Reads and sets the app's display language. The current locale comes from either the system or a
 * context configuration, and a language string maps to a Locale through getLocaleByLanguage.
 * changeAppLanguage edits the context's own resources configuration in place and pushes it back.
 * attachBaseContext instead returns a new context built from the edited configuration on Android N
 * and above, and the same context below that.
 */
package com.solvanix.utils

import android.annotation.TargetApi
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

class LanguageUtils {

  companion object {

    fun getSystemLanguage(): Locale? {
      val configuration = Resources.getSystem().configuration
      return getLocal(configuration)
    }

    fun getContextLanguage(context: Context): Locale? {
      val configuration = context.resources.configuration
      return getLocal(configuration)
    }

    private fun getLocal(configuration: Configuration): Locale? {
      // From N onward the first entry of the locale list is used, and before that the single
      // locale field.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) configuration.locales[0] else configuration.locale
    }

    private fun setLocal(configuration: Configuration, locale: Locale) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) configuration.setLocale(locale) else configuration.locale =
        locale
    }

    /**
     * 更改app的语言
     */
    fun changeAppLanguage(context: Context, newLanguage: String) {
      val resources = context.resources
      val configuration = resources.configuration

      val locale = getLocaleByLanguage(newLanguage)
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        // Also sets the process-wide default locale list, not just this configuration.
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        context.createConfigurationContext(configuration)
      } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
      }
      // This runs on every version, so below KITKAT the configuration is pushed back without a new
      // locale.
      resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    private fun getLocaleByLanguage(language: String): Locale {
      // Any string that matches none of the three LanguageType entries falls back to simplified
      // Chinese, while the Thai entry builds its locale from the language string itself as a tag.
      var locale: Locale = Locale.SIMPLIFIED_CHINESE
      if (language == LanguageType.CHINESE.language) locale =
        Locale.SIMPLIFIED_CHINESE else if (language == LanguageType.ENGLISH.language) locale =
        Locale.ENGLISH else if (language == LanguageType.THAILAND.language) locale =
        Locale.forLanguageTag(language)
      return locale
    }

    fun attachBaseContext(context: Context, language: String): Context? {
      // Below N no locale is applied here and the context comes back unchanged.
      return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        updateResources(context, language)
      } else context
    }

    @TargetApi(Build.VERSION_CODES.N)
    private fun updateResources(context: Context, language: String): Context? {
      val resources = context.resources
      val locale = getLocaleByLanguage(language)
      val configuration = resources.configuration
      // The context's existing resources configuration is changed in place before the new context
      // is derived from it.
      configuration.setLocale(locale)
      configuration.setLocales(LocaleList(locale))
      return context.createConfigurationContext(configuration)
    }
  }
}
