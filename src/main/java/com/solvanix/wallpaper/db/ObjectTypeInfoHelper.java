/*
 * Builds the schema description handed to the cloud database SDK: one ObjectTypeInfo carrying a
 * format version, an object-type version and the list of entity classes stored in cloud zones.
 * getObjectTypeInfo makes a new instance on every call, so callers never share one, and the class
 * holds no state beyond its two constants.
 */
package com.solvanix.wallpaper.db;

import com.huawei.agconnect.cloud.database.ObjectTypeInfo;
import com.solvanix.wallpaper.mvvm.entity.hwdb.AppVersion;
import com.solvanix.wallpaper.mvvm.entity.hwdb.BalanceLog;
import com.solvanix.wallpaper.mvvm.entity.hwdb.BuyVipInfo;
import com.solvanix.wallpaper.mvvm.entity.hwdb.Category;
import com.solvanix.wallpaper.mvvm.entity.hwdb.Collection;
import com.solvanix.wallpaper.mvvm.entity.hwdb.Constellation;
import com.solvanix.wallpaper.mvvm.entity.hwdb.FeedBack;
import com.solvanix.wallpaper.mvvm.entity.hwdb.PageViews;
import com.solvanix.wallpaper.mvvm.entity.hwdb.PunchCard;
import com.solvanix.wallpaper.mvvm.entity.hwdb.SearchInfo;
import com.solvanix.wallpaper.mvvm.entity.hwdb.SysConfig;
import com.solvanix.wallpaper.mvvm.entity.hwdb.UserInfo;
import com.solvanix.wallpaper.mvvm.entity.hwdb.WComment;
import com.solvanix.wallpaper.mvvm.entity.hwdb.WMessage;
import com.solvanix.wallpaper.mvvm.entity.hwdb.Wallpaper;

import java.util.ArrayList;
import java.util.Collections;

public final class ObjectTypeInfoHelper {

    /**
     * Both constants are copied into every ObjectTypeInfo this class returns and are read nowhere
     * else in it.
     */
    private static final int OBJECT_TYPE_VERSION = 28;

    private static final int FORMAT_VERSION = 2;

    public static ObjectTypeInfo getObjectTypeInfo() {
        ObjectTypeInfo objectTypeInfo = new ObjectTypeInfo();
        objectTypeInfo.setFormatVersion(FORMAT_VERSION);
        objectTypeInfo.setObjectTypeVersion(OBJECT_TYPE_VERSION);
        ArrayList objectTypes = new ArrayList<>();
        // Registers fifteen entity classes; a class left out here, such as CollectionObj or
        // BuyVipLog, is not described to the SDK even though it sits in the same package.
        Collections.addAll(objectTypes,
                SysConfig.class,
                SearchInfo.class,
                PageViews.class,
                Category.class,
                FeedBack.class,
                BalanceLog.class,
                UserInfo.class,
                WComment.class,
                AppVersion.class,
                BuyVipInfo.class,
                Constellation.class,
                WMessage.class,
                Collection.class,
                Wallpaper.class,
                PunchCard.class
        );
        // The list is filled before it is set, so the returned info already holds every class.
        objectTypeInfo.setObjectTypes(objectTypes);
        return objectTypeInfo;
    }
}
