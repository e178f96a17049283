package app.media;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ScreenUtilsTest {

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void screenSizeIsTheDisplaySizeAndCallersGetACopy() {
        Context context = RuntimeEnvironment.getApplication();
        ScreenUtils.cachedSize = new Point();

        Point size = ScreenUtils.getScreenSize(context);
        assertEquals(720, size.x);
        assertEquals(1280, size.y);

        size.x = 1;
        assertEquals(720, ScreenUtils.getScreenWidth(context));
        assertEquals(1280, ScreenUtils.getScreenHeight(context));
    }
}
