/*
 * Robolectric tests for stick and button handling. Helpers build joystick motion events with
 * chosen X, Y, Z and RZ values. These go either through an ExampleActivity, checked by reading its
 * log lines, or straight to HandleEvent's shared instance, checked by the direction code it
 * returns. Because that instance keeps state between calls, each case first sends a centred stick.
 */
package example.com.gamehandleandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.InputDevice;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GameHandleTest {
    private static final int INVALID = HandleEvent.INVALID;

    /**
     * Builds a one-pointer ACTION_MOVE event from a joystick source with only the four stick axes
     * set; times, device id, meta state and flags are all zero.
     */
    private static MotionEvent stick(float x, float y, float z, float rz) {
        MotionEvent.PointerProperties properties = new MotionEvent.PointerProperties();
        MotionEvent.PointerCoords coords = new MotionEvent.PointerCoords();
        coords.setAxisValue(MotionEvent.AXIS_X, x);
        coords.setAxisValue(MotionEvent.AXIS_Y, y);
        coords.setAxisValue(MotionEvent.AXIS_Z, z);
        coords.setAxisValue(MotionEvent.AXIS_RZ, rz);
        return MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1,
                new MotionEvent.PointerProperties[]{properties}, new MotionEvent.PointerCoords[]{coords},
                0, 0, 1f, 1f, 0, 0, InputDevice.SOURCE_JOYSTICK, 0);
    }

    private static int parse(float x, float y, float z, float rz) {
        return HandleEvent.getInstance().parseMotionEvent(stick(x, y, z, rz));
    }

    /**
     * Joins every message logged under the activity's tag, each followed by a semicolon, so
     * exactly one callback gives a single "code N;" entry.
     */
    private static String logs() {
        StringBuilder text = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GameHandle")) {
            text.append(item.msg).append(';');
        }
        return text.toString();
    }

    @Test
    public void buttonPressReachesCallback() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BUTTON_A)));
        assertEquals("code " + KeyEvent.KEYCODE_BUTTON_A + ";", logs());
    }

    @Test
    public void stickPushReachesCallbackOnce() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        assertTrue(activity.dispatchGenericMotionEvent(stick(0, 0, 0, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(stick(1, 0, 0, 0)));
        // A repeated identical push must not log again, and neither must the return to centre.
        assertTrue(activity.dispatchGenericMotionEvent(stick(1, 0, 0, 0)));
        assertTrue(activity.dispatchGenericMotionEvent(stick(0, 0, 0, 0)));
        assertEquals("code -2001;", logs());
    }

    @Test
    public void zAxesDecideWhenEitherIsSetAndTheyDiffer() {
        parse(0, 0, 0, 0);
        // Z and RZ differ here, so they win over Y, and RZ's -1 gives -1004; below, with both at
        // 1, they agree and no code comes out.
        assertEquals(-1004, parse(0, 1, 0, -1));
        parse(0, 0, 0, 0);
        assertEquals(INVALID, parse(0, 0, 1, 1));
    }

    @Test
    public void eachDirectionHasItsCode() {
        // Z alone, or RZ with Z at a half, gives the -100x codes; X, then Y, gives the -200x
        // codes; the last push, with X and Y both full, expects X's -2001.
        float[][] pushes = {{0, 0, 1, 0}, {0, 0, -1, 0}, {0, 0, 0.5f, 1}, {0, 0, 0.5f, -1},
                {1, 0, 0, 0}, {-1, 0, 0, 0}, {0, 1, 0, 0}, {0, -1, 0, 0}, {1, -1, 0, 0}};
        int[] codes = {-1001, -1002, -1003, -1004, -2001, -2002, -2003, -2004, -2001};
        for (int i = 0; i < pushes.length; i++) {
            parse(0, 0, 0, 0);
            float[] p = pushes[i];
            assertEquals(codes[i], parse(p[0], p[1], p[2], p[3]));
            // Sending the same push again must give INVALID, so each code fires once per push.
            assertEquals(INVALID, parse(p[0], p[1], p[2], p[3]));
        }
    }

    @Test
    public void heldFlagIsSharedAndClearedByPartialPush() {
        parse(0, 0, 0, 0);
        assertEquals(-2002, parse(-1, 0, 0, 0));
        assertEquals(INVALID, parse(-1, 0, 0, 0));
        // A half push on the held axis returns INVALID but clears the held state, so the full Z
        // push next is reported as new.
        assertEquals(INVALID, parse(-0.5f, 0, 0, 0));
        assertEquals(-1001, parse(0, 0, 1, 0));
        // X is full, but the state left by the Z push still holds back a code until a half Z push
        // clears it.
        assertEquals(INVALID, parse(1, 0, 1, 1));
        assertEquals(INVALID, parse(0, 0, 0.5f, 0));
        assertEquals(-1001, parse(0, 0, 1, 0));
    }
}
