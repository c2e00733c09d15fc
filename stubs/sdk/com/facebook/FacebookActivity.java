// Stand-in for the Facebook SDK (ads, billing and sign-in services are not rebuilt here): the login screen; it returns RESULT_OK with the
// token its Intent carries, at once.
package com.facebook;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class FacebookActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtras(getIntent()));
        finish();
    }
}
