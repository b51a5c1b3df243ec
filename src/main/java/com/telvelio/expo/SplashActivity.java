/*
 * Plays a bundled video as a splash and then opens SplashScreen, either when playback completes or
 * when setup throws. It also starts push handling: a message receiver and a registration receiver
 * are registered in onCreate and onResume and dropped in onPause. A received push becomes a system
 * notification whose tap opens SplashScreen. Push event extras are stripped from the activity's
 * intent on launch and on each new intent.
 */
package com.telvelio.expo;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.arellomobile.android.push.BasePushMessageReceiver;
import com.arellomobile.android.push.PushManager;
import com.arellomobile.android.push.utils.RegisterBroadcastReceiver;
import com.pushwoosh.support.v4.app.NotificationCompat;

public class SplashActivity extends Activity 
{
	VideoView videoHolder;
	/**
	 * A fixed id means each new notification replaces any earlier one still shown.
	 */
	public static final int NOTIFICATION_ID = 111;
	private NotificationManager mNotificationManager;
	private static final String APP_ID = "YOUR_PUSHWOOSH_APP_ID";
	private static final String SENDER_ID = "YOUR_GCM_SENDER_ID";
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		
		
		// Receivers are registered before the push manager starts up.
		registerReceivers(); 
		PushManager pushManager = new PushManager(this, APP_ID, SENDER_ID);
		pushManager.onStartup(this);
		 
		
		checkMessage(getIntent());
		// Any exception during video setup skips straight to the next screen.
		try
		{
			setContentView(R.layout.activity_splash);//Sets video splash screen
			videoHolder=(VideoView)findViewById(R.id.videoview);
			videoHolder.requestFocus();
			videoHolder.setVisibility(View.VISIBLE);
			// Builds an android.resource URI from the package name and the raw resource id.
			Uri video = Uri.parse("android.resource://" + getPackageName() + "/"+R.raw.panavala);
			videoHolder.setVideoURI(video);
			videoHolder.setOnCompletionListener(new MediaPlayer.OnCompletionListener() 
			{
			
				public void onCompletion(MediaPlayer mp) 
				{
					jump();
				}
			});
			videoHolder.start();
		}
		
		catch(Exception ex)
		{
			jump();
		}
	}
	
	private void jump()
	{
	// A call made while the activity is already finishing returns here, so SplashScreen is not
	// started a second time.
	if(isFinishing())
	    	return;
	   
	Intent intent = new Intent(this,SplashScreen.class);
	startActivity(intent);
	finish();//This closes activity
	}
	
	
	//Registration receiver
			BroadcastReceiver mBroadcastReceiver = new RegisterBroadcastReceiver() {
				// checkMessage uses this intent only for its null check; the extras it clears
				// belong to the activity's own intent.
				@Override
				public void onRegisterActionReceive(Context context, Intent intent) {
					checkMessage(intent);
				}
			};
			
			//Push message receiver
			private BroadcastReceiver mReceiver = new BasePushMessageReceiver() {
				// The payload string goes to showMessage, which does nothing, and then raw into
				// the notification text.
				@Override
				protected void onMessageReceive(Intent intent) {
					//This extra contains the JSON payload of the push notification.
					showMessage(intent.getExtras().getString("pw_data_json_string"));
					sendNotification(intent.getExtras().getString("pw_data_json_string"));
				}
			};

			//Registration of the receivers
			public void registerReceivers() 
			{
				// Both action names are prefixed with the package name, matching broadcasts tagged
				// for this app. Any earlier registration goes first, so onCreate and onResume do not
				// register each receiver twice.
				unregisterReceivers();
				IntentFilter intentFilter = new IntentFilter(getPackageName() + ".action.PUSH_MESSAGE_RECEIVE");
				registerReceiver(mReceiver, intentFilter);
				registerReceiver(mBroadcastReceiver, new IntentFilter(getPackageName() + "."
				+ "com.arellomobile.android.push.REGISTER_BROAD_CAST_ACTION"));
			}

			public void unregisterReceivers() 
			{
				// Each receiver is unregistered in its own try, so an exception for one that is
				// not registered still lets the other be removed.
				try { unregisterReceiver(mReceiver);} catch (Exception e) {} 
				try {unregisterReceiver(mBroadcastReceiver);} catch (Exception e) {}
			}

			@Override
			public void onResume() 
			{
				super.onResume();
				//Re-register receivers on resume
				registerReceivers();
			}

			@Override
			public void onPause() 
			{
			super.onPause();
				//Unregister receivers on pause
				unregisterReceivers();
			}

			private void checkMessage(Intent intent) {
				if (null != intent) {
					resetIntentValues();
				}
			}

			/**
			* Will check main Activity intent and if it contains any PushWoosh data,
			* will clear it
			*/
			private void resetIntentValues() {
				// Only the first of the five extras found, in the order listed, is removed per
				// call: an intent holding both PUSH_RECEIVE_EVENT and REGISTER_EVENT loses only
				// PUSH_RECEIVE_EVENT.
				Intent mainAppIntent = getIntent();

				if (mainAppIntent.hasExtra("PUSH_RECEIVE_EVENT")) {
					mainAppIntent.removeExtra("PUSH_RECEIVE_EVENT");
				} else if (mainAppIntent.hasExtra("REGISTER_EVENT")) {
					mainAppIntent.removeExtra("REGISTER_EVENT");
				} else if (mainAppIntent.hasExtra("UNREGISTER_EVENT")) {
					mainAppIntent.removeExtra("UNREGISTER_EVENT");
				} else if (mainAppIntent.hasExtra("REGISTER_ERROR_EVENT")) {
					mainAppIntent.removeExtra("REGISTER_ERROR_EVENT");
				} else if (mainAppIntent.hasExtra("UNREGISTER_ERROR_EVENT")) {
					mainAppIntent.removeExtra("UNREGISTER_ERROR_EVENT");
				}

					// Stores the changed intent back, so later getIntent calls no longer see the
					// removed extra.
					setIntent(mainAppIntent);
	}

			private void showMessage(String message) {
			}

			private void sendNotification(String msg) 
			{
			    mNotificationManager = (NotificationManager)
			    this.getSystemService(Context.NOTIFICATION_SERVICE);
			    
			    // Request code 0 and flags 0; tapping the notification opens SplashScreen.
			    PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
			      new Intent(this, SplashScreen.class), 0);

			    // The payload appears in the expanded big-text style under a fixed title; the
			    // collapsed content text is empty.
			    NotificationCompat.Builder mBuilder =
			      new NotificationCompat.Builder(this)
			    .setSmallIcon(R.drawable.ic_launcher)
			    .setContentTitle("ExampleVenueApp")
			    .setStyle(new NotificationCompat.BigTextStyle()
			    .bigText(msg))
			    .setContentText("");
			    // Tapping removes the notification.
			    mBuilder.setAutoCancel(true);
			    mBuilder.setContentIntent(contentIntent);
			    mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
			    
			}

			@Override
			protected void onNewIntent(Intent intent) 
			{
				super.onNewIntent(intent);
				// The incoming intent becomes current so that resetIntentValues strips its extras,
				// and it is then replaced with an empty intent so that later getIntent calls do
				// not see it.
				setIntent(intent);
					checkMessage(intent);
				//Clear the intent once it has been handled
				setIntent(new Intent());
			}
	
}
