// Stand-in for the Alipay SDK's PayTask (billing), which is not served. It pays nothing: pay()
// answers "6001" (not paid) to every order. Only a test's own call may set `answer` to a paid
// result; no code of the app does.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    /** What pay() answers, in the SDK's result format. */
    public static volatile String answer = "resultStatus={6001};memo={未支付};result={}";

    public PayTask(Activity activity) {
    }

    /** Blocks like the SDK's pay and answers the current result. */
    public String pay(String orderInfo, boolean showLoading) {
        // orderInfo is ignored and no checkout is shown, unlike the SDK's pay.
        return answer;
    }
}
