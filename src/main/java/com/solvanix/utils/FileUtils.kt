/*
 * Formats a byte count with the largest unit of at least 1, using 1024 steps and two decimals,
 * e.g. 1536 gives 1.50KB and 1023 gives 1023B.
 */
package com.solvanix.utils

import java.text.DecimalFormat

class FileUtils {

  companion object {

    fun formatSize(size: Long): String {

      val decimalFormat = DecimalFormat("0.00")

      // Integer division decides the unit, so 1073741823 bytes stays in MB as 1024.00MB.
      return if (size / 1024 / 1024 / 1024 >= 1) {
        val gbSize = size.toFloat() / 1024 / 1024 / 1024
        "${decimalFormat.format(gbSize)}GB"

      } else if (size / 1024 / 1024 >= 1) {
        val mbSize = size.toFloat() / 1024 / 1024
        "${decimalFormat.format(mbSize)}MB"

      } else if (size / 1024 >= 1) {
        val kbSize = size.toFloat() / 1024
        return "${decimalFormat.format(kbSize)}KB"

      } else {
        "${size}B"
      }

    }
  }

}
