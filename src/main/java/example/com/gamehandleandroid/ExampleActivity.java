/*
 * Activity that passes its key-down and generic motion events to a GameHandleApi built around
 * itself, and returns that object's result as its own.
 */
package example.com.gamehandleandroid;

import android.app.Activity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;

/**
 * Example caller: hands its key and motion events to GameHandleApi and logs each code.
 */
public class ExampleActivity extends Activity implements IHandleEvent {
    private GameHandleApi mGameHandleApi = new GameHandleApi(this);

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return mGameHandleApi.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onGenericMotionEvent(MotionEvent event) {
        return mGameHandleApi.onGenericMotionEvent(event);
    }

    @Override
    public void onHandleEvent(int code) {
        // The tests find these lines by the "GameHandle" tag and expect exactly this "code N"
        // text.
        Log.i("GameHandle", "code " + code);
    }
}
