// Stand-in for the WMRouter SDK (com.sankuai.waimai.router), which no registry serves: marks a class as the
// implementation of service interfaces under a key. Router.register reads it at run time.
package com.sankuai.waimai.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface RouterService {

    Class<?>[] interfaces();

    String[] key() default {};

    /** When true, every lookup gets the same instance. */
    boolean singleton() default false;
}
