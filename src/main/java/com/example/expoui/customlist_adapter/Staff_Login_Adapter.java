/*
 * Lists staff options from parallel title and icon arrays, choosing layout and font by
 * languageMode ("en" versus any other value), and opens the event-list activity on click. When the
 * clicked title matches one of two survey labels for the current language, the label goes into the
 * bundle as "keyValue" and the constructor's user name as "userNames". Arabic mode also adds
 * "language" = "ar". The activity starts in every case, with an empty bundle when the title
 * matches neither label.
 */
package com.example.expoui.customlist_adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telvelio.expo.LoadEventList;
import com.telvelio.expo.R;

public class Staff_Login_Adapter extends BaseAdapter {
    Context contexts;
    String[] titles;
    int[] icons;
    /**
     * userNames is passed unchanged to the launched screen; languageMode drives the layout, the
     * font and which labels are matched.
     */
    String userNames, languageMode;

    public Staff_Login_Adapter(Context context, String[] title, int[] icon,
                               String userName, String languageMode) {
        this.contexts = context;
        this.titles = title;
        this.icons = icon;
        this.userNames = userName;
        this.languageMode = languageMode;
    }

    @Override
    public int getCount() {

        return titles.length;
    }

    @Override
    public Object getItem(int position) {

        return position;
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final because the click listener reads the title back from this view.
        final TextView Titletextview;
        ImageView icon;
        ImageView arrowImage;
        ImageView mainBgImage;
        View row;
        LayoutInflater inflater = (LayoutInflater) contexts
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Typeface eagleLight = Typeface.createFromAsset(contexts.getAssets(),
                "eaglelight.otf");
        Typeface font_arabic = Typeface.createFromAsset(contexts.getAssets(),
                "Byagut.ttf");
        // "en" (case ignored) selects the English layout; every other value, including null-free
        // unknown codes, falls to the Arabic layout.
        if (languageMode.equalsIgnoreCase("en")) {

            row = inflater.inflate(R.layout.staff_login_custom_list, parent,
                    false);

        } else {

            row = inflater.inflate(R.layout.staff_login_arabic_custom_list,
                    parent, false);

        }

        Titletextview = (TextView) row.findViewById(R.id.title);
        icon = (ImageView) row.findViewById(R.id.icon);
        arrowImage = (ImageView) row.findViewById(R.id.arrow);
        mainBgImage = (ImageView) row.findViewById(R.id.mainbg);

        if (languageMode.equalsIgnoreCase("en")) {

            Titletextview.setTypeface(eagleLight);

        } else {

            Titletextview.setTypeface(font_arabic);

        }

        Titletextview.setText(titles[position]);
        icon.setImageResource(icons[position]);
        row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String valueFromList = Titletextview.getText().toString();
                // The target activity is fixed; only the bundle contents vary with the title.
                Intent intent = new Intent(contexts, LoadEventList.class);
                Bundle bundle = new Bundle();
                // Language decides which pair of labels is compared: English literals in this
                // branch and Unicode-escaped labels in the else branch, so the titles array has to
                // match the mode.
                if (languageMode.equalsIgnoreCase("en")) {
                    if (valueFromList.equalsIgnoreCase("Event Visitor Survey")) {
                        bundle.putString("keyValue", valueFromList);
                        bundle.putString("userNames", userNames);
                    } else if (valueFromList
                            .equalsIgnoreCase("Exhibitor Survey")) {
                        bundle.putString("keyValue", valueFromList);
                        bundle.putString("userNames", userNames);
                    }
                    // Runs whether or not a label matched, so an unmatched title still opens the
                    // activity with no extras.
                    intent.putExtras(bundle);
                    contexts.startActivity(intent);
                } else {
                    if (valueFromList.equalsIgnoreCase("\u0645\u0633\u062d \u0632\u0648\u0627\u0631 \u0627\u0644\u062d\u062f\u062b")) {
                        bundle.putString("keyValue", valueFromList);
                        bundle.putString("userNames", userNames);
                        // Only the non-English branch sets "language"; English launches carry no
                        // language key.
                        bundle.putString("language", "ar");
                    } else if (valueFromList
                            .equalsIgnoreCase("\u0645\u0633\u062d \u0627\u0644\u0639\u0627\u0631\u0636\u064a\u0646")) {
                        bundle.putString("keyValue", valueFromList);
                        bundle.putString("userNames", userNames);
                        bundle.putString("language", "ar");
                    }
                    intent.putExtras(bundle);
                    contexts.startActivity(intent);
                }

            }
        });
        return row;
    }

}
