// Stand-in for the feedback SDK's screen: a plain, empty screen.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Activity;

public class FeedbackActivity extends Activity {
}
