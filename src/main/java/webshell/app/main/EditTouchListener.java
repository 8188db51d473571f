/*
 * Selects all the text in an EditText when a touch ends. Returning false leaves the touch to the
 * view's own handling as well.
 */
package webshell.app.main;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

class EditTouchListener implements View.OnTouchListener {
    final WebBrowserActivity host;

    EditTouchListener(WebBrowserActivity host) {
        this.host = host;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v instanceof EditText) {
            ((EditText) v).selectAll();
        }
        return false;
    }
}
