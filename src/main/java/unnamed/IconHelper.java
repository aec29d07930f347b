/*
 * Static accessors that read an Icon's resource package name and resource id.
 */
package unnamed;

import android.graphics.drawable.Icon;

public final class IconHelper {
    public static String getResourcePackage(Icon icon) {
        return icon.getResPackage();
    }


    public static int getResourceId(Icon icon) {
        return icon.getResId();
    }

}
