/*
 * Converts between epoch milliseconds, Date, Calendar and formatted strings, and reads single
 * fields such as hour, month or weekday. All members are companion functions with no shared state
 * apart from the pattern constants. Text input goes through str2Long, which parses only the
 * SDF_ALL pattern and returns 0 for null, empty or unparseable text. The helpers that take strings
 * build on str2Long, so bad input quietly turns into epoch-based results. Most field reads use a
 * fresh Calendar.getInstance(), so results follow the device's default time zone and locale.
 */
package com.solvanix.utils

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.roundToInt

/**
 * Holds no instance state; everything lives in the companion object, so callers write
 * TimeUtils.getTime(...) without building an instance.
 */
class TimeUtils() {
    companion object {
        private val TAG = TimeUtils::class.java.name
        const val MILLION_SEC: Long = 1000
        const val SDF_ALL = "yyyy-MM-dd HH:mm:ss"
        const val SDF_YMDHM = "yyyy-MM-dd HH:mm"
        const val SDF_YMDHM_POINT = "yyyy.MM.dd HH:mm"
        const val SDF_YMDHM_DOT = "yyyy.MM.dd HH:mm"
        const val SDF_YMD = "yyyy-MM-dd"
        const val SDF_YYMMDD = "yyyyMMdd"
        /**
         * Digits and colons are not pattern letters, so the time part prints literally as zeros;
         * getFirstWeek relies on this to show a day start without clearing the Calendar's time
         * fields.
         */
        const val SDF_YMD_OOO = "yyyy-MM-dd 00:00:00"
        const val SDF_MDHM = "MM-dd HH:mm"
        const val SDF_HMS = "HH:mm:ss"
        const val SDF_HM = "HH:mm"
        const val SDF_YM = "yyyy-MM"
        /**
         * The L on the last factor makes the product a Long; getDistanceDay divides a millisecond
         * difference by this value.
         */
        const val DAY_TIME = 1000 * 60 * 60 * 24L


        //年月日
        const val SDF_YMD_CN = "yyyy年MM月dd日"

        //年月
        const val SDF_YM_CN = "yyyy年MM月"

        //年.月.日
        const val SDF_YMD_POINT = "yyyy.MM.dd"


        //年月日时分
        const val SDF_YMDHM_CN = "yyyy年MM月dd日 HH:mm"

        //月日时分
        const val SDF_MDHM_CN = "MM月dd日 HH:mm"

        const val SDF_DHM_CN = "dd日 HH:mm"

        //月日
        const val SDF_MD_CN = "MM月dd日"

        /**
         * Gives each thread its own SimpleDateFormat, built with the default locale on the first
         * get() in that thread.
         */
        private class SafeDateFormat constructor(private val formatter: String) : ThreadLocal<SimpleDateFormat>() {
            override fun initialValue(): SimpleDateFormat {
                return SimpleDateFormat(formatter, Locale.getDefault())
            }
        }

        fun getSafeDateFormat(formatter: String): SimpleDateFormat {
            // A new SafeDateFormat is created on every call, so get() runs initialValue and
            // returns a newly built formatter each time; the elvis branch builds the same kind of
            // formatter if get() yields null.
            return SafeDateFormat(formatter).get() ?: SimpleDateFormat(formatter, Locale.getDefault())

        }

        /**
         * @title 将日期转换为简单的格式 yyyy-MM-dd HH:mm:ss
         * @param date 日期
         */
        fun getTime(date: Date): String {
            return getTime(SDF_ALL, date)
        }

        /**
         * Builds a new formatter on each call, using the default locale and zone.
         */
        fun getTime(formatter: String, date: Date?): String {
            return getTime(SimpleDateFormat(formatter, Locale.getDefault()), date)
        }

        /**
         * The Calendar starts at the current instant, so a null date formats "now" instead of
         * failing.
         */
        fun getTime(formatter: SimpleDateFormat, date: Date?): String {
            val calendar = Calendar.getInstance()
            if (null != date) {
                calendar.time = date
            }
            return formatter.format(calendar.time)
        }

        fun getTime(format: SimpleDateFormat, time: Long): String {
            // DateFormat.format(Object) accepts a Number and treats it as epoch milliseconds.
            return format.format(time)
        }

        /**
         * @return 返回到某一时刻的时长间隔数组， 【天，时，分】
         * @title 返回到某一时刻的时长间隔数组
         */
        fun getTimeInterval(time: Long): IntArray? {
            // Milliseconds from now until time; a moment already past returns null.
            val diff = time - System.currentTimeMillis()
            var day = 0
            var intervals: IntArray
            if (diff < 0) {
                return null
            } else {
                // td is whole minutes, truncated, and day holds whole hours. For 1,565 minutes,
                // day is 26, giving [1, 2, 5]; for 190 minutes [0, 3, 10]; for 45 minutes [0, 0,
                // 45].
                val td = (diff / (1000 * 60)).toInt()
                day = td / 60
                if (day / 24 > 0) {
                    intervals = intArrayOf(day / 24, day % 24, td % 60)
                } else if (day == 0) {
                    intervals = intArrayOf(0, 0, td)
                } else {
                    intervals = intArrayOf(0, day, td % 60)
                }
                return intervals
            }
        }

        /**
         * @return 返回到某一时刻的时长间隔数组， 【天，时，分】
         * @title 返回到某一时刻的时长间隔数组
         */
        fun getTimeInterval(calendar: Calendar, hour: Int, minute: Int): IntArray? {
            // Mutates the caller's Calendar: its date, seconds and milliseconds stay, and only
            // hour and minute change. The split below matches the Long overload.
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            val diff = calendar.timeInMillis - System.currentTimeMillis()
            var day = 0
            var intervals: IntArray
            if (diff < 0) {
                return null
            } else {
                val td = (diff / (1000 * 60)).toInt()
                day = td / 60
                if (day / 24 > 0) {
                    intervals = intArrayOf(day / 24, day % 24, td % 60)
                } else if (day == 0) {
                    intervals = intArrayOf(0, 0, td)
                } else {
                    intervals = intArrayOf(0, day, td % 60)
                }
                return intervals
            }
        }

        /**
         * @return 把本地 时间 的string 转换成 millis
         * @title 将格式化后的时间长度 转成 毫秒
         */
        fun str2Long(time: String?): Long {
            if (time.isNullOrEmpty()) {
                // Empty or null input gives the same 0 as a parse failure, so callers cannot tell
                // these cases apart.
                return 0
            }
            val simpleDateFormat = SimpleDateFormat(SDF_ALL, Locale.getDefault())
            try {
                // The text must start with the full SDF_ALL pattern. A date with no time part
                // throws and yields 0, while trailing extra text is ignored.
                val recurTime = simpleDateFormat.parse(time)
                return recurTime.time
            } catch (e: ParseException) {
                Log.e(TAG, e.toString())
            }
            return 0
        }


        fun str2Date(time: String?): Date {
            // A parse failure yields Date(0), the epoch, and never null.
            return Date(str2Long(time))
        }

        /**
         * 获取当前时间是几点
         *
         * @param is24 是否是24小时制
         * @return
         */
        fun getHour(is24: Boolean): Int {
            val calendar = Calendar.getInstance()
            // HOUR is 0 to 11, so noon and midnight both give 0 when is24 is false.
            return if (is24)
                calendar.get(Calendar.HOUR_OF_DAY)
            else
                calendar.get(Calendar.HOUR)
        }


        fun getHour(time: Long, is24: Boolean): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return if (is24)
                calendar.get(Calendar.HOUR_OF_DAY)
            else
                calendar.get(Calendar.HOUR)
        }


        fun getMinute(): Int {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.MINUTE)
        }

        fun getMonth(time: String): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = str2Long(time)
            // Calendar months are 0-based (January is 0); unparseable text gives the epoch's month
            // in the local zone.
            return calendar.get(Calendar.MONTH)
        }


        fun getYear(time: String): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = str2Long(time)
            // Unparseable text gives the epoch's year in the local zone.
            return calendar.get(Calendar.YEAR)
        }

        /**
         * 根据传入的时间获取月份
         *
         * @param time
         * @return
         */
        fun getMonth(time: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return calendar.get(Calendar.MONTH)
        }


        /**
         * 根据传入的时间获取当日
         *
         * @param time
         * @return
         */
        fun getDate(time: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            // DATE is the 1-based day of the month.
            return calendar.get(Calendar.DATE)
        }

        /**
         * 根据传入的毫秒数得到当前日期
         *
         * @param milliSecond
         * @return
         */

        fun getDateBySecond(milliSecond: Long): Date {
            val date = Date()
            // The argument is taken as epoch milliseconds.
            date.time = milliSecond
            return date
        }

        fun getMinutes(time: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return calendar.get(Calendar.MINUTE)
        }

        fun getYear(time: Long): Int {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return calendar.get(Calendar.YEAR)
        }

        /**
         * @param time 待转换的时间，毫秒表示
         * @return 返回打印出来的时间
         * @title 依据指定单位的常量， 获得时间
         */
        fun getDate(format: SimpleDateFormat, time: Long): String {
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = time
            return format.format(calendar.time)
        }

        /**
         * @param time 待转换的时间，yyyy-MM-dd HH:mm:ss 格式
         * @return 返回打印出来的时间
         * @title 依据指定单位的常量， 获得时间
         */
        fun getDate(format: SimpleDateFormat, time: String): String {
            val calendar = Calendar.getInstance()
            // Unparseable text formats the epoch rather than failing.
            calendar.timeInMillis = str2Long(time)
            return format.format(calendar.time)
        }


        fun getTime(calendar: Calendar): String {
            return getSafeDateFormat(SDF_ALL).format(calendar.time)
        }
        fun getTime(format: SimpleDateFormat, time: String): String {
            // Any value that parses to 1 ms or less gives an empty string. This includes the 0
            // from empty or bad text and instants before the epoch.
            return if (str2Long(time) > 1) format.format(str2Long(time)) else ""
        }


        fun getTimeToSeconds(format: SimpleDateFormat, time: Long): Long {
            // Formats with the given pattern, then parses the result back as SDF_ALL. With
            // SDF_YMD_OOO this truncates to local midnight, and with SDF_ALL to whole seconds.
            // Patterns whose output does not start with a full SDF_ALL text give 0.
            return str2Long(getDate(format, time))
        }


        private fun getTotalHours(time: Long): Int {
            return getTotalMinutes(time) / 60
        }

        private fun getTotalMinutes(time: Long): Int {
            return (time / 1000 / 60).toInt()
        }


        fun getCurrentYear(): Int {
            return getYear(System.currentTimeMillis())
        }

        fun getCurrentMonth(): Int {
            // 0-based month of the current instant.
            return getMonth(System.currentTimeMillis())
        }

        fun getCurrentDate(): Int {
            val calendar = Calendar.getInstance()
            return calendar.get(Calendar.DATE)
        }

        /**
         * 获取特定年份特定月份的最大日期
         *
         * @param year  年份
         * @param month 月份
         * @return 最大日期值
         */
        fun getMaxDate(year: Int, month: Int): Int {
            val cal = Calendar.getInstance()
            cal.set(Calendar.YEAR, year)
            cal.set(Calendar.MONTH, month)
            // Day 1 is set before the maximum is computed. Without it, a current day such as 31
            // combined with month 1 (February) would roll into March. The result is 28 or 29 for
            // February.
            cal.set(Calendar.DAY_OF_MONTH, 1)
            return cal.getActualMaximum(Calendar.DATE)
        }

        /**
         * 获取本周第一天
         *
         * @return 本周一的日期，格式 yyyy-MM-dd 00:00:00
         */
        fun getFirstWeek(): String {
            val date = Calendar.getInstance()
            // Moves within the Calendar's own week, whose first day depends on the locale. Where
            // weeks start on Sunday, calling on a Sunday gives the following Monday.
            date[Calendar.DAY_OF_WEEK] = Calendar.MONDAY
            return getDate(getSafeDateFormat(SDF_YMD_OOO), date.timeInMillis)
        }

        //    获取前几个月的日期，格式 yyyyMMdd
        fun getPastMonth(past: Int): String {
            val date = Calendar.getInstance()
            // Goes back past months from today: in March, past = 3 gives December of the previous
            // year. A day missing in that month, such as 31, becomes its last day.
            date.add(Calendar.MONTH, -past)
            return getDate(getSafeDateFormat(SDF_YYMMDD), date.timeInMillis)
        }

        /**
         * 获取新建日程对象的开始时间和结束时间日历对象的距离多少天
         *
         * @return 起始日期和结束日期距离多少天（含首尾）
         */

        fun getDistanceDay(startYear: Int, startMonth: Int, startDate: Int, endYear: Int, endMonth: Int, endDate: Int): Int {
            // 开始日历对象
            val start: Calendar = Calendar.getInstance()
            // set(y, m, d) keeps the current hour, minute, second and millisecond. Both calendars
            // are built almost together, so the time of day largely cancels in the difference.
            start.set(startYear, startMonth, startDate)
            val end: Calendar = Calendar.getInstance()
            end.set(endYear, endMonth, endDate)
            val diff = end.timeInMillis - start.timeInMillis
            var day = 0
            /*
         * 如果结束日期早于起始日期，返回的是0
         */if (diff < 0) {
            // An end date before the start date gives 0.
            return 0
        }
            // Rounding absorbs the small gap between the two getInstance calls and an hour lost or
            // gained at a daylight-saving change. The +1 counts both ends: days 1 to 3 give 2 + 1
            // = 3, and the same day gives 1.
            day = ((diff.toDouble() / DAY_TIME).roundToInt() + 1)
            return day
        }

        /**
         * 根据年月日获取时间戳
         *
         * @param year
         * @param month
         * @param date
         * @return
         */
        fun getTime(year: Int, month: Int, date: Int): Long {
            val calendar = Calendar.getInstance()
            // Month is 0-based, and the time of day is the current clock time, not midnight.
            calendar.set(year, month, date)
            return calendar.timeInMillis
        }

        /**
         * 获取当前日期是一周中的第几天
         *
         * @return
         */
        fun getWeek(): Int {
            val calendar = Calendar.getInstance()
            return getWeek(calendar)
        }

        /**
         * 获取当前日期是一周中的第几天
         *
         * @return 星期日 = 7
         */
        fun getWeek(calendar: Calendar): Int {
            var week = -1
            val day = calendar.get(Calendar.DAY_OF_WEEK)
            // Calendar numbers Sunday as 1. This maps Monday to 1 through Sunday to 7, which
            // getWeekString relies on for its index.
            week = if (day == 1) 7 else {
                day - 1
            }
            return week
        }

        /**
         * 获取中文的星期
         *
         * @return
         */
        fun getWeekString(): String {
            val weekDays = arrayOf("星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日")
            val zhCalendar = Calendar.getInstance()
            // getWeek returns 1 for Monday through 7 for Sunday, so subtracting 1 indexes the
            // array from Monday.
            return weekDays[getWeek(zhCalendar) - 1]
        }


        /**
         * 判断两个时间是否为同一天
         *
         * @return
         */
        fun isSameDay(t1: Long, t2: Long): Boolean {
            val date1 = Calendar.getInstance()
            date1.timeInMillis = t1
            val date2 = Calendar.getInstance()
            date2.timeInMillis = t2
            // All three fields are read in the default zone, so two instants can be the same day
            // in one zone and different days in another.
            return date1[Calendar.YEAR] == date2[Calendar.YEAR] && date1[Calendar.MONTH] == date2[Calendar.MONTH] && date1[Calendar.DAY_OF_MONTH] == date2[Calendar.DAY_OF_MONTH]
        }

        /**
         * 判断两个时间是否为同一年
         *
         * @return
         */
        fun isSameYear(t1: Long, t2: Long): Boolean {
            val date1 = Calendar.getInstance()
            date1.timeInMillis = t1
            val date2 = Calendar.getInstance()
            date2.timeInMillis = t2
            return date1[Calendar.YEAR] == date2[Calendar.YEAR]
        }

        /**
         * 判断两个时间是否为同一月
         *
         * @return
         */
        fun isSameMonth(t1: Long?, t2: Long?): Boolean {
            val date1 = Calendar.getInstance()

            // Either value null gives false.
            if (null != t1 && null != t2) {
                date1.timeInMillis = t1
                val date2 = Calendar.getInstance()
                date2.timeInMillis = t2
                return date1[Calendar.YEAR] == date2[Calendar.YEAR] && date1[Calendar.MONTH] == date2[Calendar.MONTH]
            }
            return false
        }


        /**
         * @desc 时长解析
         * mm:ss
         */
        fun timeParse(duration: Long): String {
            var time = ""
            // Above one second the value is formatted as a UTC instant. Minutes wrap at 60, so
            // 3,725,000 ms (1 h 2 min 5 s) prints "02:05".
            if (duration > 1000) {
                val format = "mm:ss"
                val sdf = SimpleDateFormat(format, Locale.getDefault())
                // A duration, not an instant: formatted in UTC so no zone offset shifts it.
                sdf.timeZone = TimeZone.getTimeZone("UTC")
                time = sdf.format(duration)
            } else {
                // Only reached for 1,000 ms or less, so minute is 0 and seconds are rounded: 500
                // gives "00:01", 400 gives "00:00" and exactly 1,000 gives "00:01".
                val minute = duration / 60000
                val seconds = ((duration % 60000).toFloat() / 1000).roundToInt().toLong()
                if (minute < 10) {
                    time += "0"
                }
                time += minute.toString() + ":"
                if (seconds < 10) {
                    time += "0"
                }
                time += seconds.toString()
            }
            return time
        }
        fun formatTime(time: Long): String {
            val curTime = System.currentTimeMillis()

            // The pattern shortens as the time nears now: same day shows HH:mm, same year MM-dd
            // HH:mm, and anything older the full date.
            return if (isSameDay(time, curTime)) {
                android.text.format.DateFormat.format(SDF_HM, time).toString()
            } else if (isSameYear(time, curTime)) {
                android.text.format.DateFormat.format(SDF_MDHM, time).toString()
            } else {
                android.text.format.DateFormat.format(SDF_YMDHM, time).toString()
            }
        }

        /**
         * 比较大小（以降序方式排列）
         *
         * @param time1
         * @param time2
         * @return
         */
        fun compareDesc(time1: Long?, time2: Long?): Int {
            // Nulls count as 0, so they sort as the oldest and end up last. Returning 1 when t1 is
            // smaller puts larger times first when used as a comparator.
            val t1 = time1 ?: 0L
            val t2 = time2 ?: 0L
            return if (t1 == t2) {
                0
            } else if (t1 < t2) {
                1
            } else {
                -1
            }
        }

        /**
         * 比较大小（以升序方式排列）
         *
         * @param time1
         * @param time2
         * @return
         */
        fun compareAsc(time1: Long?, time2: Long?): Int {
            // Nulls count as 0, so in ascending order they come first.
            val t1 = time1 ?: 0L
            val t2 = time2 ?: 0L
            return if (t1 == t2) {
                0
            } else if (t1 > t2) {
                1
            } else {
                -1
            }
        }
    }
}
