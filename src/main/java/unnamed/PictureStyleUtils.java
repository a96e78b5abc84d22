package unnamed;

import com.luck.picture.lib.style.PictureSelectorStyle;

/**
 * The look of PictureSelector's gallery (UserInfoActivity's avatar picker): the library's own style.
 */
public class PictureStyleUtils {
    public static PictureSelectorStyle getSelectorStyle() {
        return new PictureSelectorStyle();
    }
}
