package com.solvanix.utils

object ValidateUtils {
    // Mainland mobile number: 11 digits starting with 13x to 19x.
    private val PHONE_REGEX = Regex("^1[3-9]\\d{9}$")

    fun isPhone(phone: String?): Boolean {
        return phone != null && PHONE_REGEX.matches(phone)
    }
}
