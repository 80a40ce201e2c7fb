package com.velneto;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks a member that needs at least the given API level. */
@Retention(RetentionPolicy.CLASS)
public @interface RequiresApi {
    int api() default 1;
}
