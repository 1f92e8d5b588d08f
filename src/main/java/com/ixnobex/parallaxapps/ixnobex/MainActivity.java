/*
 * Posts the text typed into the message box as a status-bar notification when the add button is
 * pressed. onCreate wires the button, whose listener reads the box and, for non-blank text, calls
 * firstNotification, clears the box and shows a confirmation toast; blank text only shows a prompt
 * toast. firstNotification builds a notification that reopens this activity when tapped and posts
 * it.
 */
package com.ixnobex.parallaxapps.ixnobex;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

public class MainActivity extends AppCompatActivity {

    private EditText mMessageBox;
    private RelativeLayout mAddMessageBtn;
    public String messageContent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        mMessageBox = (EditText) findViewById(R.id.message_box);
        mAddMessageBtn = (RelativeLayout) findViewById(R.id.add_message_btn);

        mAddMessageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                messageContent = mMessageBox.getText().toString();
                // Trimming only for the check means whitespace-only input is rejected, while
                // accepted text is passed on untrimmed.
                if ( messageContent.trim().length() > 0 ){
                    firstNotification(messageContent);
                    mMessageBox.setText("");
                    Toast.makeText(MainActivity.this,"Message Added",Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(MainActivity.this,"Write some message",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void firstNotification(String messageText){
        // Will display the notification in the notification bar
        Intent intent = new Intent(getApplicationContext(),MainActivity.class);
        // A fixed request code of 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, updated in place.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(),0,intent,PendingIntent.FLAG_UPDATE_CURRENT);
        // Builds an android.resource URI naming the raw tone by its resource id.
        Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.tone);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext());
        builder.setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),R.drawable.ixnobex_small))
                .setSmallIcon(R.drawable.ixnobex_small)
                .setContentTitle(messageText)
                .setContentText("IxnoBex").setSound(soundUri)
                .setLights(Color.CYAN,1000, 1000)
                .setContentIntent(pIntent).setAutoCancel(true);
        NotificationManager nm = (NotificationManager) getApplication().getSystemService(NOTIFICATION_SERVICE);
        // Casting milliseconds to int keeps the low 32 bits, so posts made at different
        // milliseconds get different ids and stack rather than replace each other.
        nm.notify((int)System.currentTimeMillis(),builder.build());
    }
}
