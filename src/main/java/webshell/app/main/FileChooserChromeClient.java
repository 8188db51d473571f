/*
 * Routes each file-chooser request from the web view to FileChooserActivity: every overload stores
 * its callback on the activity and then starts the system chooser.
 */
package webshell.app.main;

import android.net.Uri;

import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;

class FileChooserChromeClient extends WebChromeClient{
final FileChooserActivity host;

FileChooserChromeClient(FileChooserActivity host)
{
	super();
	this.host=host;
	
}

	/**
	 * The three single-Uri variants all write the same field, so a new request replaces an earlier
	 * one that has not been answered.
	 */
	public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType)
    {
        this.host.uploadMessage = valueCallback;
        this.host.openFileChooseProcess();
    }
    
    public void openFileChooser( ValueCallback<Uri> uploadMsg )
    {
        this.host.uploadMessage = uploadMsg;
        this.host.openFileChooseProcess();
    }

    @Override
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture)
    {
        this.host.uploadMessage = uploadMsg;
        this.host.openFileChooseProcess();
    }
    
    @Override
    public boolean onShowFileChooser(
            WebView webView, ValueCallback<Uri[]> filePathCallback,
            WebChromeClient.FileChooserParams fileChooserParams)
    {
    	this.host.uploadMessageArray = filePathCallback;
        this.host.openFileChooseProcess();
        // Returning true claims the request, so the callback must be answered later, which
        // onActivityResult does.
        return true;
    }
}
