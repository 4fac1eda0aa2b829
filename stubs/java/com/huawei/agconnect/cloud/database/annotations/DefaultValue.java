// Stand-in for Huawei Cloud DB (not served here): a field's default value in the object type.
package com.huawei.agconnect.cloud.database.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface DefaultValue {
    String stringValue() default "";

    int intValue() default 0;

    long longValue() default 0L;

    boolean booleanValue() default false;
}
