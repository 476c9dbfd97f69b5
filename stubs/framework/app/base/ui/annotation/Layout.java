// Stand-in for the app framework's @Layout annotation (framework.app.base.ui.annotation.Layout),
// which is not available: it names the layout resource that BaseActivity inflates.
package framework.app.base.ui.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
    int value();
}
