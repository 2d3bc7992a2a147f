/*
 * Contract for sending a feedback message together with a contact mobile number.
 */
package com.renlavan.buslogic.feedback;

import com.renlavan.buslogic.callback.ResultCallback;

public interface FeedbackService {

    public void submitFeedback(String content,String mobile, ResultCallback callback);

}
