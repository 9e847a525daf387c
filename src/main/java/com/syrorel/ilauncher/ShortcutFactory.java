/*
 * Builds the list of touch shortcuts shown for a launcher item. createShortcuts picks one
 * type-specific group by the item's kind, then appends the details, rename and change-icon entries
 * for every item except smart-boost and settings ones. Several groups read live data through the
 * ContentResolver: upcoming calendar events, stored alarms, recent SMS, recent calls and starred
 * contacts. Each cursor is closed in a finally block, and any exception is printed and swallowed,
 * so a failed query only yields fewer entries. Every element of the raw ArrayList is a
 * TouchShortcut subclass.
 */
package com.syrorel.ilauncher;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CallLog;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.PhoneLookup;
import android.provider.Telephony.Sms;

import com.syrorel.alauncher.model.AppInfo;
import com.syrorel.alauncher.view.FolderItem;
import com.syrorel.alauncher.view.LauncherItem;
import com.syrorel.alauncher.view.WidgetItem;

import java.util.ArrayList;

public class ShortcutFactory {
	public static ArrayList createShortcuts(Context context, LauncherItem item) {
		ArrayList shortcuts = new ArrayList();

        // The branches exclude one another and are tested in order: the folder and widget checks
        // come before any app-info test, so those kinds never reach the type comparisons.
        if (item instanceof FolderItem){
            addCalendarShortcuts(context, item,shortcuts);

        }else  if (item instanceof WidgetItem){
			addAlarmShortcuts(context, item, shortcuts);
		}else if (item.getAppInfo().type==AppInfo.TYPE_SMART_BOOST){
            addSmartBoostShortcuts(context, item, shortcuts);

        }else if (item.getAppInfo().type==AppInfo.TYPE_SETTINGS){
            addHomeShortcuts(context, item, shortcuts);

        }else if (item.getAppInfo().type==AppInfo.TYPE_SMS){
            addSmsShortcuts(context, item, shortcuts);

        }else if (item.getAppInfo().type==AppInfo.TYPE_PHONE){
            addCallLogShortcuts(context, item, shortcuts);

		}else if (item.getAppInfo().className.equals("com.android.contacts.activities.PeopleActivity")){//contacts
		    addContactShortcuts(context, item, shortcuts);
        }
        
		// Also evaluated for folders and widgets, so their getAppInfo must return non-null here
		// too.
		if (item.getAppInfo().type!=AppInfo.TYPE_SMART_BOOST && item.getAppInfo().type!=AppInfo.TYPE_SETTINGS){
			addCommonShortcuts(context, item, shortcuts);
		}

		return shortcuts;
	}

	/**
	 * Appends three entries in fixed order, details, rename and change icon, none carrying data.
	 */
	private static void addCommonShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		TouchShortcut shortcut = new AppDetailsShortcut(context, item, R.drawable.ic_touch_details, context.getString(R.string.app_details), null);
		shortcuts.add(shortcut);

		shortcut = new RenameAppShortcut(context, item, R.drawable.ic_touch_rename, context.getString(R.string.rename_app), null);
		shortcuts.add(shortcut);

		shortcut = new ChangeAppIconShortcut(context, item, R.drawable.ic_touch_change_icon, context.getString(R.string.change_icon), null);
		shortcuts.add(shortcut);
	}

	/**
	 * Adds an add-event entry followed by up to three upcoming events.
	 */
	private static void addCalendarShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
        TouchShortcut shortcut = new CalendarAddEventShortcut(context, item, R.drawable.ic_touch_two, context.getString(R.string.add_event), null);
        shortcuts.add(shortcut);

        ContentResolver cr = context.getContentResolver();
        long start = System.currentTimeMillis();
        // Keeps only events whose start is at or after now, in epoch milliseconds; with now at
        // 1000, an event starting at 999 is dropped and one at 1000 is kept.
        String selection = "(" + CalendarContract.Events.DTSTART + " >= " + start + ")";

        // The limit is appended to the sort order string, giving at most three rows, earliest
        // first.
        Cursor cursor = cr.query(CalendarContract.Events.CONTENT_URI, null, selection, null, CalendarContract.Events.DTSTART + " asc limit 3");
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        // Each event title becomes a label; those entries carry no data.
                        String name = cursor.getString(cursor.getColumnIndex(CalendarContract.Events.TITLE));
                        shortcut = new CalendarEventShortcut(context, item, R.drawable.ic_touch_calendar_event, name, null);
                        shortcuts.add(shortcut);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
		}
	}

	/**
	 * Adds a set-alarm entry, then one more SetAlarmShortcut per column of every row the alarm
	 * provider returns.
	 */
	private static void addAlarmShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		TouchShortcut shortcut = new SetAlarmShortcut(context, item, R.drawable.ic_touch_set_alarm, context.getString(R.string.set_alarm), null);
		shortcuts.add(shortcut);

		Cursor c = context.getContentResolver().query(Uri.parse("content://com.android.alarmclock/alarm"), null, null, null, null);
		if (c != null) {
			try {
				if (c.moveToFirst()) {
					do {
						// Each label joins the column name and value with no separator; two rows
						// of three columns each yield six entries.
						for (int i = 0; i < c.getColumnCount(); i++) {
							String columnname = c.getColumnName(i);
							String columnvalue = c.getString(i);
							shortcut = new SetAlarmShortcut(context, item, R.drawable.ic_touch_alarm_clock, columnname + columnvalue, null);
							shortcuts.add(shortcut);
						}
					} while (c.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				c.close();
			}
		}
	}

	/**
	 * Adds a compose entry with no recipient, then up to four inbox messages, newest first.
	 */
	private static void addSmsShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		TouchShortcut shortcut = new SmsComposeShortcut(context, item, R.drawable.ic_touch_sms_compose, context.getString(R.string.compose_sms), null);
		shortcuts.add(shortcut);

		Uri uri = Uri.parse("content://sms/inbox");
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(uri, new String[] { Sms.BODY, Sms.ADDRESS }, null, null, "date desc limit 4");
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						// Column 0 is the message body, used as the label, and column 1 is the
						// sender address, kept as data for the reply.
						shortcut = new SmsInboxShortcut(context, item, R.drawable.ic_touch_sms_inbox, cursor.getString(0), cursor.getString(1));
						shortcuts.add(shortcut);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * Lists up to four recent calls, newest first, with no fixed leading entry, so an empty call
	 * log adds nothing.
	 */
	private static void addCallLogShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		ContentResolver cr = context.getContentResolver();
		Cursor cursor = cr.query(CallLog.Calls.CONTENT_URI, new String[] { CallLog.Calls.NUMBER }, null, null, CallLog.Calls.DATE + " desc limit 4");
		if (cursor != null) {
			try {
				if (cursor.moveToFirst()) {
					do {
						// the projection only holds the number, which is both the title and the number to call
						TouchShortcut shortcut = new CallNumberShortcut(context, item, R.drawable.ic_touch_call, cursor.getString(0), cursor.getString(0));
						shortcuts.add(shortcut);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
	}
	
	/**
	 * Adds one call entry per starred contact, labelled with its display name.
	 */
	private static void addContactShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		ContentResolver cr = context.getContentResolver();
		
		// Restricts rows to starred contacts and fetches all columns.
		Cursor cursor=cr.query(ContactsContract.Contacts.CONTENT_URI, null, "starred =  1 ", null, null);
		if (cursor != null) {
			System.out.println(cursor.getCount()+"");		
			try {
				if (cursor.moveToFirst()) {
					do {
						long id = cursor.getLong(cursor.getColumnIndex(Contacts._ID));
						
				            // One extra query per contact, selecting the phone rows whose contact
				            // id matches.
				            Cursor phones = context.getContentResolver().query(Phone.CONTENT_URI, 
			                                                 null,
			                                                 Phone.CONTACT_ID + "=" + Long.toString(id), 
			                                                 null, 
			                                                 null);
						    // Stays empty when the contact has no phone rows, so the entry's data
						    // is an empty string and its call URI is just tel:.
						    String number="";
						// keeps the last phone number of the contact
						while (phones.moveToNext()) {
						    number=phones.getString(phones.getColumnIndex(Phone.NUMBER));
						}
						phones.close();
						// Read from the contact row through the PhoneLookup display-name column
						// constant.
						String name=cursor.getString(cursor.getColumnIndex(PhoneLookup.DISPLAY_NAME));
						
						TouchShortcut shortcut = new CallContactShortcut(context, item, R.drawable.ic_touch_num1, name, number);
						shortcuts.add(shortcut);
					} while (cursor.moveToNext());
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
	}

	/**
	 * A single entry that opens the smart-boost choice list.
	 */
	private static void addSmartBoostShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		TouchShortcut shortcut = new SmartBoostShortcut(context, item, R.drawable.ic_touch_smartboost, context.getString(R.string.touch_smart_boost), null);
		shortcuts.add(shortcut);
	}

	/**
	 * Three settings entries, in order: wallpaper, hidden apps and restart launcher.
	 */
	private static void addHomeShortcuts(Context context, LauncherItem item, ArrayList shortcuts) {
		TouchShortcut shortcut = new WallpaperShortcut(context, item, R.drawable.ic_touch_change_icon, context.getString(R.string.home_screen_wallpaper), null);
		shortcuts.add(shortcut);

		shortcut = new HiddenAppsShortcut(context, item, R.drawable.ic_touch_hidden, context.getString(R.string.hidden_apps), null);
		shortcuts.add(shortcut);

		shortcut = new RestartLauncherShortcut(context, item, R.drawable.ic_touch_restart, context.getString(R.string.restart_launcher), null);
		shortcuts.add(shortcut);
	}
}
