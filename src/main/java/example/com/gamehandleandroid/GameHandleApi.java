/*
 * Forwards key presses and joystick motion to an IHandleEvent callback, passing each through the
 * shared HandleEvent parser first.
 */
package example.com.gamehandleandroid;

import android.view.KeyEvent;
import android.view.MotionEvent;

public class GameHandleApi {
    private IHandleEvent mHandleEvent;
    public GameHandleApi(IHandleEvent handleEvent){
        mHandleEvent = handleEvent;
    }
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        mHandleEvent.onHandleEvent(HandleEvent.getInstance().parseKeyCode(keyCode));
        return true;
    }

    public boolean onGenericMotionEvent(MotionEvent event) {
        int code = HandleEvent.getInstance().parseMotionEvent(event);
        // Motion events that parse to INVALID are dropped, but both handlers still return true,
        // reporting every event as consumed.
        if( HandleEvent.INVALID != code) {
            mHandleEvent.onHandleEvent(code);
        }
        return true;
    }
}
