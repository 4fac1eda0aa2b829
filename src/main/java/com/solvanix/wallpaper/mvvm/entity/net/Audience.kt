/*
 * Holds a nullable, mutable list of registration IDs, which is null until assigned.
 */
package com.solvanix.wallpaper.mvvm.entity.net

import java.util.ArrayList

class Audience {
    var registration_id: ArrayList<String>? = null
}
