/*
 * Shows a titled single-choice list and reports the tapped position to a SingleSelectListener.
 * show and showWithDetails keep the listener in the static pendingListener and pass title,
 * explanation, labels, optional details and the marked position as extras; onCreate takes over the
 * listener and builds the rows. Only the listener of the latest show is picked up, so a second
 * show before the screen is created replaces the first's.
 */
package com.syrorel.alauncher.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.syrorel.alauncher.R;

/**
 * A list of choices with the current one marked; a tap tells the listener and closes the list.
 */
public class SingleSelectActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    // an Intent cannot carry the listener, so the one of the list being opened waits here
    private static SingleSelectListener pendingListener;
    private SingleSelectListener listener;

    public static void show(Context context, String title, String explanation, String[] labels, int selected, SingleSelectListener listener) {
        // A null details array means no row gets a detail line.
        showWithDetails(context, title, explanation, labels, null, selected, listener);
    }

    /**
     * Like show, with a detail line under each label whose detail is not null.
     */
    public static void showWithDetails(Context context, String title, String explanation, String[] labels, String[] details, int selected, SingleSelectListener listener) {
        pendingListener = listener;
        Intent intent = new Intent(context, SingleSelectActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("explanation", explanation);
        intent.putExtra("labels", labels);
        intent.putExtra("details", details);
        intent.putExtra("selected", selected);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_single_select);
        // Read once at creation; the activity keeps its own reference, so a later show does not
        // change where this list reports.
        listener = pendingListener;

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.title)).setText(intent.getStringExtra("title"));
        String explanation = intent.getStringExtra("explanation");
        TextView explanationView = (TextView) findViewById(R.id.explanation);
        explanationView.setText(explanation);
        // GONE takes no space, so a missing explanation leaves no gap.
        explanationView.setVisibility(explanation == null ? View.GONE : View.VISIBLE);

        // Cloned so that joining details below does not alter the array the intent holds.
        String[] rows = intent.getStringArrayExtra("labels").clone();
        String[] details = intent.getStringArrayExtra("details");
        for (int i = 0; details != null && i < rows.length; i++) {
            if (details[i] != null) {
                // Label "Large" with detail "Slower" becomes the two-line row "Large\nSlower"; a
                // null detail leaves the label alone.
                rows[i] = rows[i] + "\n" + details[i];
            }
        }
        ListView list = (ListView) findViewById(R.id.list);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_single_choice, rows));
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // With no "selected" extra, row 0 is marked.
        list.setItemChecked(intent.getIntExtra("selected", 0), true);
        list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemSelected(position);
        finish();
    }
}
