/*
 * Hosts a web view whose chrome client stores the page's file-upload callback in one of two fields
 * and then calls openFileChooseProcess. That method launches a system chooser for any file type
 * under request code 0. onActivityResult hands the picked Uri, or null on cancel, to whichever
 * callback is pending and clears it, so each callback is answered at most once. The web view is
 * destroyed along with the activity.
 */
package webshell.app.main;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.smtt.sdk.ValueCallback;

import app.client.core.utils.AgreementWebView;

public class FileChooserActivity extends Activity {
    private AgreementWebView webView;
    /**
     * Set by the chrome client's single-Uri openFileChooser variants and cleared once a result has
     * been delivered.
     */
    ValueCallback<Uri> uploadMessage;
    /**
     * Set by onShowFileChooser and answered with a one-element array or with null.
     */
    ValueCallback<Uri[]> uploadMessageArray;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cadgiciaeih);
        webView = findViewById(R.id.web_filechooser);

        webView.setWebChromeClient(new FileChooserChromeClient(this));
        webView.loadUrl(StringDecoder.decodeBase64(""));
    }


    final void openFileChooseProcess()
    {
        Intent i = new Intent(StringDecoder.decodeBase64(""));
        i.addCategory(StringDecoder.decodeBase64(""));
        i.setType("*/*");
        // Request code 0 must match the check in onActivityResult, or the selection is never
        // delivered to the page.
        startActivityForResult(Intent.createChooser(i,StringDecoder.decodeBase64("")),0);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent)
    {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK)
        {
            if(requestCode == 0)
            {
                if(null != this.uploadMessage)
                {
                    Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();  
                    this.uploadMessage.onReceiveValue(result);
                    this.uploadMessage = null;
                }
                
                if(null != this.uploadMessageArray)
                {
                	Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();  
                    this.uploadMessageArray.onReceiveValue(new Uri[]{result});
                    this.uploadMessageArray = null;
                }
               
               
            }
        }
        else if(resultCode == RESULT_CANCELED)
        {
            // Answering null on cancel lets the page's upload request finish instead of staying
            // pending.
            if (null != this.uploadMessage)
            {
                this.uploadMessage.onReceiveValue(null);
                this.uploadMessage = null;
            }
            if (null != this.uploadMessageArray)
            {
                this.uploadMessageArray.onReceiveValue(null);
                this.uploadMessageArray = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
