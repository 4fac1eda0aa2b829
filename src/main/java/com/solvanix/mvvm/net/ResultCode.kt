package com.solvanix.mvvm.net

/**
 * Result codes of BaseResult.code.
 */
enum class ResultCode(val code: Int) {
    SUCCESS(0)
}
