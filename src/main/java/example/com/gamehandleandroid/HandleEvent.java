/*
 * Turns gamepad key codes and joystick axis values into integer event codes, using one shared
 * instance. Key codes pass through unchanged. A motion event yields a code only when a stick first
 * reaches full deflection, and a flag blocks repeats until the stick returns inside the ±1.0
 * range.
 */
package example.com.gamehandleandroid;

import android.view.MotionEvent;

public class HandleEvent {
    public static final int INVALID = -1;
    private static HandleEvent mInstance = null;
    /**
     * Lazily creates the single instance with double-checked locking, so only the first caller
     * builds it.
     */
    public static HandleEvent getInstance(){
        if( null == mInstance){
            synchronized (HandleEvent.class){
                if( null == mInstance){
                    mInstance = new HandleEvent();
                }
            }
        }
        return mInstance;
    }
    public int parseKeyCode(int keyCode){
        return keyCode;
    }
    /**
     * Set once a full-deflection code has been reported, and cleared when no checked axis is at
     * ±1.0, which allows the next code. It is shared by every caller of the singleton.
     */
    private boolean mContinuation = false;//是否为连续事件
    public int parseMotionEvent(MotionEvent event){//物理摇杆
        int code = INVALID;

        //Z/RZ轴有输入且两者不同时按Z/RZ处理，否则按X/Y处理
        if( (0.0f != event.getAxisValue(MotionEvent.AXIS_Z) || 0.0f != event.getAxisValue(MotionEvent.AXIS_RZ)) && event.getAxisValue(MotionEvent.AXIS_RZ) != event.getAxisValue(MotionEvent.AXIS_Z)  ){
            // Axes are checked in a fixed order, so if several are at full deflection only the
            // first match sets the code.
            if (event.getAxisValue(MotionEvent.AXIS_Z) >= 1.0f) {
                // Holding Z at 1.0 over several events gives -1001 only on the first one; later
                // events return INVALID.
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -1001;
                }
                mContinuation = true;
            } else if (event.getAxisValue(MotionEvent.AXIS_Z) <= -1.0f) {
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -1002;
                }
                mContinuation = true;
            } else if (event.getAxisValue(MotionEvent.AXIS_RZ) >= 1.0f) {
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -1003;
                }
                mContinuation = true;
            } else if (event.getAxisValue(MotionEvent.AXIS_RZ) <= -1.0f) {
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -1004;
                }
                mContinuation = true;
            } else {
                code = INVALID;
                mContinuation = false;
            }
        }
        else{
            if( event.getAxisValue( MotionEvent.AXIS_X) >= 1.0f){
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -2001;
                }
                mContinuation = true;
            } else if( event.getAxisValue( MotionEvent.AXIS_X) <= -1.0f){
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -2002;
                }
                mContinuation = true;
            } else if(event.getAxisValue(MotionEvent.AXIS_Y) >= 1.0f) {
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -2003;
                }
                mContinuation = true;
            } else if(event.getAxisValue(MotionEvent.AXIS_Y) <= -1.0f) {
                if(mContinuation){
                    code = INVALID;
                }else{
                    code = -2004;
                }
                mContinuation = true;
            } else {
                // No checked axis is at full deflection, so the flag resets and the next full push
                // reports again.
                code = INVALID;
                mContinuation = false;
            }
        }

        return code;

    }
}
