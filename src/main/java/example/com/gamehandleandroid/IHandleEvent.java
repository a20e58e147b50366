/*
 * A single-method callback, which ExampleActivity implements to log each code.
 */
package example.com.gamehandleandroid;

/**
 * Implemented by the library's caller; receives each key code or stick direction code.
 */
public interface IHandleEvent {
    void onHandleEvent(int code);
}
