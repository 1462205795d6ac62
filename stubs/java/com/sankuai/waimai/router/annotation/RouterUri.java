// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves: marks an activity as the
// target of one or more paths. Router.register reads it at run time, since there is no annotation processor.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterUri {

    /** Paths such as "/home" that open the annotated activity. */
    String[] path();

    /** Interceptors run in order before the activity starts; each needs a no-argument constructor. */
    Class<?>[] interceptors() default {};
}
