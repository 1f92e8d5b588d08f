/*
 * Drives MainActivity under Robolectric: each non-blank message added clears the box, shows a
 * confirmation toast and posts a notification titled with it, while a whitespace-only entry gets a
 * prompt toast instead. A direct firstNotification call then posts one more, and every
 * notification is checked for its title and sound.
 */
package com.ixnobex.parallaxapps.ixnobex;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.widget.EditText;
import java.util.Set;
import java.util.TreeSet;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void addPostsEachMessageAndRejectsABlankBox() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.message_box);
        View add = activity.findViewById(R.id.add_message_btn);
        for (String message : new String[] {"first", "second"}) {
            Thread.sleep(2); // a note's id is the millisecond it is posted in
            box.setText(message);
            add.performClick();
            assertEquals("", box.getText().toString());
            assertEquals("Message Added", ShadowToast.getTextOfLatestToast());
        }
        box.setText("  ");
        add.performClick();
        assertEquals("Write some message", ShadowToast.getTextOfLatestToast());
        // Without this gap the direct note could share the last message's millisecond id and
        // replace it, dropping a title.
        Thread.sleep(2);
        activity.firstNotification("direct");
        // A sorted set makes the final check independent of posting order.
        Set<String> titles = new TreeSet<>();
        for (Notification note : shadowOf(activity.getSystemService(NotificationManager.class)).getAllNotifications()) {
            titles.add(note.extras.getString(Notification.EXTRA_TITLE));
            // The sound Uri ends in a numeric resource id, mapped back to its entry name.
            int sound = Integer.parseInt(note.sound.getLastPathSegment());
            assertEquals("tone", activity.getResources().getResourceEntryName(sound));
        }
        assertEquals("[direct, first, second]", titles.toString());
    }
}
