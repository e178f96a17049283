package app.clip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.lambdas.AppScope;
import app.lambdas.CoroutineLauncher;
import app.lambdas.Dispatchers;

import kotlinx.coroutines.Job;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RemoveProgressBarCoroutineTest {

    @Test
    public void launchedOnTheMainDispatcherItTakesTheBarOutOfItsParent() {
        Context context = RuntimeEnvironment.getApplication();
        FrameLayout parent = new FrameLayout(context);
        ProgressBar bar = new ProgressBar(context);
        parent.addView(bar);

        Job job = CoroutineLauncher.launch(AppScope.INSTANCE, Dispatchers.MAIN,
                new RemoveProgressBarCoroutine(null, bar), 2);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(job.isCompleted());
        assertNull(bar.getParent());
        assertEquals(0, parent.getChildCount());
    }
}
