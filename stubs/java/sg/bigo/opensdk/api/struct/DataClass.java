// Stand-in for the Bigo open SDK (sg.bigo.opensdk), which no registry serves: a marker annotation on its data types.
package sg.bigo.opensdk.api.struct;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface DataClass {
}
