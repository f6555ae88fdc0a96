// Stand-in for ButterKnife 7's @Bind (butterknife 8.1.0 is served but no longer has it). Only the
// annotation: binding is done by the screen's hand-kept $$ViewBinder through ButterKnife.bind.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface Bind {
    int[] value();
}
