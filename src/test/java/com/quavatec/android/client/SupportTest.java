/*
 * Exercises the support screens end to end for a freshly registered account: the customer screen
 * is opened from the home menu, its FAQ and video entries are checked to open web pages, and a
 * feedback thread is then created, replied to and deleted. Network-backed content appears
 * asynchronously, so each step waits on text in the screen before it asserts or taps further.
 */
package com.quavatec.android.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.quavatec.android.client.activity.CustomerActivity;
import com.quavatec.android.client.activity.FeedbackActivity;

import org.junit.Test;

/** Customer service, the FAQ page and a feedback thread. */
public class SupportTest extends AppTestCase {

    /**
     * Menu item id clicked on the home screen to reach CustomerActivity.
     */
    static final int MENU_CUSTOMER = 11;

    @Test
    public void feedbackThreadIsSentRepliedToAndDeleted() {
        Activity home = register("ann@example.com", "abc12345");
        shadowOf(home).clickMenuItem(MENU_CUSTOMER);
        Activity customer = next(home);
        assertTrue(customer instanceof CustomerActivity);
        // The contact text only appears once the customer screen's data has loaded, so the entries
        // below are tapped after this wait.
        waitFor(() -> screen(customer).contains("support@support.example"));

        tap(customer, R.id.problem);
        // Only the start of the loaded address is compared, so whatever follows the page path is
        // not pinned by the test.
        assertTrue(ServicesTest.loadedUrl(next(customer)).startsWith("https://help.vendor.example/question.html"));

        // the video page's address came with the key sync
        tap(customer, R.id.ll_video);
        assertEquals("https://www.support.example/video", ServicesTest.loadedUrl(next(customer)));

        tap(customer, R.id.ll_feedback);
        Activity feedback = next(customer);
        assertTrue(feedback instanceof FeedbackActivity);
        type(feedback, R.id.editTextContent, "The door sticks");
        tap(feedback, R.id.upload);
        // the thread list shows it (the typed text is in the form until then)
        waitFor(() -> UnlockTest.shows(feedback.findViewById(R.id.recycler), "The door sticks"));
        // Tapping the thread's row opens it, which brings up the feedback_edit reply field used
        // next.
        tapText(feedback, "The door sticks");
        EditText reply = feedback.findViewById(R.id.feedback_edit);
        reply.setText("Since Monday");
        // The reply is sent through the keyboard's send action, not a button.
        reply.onEditorAction(EditorInfo.IME_ACTION_SEND);
        waitFor(() -> screen(feedback).contains("Since Monday"));

        tap(feedback, R.id.delete);
        // Deletion only goes ahead once the confirmation dialog is answered with the delete label.
        answerDialog(null, feedback.getString(R.string.words_delete));
        waitFor(() -> !screen(feedback).contains("The door sticks"));
        // The reply is gone together with the thread, so deleting removes the whole conversation.
        assertFalse(screen(feedback).contains("Since Monday"));
    }
}
