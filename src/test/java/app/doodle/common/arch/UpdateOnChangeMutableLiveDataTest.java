/*
 * Checks that when two posts are queued after a set, the value seen once the main looper runs is
 * the last one posted, even though it equals the value already set.
 */
package app.doodle.common.arch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateOnChangeMutableLiveDataTest {

    @Test
    public void theLastPostWinsEvenWhenItRestoresTheCurrentValue() {
        UpdateOnChangeMutableLiveData<String> data = new UpdateOnChangeMutableLiveData<>();
        data.setValue("a");
        // Both posts are queued before the looper runs; if the second were dropped for matching
        // the current "a", the value would end up as "b".
        data.postValue("b");
        data.postValue("a");
        // Posted values only land when the main looper runs the queued task, so it is drained
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a", data.getValue());
    }
}
