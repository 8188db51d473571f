/*
 * Text watcher for the activity's search field whose after-change callback reads the field's
 * current text rather than the passed Editable; the other two callbacks do nothing.
 */
package webshell.app.main;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
    private final WebBrowserActivity activity;

    SearchTextWatcher(WebBrowserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Returns early when the field's text is null.
        String searchKey = activity.searchText.getText() != null ?
                activity.searchText.getText().toString() : null;
        if (searchKey == null)
            return;
        if (!activity.searchText.getText().toString().equalsIgnoreCase("")) {
        }
    }
}
