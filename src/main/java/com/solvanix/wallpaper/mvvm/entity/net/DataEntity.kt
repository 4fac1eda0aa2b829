package com.solvanix.wallpaper.mvvm.entity.net

import java.io.Serializable

/**
 * 约束就是数据类必须至少有一个参数。
 * 这些参数需要标记val或者是var
 * 数据类不能使用抽象，开放，密封或者内部修饰
 * 数据类可以继承其他类
 *
 */
data class DataEntity(val label:String,val value:String):Serializable {
}
