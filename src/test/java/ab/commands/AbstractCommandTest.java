/*
 * Runs a small AbstractCommand subclass asynchronously and checks what its listeners receive.
 * Results come back through the main looper, so each test idles that looper until the expected
 * number of events has arrived, then compares the whole list.
 */
package ab.commands;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AbstractCommandTest {

    /** Doubles its model; fails on a negative one. */
    static final class DoubleCommand extends AbstractCommand<Integer, Void, Integer> {
        @Override
        protected Integer executeOrThrow() {
            if (getModel() < 0) {
                throw new IllegalArgumentException("negative");
            }
            return getModel() * 2;
        }
    }

    /**
     * Idles the main looper and sleeps 10 ms per round, for up to 500 rounds (about 5 s), and
     * stops once events holds size entries. It never fails by itself, so a timeout shows up only
     * in the assertion that follows.
     */
    private static void runMainLooperUntil(List<?> events, int size) throws Exception {
        for (int i = 0; i < 500 && events.size() < size; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void executeAsyncReportsStartAndEndToTheListener() throws Exception {
        final List<String> events = new ArrayList<>();
        DoubleCommand command = new DoubleCommand();
        command.setListener(new CommandListener<Integer, Void, Integer>() {
            @Override
            public void onStart(Integer model) {
                events.add("start " + model);
            }

            @Override
            public void onEnd(Integer result) {
                events.add("end " + result);
            }
        });

        command.setModel(21);
        command.executeAsync();
        runMainLooperUntil(events, 2);
        command.setModel(-1);
        command.executeAsync();
        runMainLooperUntil(events, 4);

        // The failing run still reports start and then end, with a null result: 21 doubles to 42,
        // while -1 throws.
        assertEquals(List.of("start 21", "end 42", "start -1", "end null"), events);
    }

    @Test
    public void successListenerGetsOnlyResults() throws Exception {
        final List<Integer> results = new ArrayList<>();
        DoubleCommand command = new DoubleCommand();
        command.setListener(results::add);

        command.setModel(-1);
        command.executeAsync();
        // A fixed wait lets the failing run finish and post whatever it posts before the second
        // run starts. Any value wrongly delivered from it would then appear ahead of 10.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        command.setModel(5);
        command.executeAsync();
        runMainLooperUntil(results, 1);

        assertEquals(List.of(10), results);
    }
}
