package com.solvanix.utils

/**
 * Languages the app can switch to, with their language codes.
 */
enum class LanguageType(val language: String) {
    CHINESE("zh"),
    ENGLISH("en"),
    THAILAND("th")
}
